/*
 * Callbacks through which a search presenter hands over pages of products and the privilege list,
 * then signals that a load is over.
 */
package com.quavero.clubcard.iview;

import com.app.baseproduct.iview.RequestView;
import com.app.baseproduct.model.protocol.PrivilegeListP;
import com.app.baseproduct.model.protocol.ProductsP;

/**
 * A list of search results, as its presenter fills it.
 */
public interface SearchView extends RequestView {
    void onProductsLoaded(ProductsP p);

    void onPrivilegesLoaded(PrivilegeListP p);

    /** A load ended, with or without an answer. */
    void finishLoading();
}
