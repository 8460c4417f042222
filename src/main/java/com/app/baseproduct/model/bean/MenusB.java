/*
 * Menu or tab data: title, icon url, action url, and a protocol text with its own url. MineConfigB
 * lists these under my_servers and other_orders, and ZeroBuyB holds one as tab_info.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * A menu entry: its title, icon and action link, or a tab with its protocol text and link.
 */
public class MenusB implements Serializable {
    private String title;
    private String icon_url;
    private String url;
    private String protocol_text;
    private String protocol_url;

    /**
     * Sets only the title and url; icon_url, protocol_text and protocol_url stay null.
     */
    public MenusB(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getUrl() {
        return url;
    }

    public String getProtocol_text() {
        return protocol_text;
    }

    public String getProtocol_url() {
        return protocol_url;
    }
}
