/*
 * Server answer that adds two strings to the common error fields, a callback url and a callback
 * function name, both returned as stored.
 */
package com.app.baseproduct.model.protocol;

import com.app.model.protocol.GeneralResultP;

/**
 * Answer to a reward report: what the app runs next, a link or else a page's js function.
 */
public class ReportP extends GeneralResultP {
    private String callback_url;
    private String callback_fun;

    public String getCallback_url() {
        return callback_url;
    }

    public String getCallback_fun() {
        return callback_fun;
    }
}
