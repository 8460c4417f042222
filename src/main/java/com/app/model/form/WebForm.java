/*
 * Screen parameter carrying one url, which is null until setUrl is called.
 */
package com.app.model.form;

public class WebForm extends Form {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
