/*
 * Server answer that adds two product lists to the common error fields: one for a page of products
 * and one for personal recommendations. Either list may be null, and the getters return them as
 * stored.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.ProductsB;
import com.app.model.protocol.GeneralResultP;
import java.util.List;

/**
 * Answer with a page of products, or the products recommended to the user.
 */
public class ProductsP extends GeneralResultP {
    private List<ProductsB> products;
    private List<ProductsB> personal_recommend_products;

    public List<ProductsB> getProducts() {
        return products;
    }

    public List<ProductsB> getPersonal_recommend_products() {
        return personal_recommend_products;
    }
}
