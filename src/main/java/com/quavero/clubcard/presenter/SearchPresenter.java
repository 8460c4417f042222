/*
 * Holds the search criteria in one SearchForm, filled by the setters, and turns them into the
 * parameters of a paged product search request. refreshProducts restarts at page 1 and loadMore
 * asks for the page after the last accepted one. The page counter moves only when an answer
 * arrives, so two calls made before an answer returns ask for the same page. The privilege request
 * takes its keyword as an argument and does not read the form.
 */
package com.quavero.clubcard.presenter;

import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.form.SearchForm;
import com.app.baseproduct.model.bean.AmountRangeB;
import com.app.baseproduct.model.protocol.PrivilegeListP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.presenter.BasePresenter;
import com.quavero.clubcard.iview.SearchView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import sdk.app.base.ResultCallback;

/**
 * Searches products page by page with the chosen sorting and price range, and the privileges
 * that match the keyword.
 */
public class SearchPresenter extends BasePresenter {
    private final SearchView view;
    private final SearchForm form = new SearchForm();
    /**
     * This is the last page whose answer was accepted. It starts at 1, so the first loadMore asks
     * for page 2.
     */
    private int page = 1;
    /**
     * Set when a request is sent, not when it answers, so isRefresh reports the most recent call
     * even if an older answer arrives later.
     */
    private boolean refresh = true;

    public SearchPresenter(SearchView view) {
        this.view = view;
    }

    public SearchForm getSearchForm() {
        return form;
    }

    public String getKeyword() {
        return form.getKeyword();
    }

    public void setKeyword(String keyword) {
        form.setKeyword(keyword);
    }

    public void setUnionType(String unionType) {
        form.setUnion_type(unionType);
    }

    public void setState(String state) {
        form.setState(state);
    }

    public void setSorting(String sorting) {
        form.setSorting(sorting);
    }

    public void setSortOrder(String sortOrder) {
        form.setSort_order(sortOrder);
    }

    public void setAmountRange(AmountRangeB range) {
        form.setMin_amount(range.getMin_amount());
        form.setMax_amount(range.getMax_amount());
    }

    /**
     * Clears only the price range; keyword, union type, state and sorting stay as they were set.
     */
    public void resetFilter() {
        form.setMin_amount(null);
        form.setMax_amount(null);
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void refreshProducts() {
        loadProducts(true);
    }

    public void loadMore() {
        loadProducts(false);
    }

    /**
     * Loads the first page (refresh) or the page after the last one loaded.
     */
    public void loadProducts(final boolean refresh) {
        this.refresh = refresh;
        // Example: after pages 1 to 3 were accepted, page is 3, so loadMore asks for 4, while a
        // refresh asks for 1 whatever page holds.
        final int wanted = refresh ? 1 : page + 1;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("keyword", form.getKeyword());
        params.put("union_type", form.getUnion_type());
        params.put("state", form.getState());
        params.put("sorting", form.getSorting());
        params.put("sort_order", form.getSort_order());
        params.put("min_amount", form.getMin_amount());
        params.put("max_amount", form.getMax_amount());
        params.put("page", String.valueOf(wanted));
        AppController.getInstance().request(ApiPaths.productSearchList, params, ProductsP.class, view, new ResultCallback<ProductsP>() {
            @Override
            public void dataCallback(ProductsP object) {
                // Runs before the result check, so the view's loading state ends even when the
                // request failed and the result is null.
                view.finishLoading();
                if (object != null && object.isErrorNone()) {
                    // An empty or missing product list on a later page leaves page unchanged, so
                    // the next loadMore asks for the same page again. A refresh always resets page
                    // to 1, even with no products.
                    if (refresh || (object.getProducts() != null && !object.getProducts().isEmpty())) {
                        page = wanted;
                    }
                    view.onProductsLoaded(object);
                }
            }
        });
    }

    public void loadPrivileges(String keyword) {
        AppController.getInstance().request(ApiPaths.homePrivilegeSearch, Collections.singletonMap("keyword", keyword), PrivilegeListP.class, null, new ResultCallback<PrivilegeListP>() {
            @Override
            public void dataCallback(PrivilegeListP object) {
                if (object != null && object.isErrorNone()) {
                    view.onPrivilegesLoaded(object);
                }
            }
        });
    }
}
