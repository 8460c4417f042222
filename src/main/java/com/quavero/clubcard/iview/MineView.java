/*
 * Callbacks through which the mine tab's presenter passes each fetched answer, one method per kind
 * of answer, on top of the request callbacks of RequestView.
 */
package com.quavero.clubcard.iview;

import com.app.baseproduct.iview.RequestView;
import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.baseproduct.model.protocol.UserP;

/**
 * The mine tab, as its presenter fills it.
 */
public interface MineView extends RequestView {
    void renderConfig(MineConfigP mineConfigP);

    void showPosters(PostersP posters);

    void showRecommendProducts(ProductsP productsP);

    void showUserInfo(UserP userP);
}
