/*
 * Three read-only strings; MineConfigB holds a list of them under banners.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * A banner picture and the link it opens.
 */
public class BannerB implements Serializable {
    private String id;
    private String image_url;
    private String url;

    public String getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }
}
