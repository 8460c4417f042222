/*
 * Read-only product list and the tab shown with it. MineConfigB holds one under zero_buy.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The zero-buy block: its products and tab.
 */
public class ZeroBuyB implements Serializable {
    private List<ProductsB> taobao_products;
    private MenusB tab_info;

    public List<ProductsB> getTaobao_products() {
        return taobao_products;
    }

    public MenusB getTab_info() {
        return tab_info;
    }
}
