/*
 * Shows the recommended products in a two-column grid, backed by a RecommendAdapter that starts
 * empty. The first load comes from lazyLoadData. Later reloads come from the parent home tab's
 * pull-to-refresh, which calls loadProducts with its own done callback. Each load requests the
 * recommend path from AppController and replaces the whole list when the answer is good.
 */
package com.quavero.clubcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.presenter.BasePresenter;
import com.quavero.clubcard.R;
import com.quavero.clubcard.adapter.RecommendAdapter;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import sdk.app.base.ResultCallback;

/**
 * The products the server recommends, two to a row.
 */
public class FindRecommendFragment extends BaseFragment {
    /**
     * Package-visible so the parent tab can ask whether this list can still scroll up.
     */
    RecyclerView recyclerView;

    private Unbinder unbinder;
    private RecommendAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RecommendAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoadData() {
        loadProducts(null);
    }

    /**
     * Loads the recommended products again; done runs once the answer is in.
     */
    public void loadProducts(final Runnable done) {
        AppController.getInstance().request(ApiPaths.productRecommendProducts, null, ProductsP.class, null, new ResultCallback<ProductsP>() {
            @Override
            public void dataCallback(ProductsP object) {
                // A missing answer, an error code or a null product list leaves the shown products
                // as they were. adapter is checked because it stays null until setupViews has run.
                if (object != null && object.isErrorNone() && object.getProducts() != null && adapter != null) {
                    adapter.setData(object.getProducts());
                }
                // This runs in every case, so a caller's spinner stops even when nothing changed.
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
