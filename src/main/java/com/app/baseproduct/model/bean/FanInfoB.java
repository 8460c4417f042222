/*
 * Read-only count text and icon url; FanInfoP holds a list of these under fans.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * One fan column: its count text and icon.
 */
public class FanInfoB implements Serializable {
    private String fan_num_text;
    private String icon_url;

    public String getFan_num_text() {
        return fan_num_text;
    }

    public String getIcon_url() {
        return icon_url;
    }
}
