/*
 * Poster data: an image url or a drawable resource id, a link and an out_time. Every field except
 * the image url has a setter.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * A poster: its picture (a url or a local drawable), the link it opens and when it runs out.
 */
public class PosterB implements Serializable {
    private String image_url;
    private String url;
    /**
     * 0 when unset. The image url and the resource id are two separate ways to supply the picture.
     */
    private int resId;
    /**
     * Stored as given; this class never compares it with the clock.
     */
    private long out_time;

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public long getOut_time() {
        return out_time;
    }

    public void setOut_time(long out_time) {
        this.out_time = out_time;
    }
}
