/*
 * Read-only id, name, icon url and link, all strings. Any field never filled reads as null.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * A privilege (floor config) shown among the search results.
 */
public class FloorConfigB implements Serializable {
    private String id;
    private String name;
    private String icon_url;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getUrl() {
        return url;
    }
}
