/*
 * Read-only icon url and link, held by MineConfigB under sign_in.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * The sign-in entry: its icon and link.
 */
public class SignInB implements Serializable {
    private String icon_url;
    private String url;

    public String getIcon_url() {
        return icon_url;
    }

    public String getUrl() {
        return url;
    }
}
