/*
 * Serializable base of screen parameters; isOpenNewTask stays false unless set.
 */
package com.app.model.form;

import java.io.Serializable;

/**
 * Parameters handed to the next screen; it travels in the Intent.
 */
public class Form implements Serializable {
    public boolean isOpenNewTask = false;
}
