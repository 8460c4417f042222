/*
 * Stand-in for the ad SDK's error (com.ttad.main, not served): a code and a message.
 */
package com.ttad.main.mode;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
