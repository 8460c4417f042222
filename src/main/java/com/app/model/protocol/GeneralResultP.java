/*
 * Serializable base of server answers: an error code, its reason, and a success test against
 * ERROR_NONE.
 */
package com.app.model.protocol;

import java.io.Serializable;

/**
 * Common part of every server answer: an error code (0 = none) and its reason.
 */
public class GeneralResultP implements Serializable {
    public static final int ERROR_NONE = 0;
    /** The sid is unknown or ended: the user has to log in again. */
    public static final int ERROR_NEED_LOGIN = -100;

    /**
     * The code starts at -1, so isErrorNone stays false until an error value of 0 is actually set.
     */
    private int error = -1;
    private String error_reason;

    public int getError() {
        return error;
    }

    public String getError_reason() {
        return error_reason;
    }

    public boolean isErrorNone() {
        return error == ERROR_NONE;
    }
}
