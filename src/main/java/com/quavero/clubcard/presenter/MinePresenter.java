/*
 * Fires separate requests through AppController for the mine tab's user details, page
 * configuration, posters and recommended products. Each request has its own ResultCallback, which
 * passes a successful result to the matching MineView method. The calls share no state and need no
 * order, and each may be answered at any time. A null or failed result leaves the view untouched.
 * Banner clicks are sent without a callback, so their answer goes nowhere.
 */
package com.quavero.clubcard.presenter;

import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.model.protocol.GeneralResultP;
import com.app.presenter.BasePresenter;
import com.quavero.clubcard.iview.MineView;

import java.util.Collections;
import java.util.Map;

import sdk.app.base.ResultCallback;

/**
 * Loads what the mine tab shows and reports its banner clicks.
 */
public class MinePresenter extends BasePresenter {
    /**
     * The single fixed parameter, position=mine, is shared by the config and poster requests.
     * singletonMap is immutable, so neither request can alter what the other sends.
     */
    private static final Map<String, String> MINE = Collections.singletonMap("position", "mine");

    private final MineView view;

    public MinePresenter(MineView view) {
        this.view = view;
    }

    public void loadUserInfo() {
        AppController.getInstance().request(ApiPaths.userDetail, null, UserP.class, view, new ResultCallback<UserP>() {
            @Override
            public void dataCallback(UserP object) {
                // ResultCallback hands over null on failure, so both the null check and
                // isErrorNone must pass before the view is touched. Otherwise nothing is shown and
                // no error is reported.
                if (object != null && object.isErrorNone()) {
                    view.showUserInfo(object);
                }
            }
        });
    }

    public void loadMineConfig() {
        AppController.getInstance().request(ApiPaths.homeConfigPositionV2, MINE, MineConfigP.class, view, new ResultCallback<MineConfigP>() {
            @Override
            public void dataCallback(MineConfigP object) {
                if (object != null && object.isErrorNone()) {
                    view.renderConfig(object);
                }
            }
        });
    }

    public void loadPosters() {
        AppController.getInstance().request(ApiPaths.homePosterV3, MINE, PostersP.class, null, new ResultCallback<PostersP>() {
            @Override
            public void dataCallback(PostersP object) {
                if (object != null && object.isErrorNone()) {
                    view.showPosters(object);
                }
            }
        });
    }

    public void loadRecommendProducts() {
        AppController.getInstance().request(ApiPaths.productPersonalRecommend, null, ProductsP.class, null, new ResultCallback<ProductsP>() {
            @Override
            public void dataCallback(ProductsP object) {
                if (object != null && object.isErrorNone()) {
                    view.showRecommendProducts(object);
                }
            }
        });
    }

    public void reportBannerClick(String id) {
        // The id is the only parameter, and with a null callback the server's answer is not
        // delivered to anyone.
        AppController.getInstance().request(ApiPaths.bannerClick, Collections.singletonMap("id", id), GeneralResultP.class, null, null);
    }
}
