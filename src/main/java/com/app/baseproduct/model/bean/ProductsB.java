/*
 * Read-only list entry with id, name, icon, amount, price, total_sales and two links, all strings.
 * ZeroBuyB holds a list of these as taobao_products.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * A product of a list.
 */
public class ProductsB implements Serializable {
    private String id;
    private String name;
    private String icon_url;
    /**
     * amount and price are separate fields, and both are text.
     */
    private String amount;
    private String price;
    private String total_sales;
    private String url;
    private String protocol_url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getAmount() {
        return amount;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_sales() {
        return total_sales;
    }

    public String getUrl() {
        return url;
    }

    public String getProtocol_url() {
        return protocol_url;
    }
}
