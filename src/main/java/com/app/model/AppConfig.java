/*
 * Holds one public field, xCode, which is empty until something assigns it.
 */
package com.app.model;

/**
 * Build-time configuration of the app; xCode is the code the server pages are asked for.
 */
public class AppConfig {
    public String xCode = "";
}
