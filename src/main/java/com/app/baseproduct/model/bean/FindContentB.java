/*
 * Read-only tip text, button label and protocol_url. CommissionB holds one as no_card_tips.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * A tip with a button and the link it opens.
 */
public class FindContentB implements Serializable {
    private String content;
    private String button_text;
    private String protocol_url;

    public String getContent() {
        return content;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getProtocol_url() {
        return protocol_url;
    }
}
