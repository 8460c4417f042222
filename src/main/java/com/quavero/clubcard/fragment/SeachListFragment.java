/*
 * Shows one tab of product search results in a two-column grid, with sort tabs, a filter popup and
 * pull-to-refresh paging. newInstance packs the platform type, keyword, position, state and amount
 * ranges into arguments. onCreateView reads them back, and setupViews hands them to a
 * SearchPresenter before the first load. Tab clicks and refresh gestures change the presenter's
 * sort fields and ask it to reload. Results come back through onProductsLoaded, onPrivilegesLoaded
 * and finishLoading. For union type "4", a refreshed page waits in products until the privilege
 * floors arrive, and then both go to the adapter together.
 */
package com.quavero.clubcard.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.presenter.BasePresenter;

import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.model.bean.AmountRangeB;
import com.app.baseproduct.model.protocol.PrivilegeListP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavero.clubcard.R;
import com.quavero.clubcard.adapter.SearchAdapter;
import com.quavero.clubcard.iview.SearchView;
import com.quavero.clubcard.popup.FilterPopup;
import com.quavero.clubcard.presenter.SearchPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeachListFragment extends BaseFragment implements SearchView, View.OnClickListener {


    @BindView(R.id.recy_seach_list)
    RecyclerView recySeachList;
    @BindView(R.id.refreshLayout_seach_list)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_seach_list)
    TextView txtSeachList;
    @BindView(R.id.txt_fragment_seach_comprehensive)   //综合
            TextView txtFragmentSeachComprehensive;
    @BindView(R.id.txt_fragment_seach_sales_volume)   //销量
            TextView txtFragmentSeachSalesVolume;
    @BindView(R.id.txt_fragment_seach_preferential)   //优惠
            TextView txtFragmentSeachPreferential;
    @BindView(R.id.txt_fragment_seach_price)   //价格
            TextView txtFragmentSeachPrice;
    @BindView(R.id.view_fragment_seach_price)   //价格
            RelativeLayout viewFragmentSeachPrice;
    @BindView(R.id.txt_fragment_seach_screen)   //筛选
            TextView txtFragmentSeachScreen;
    @BindView(R.id.view_fragment_seach_screen)   //筛选
            RelativeLayout viewFragmentSeachScreen;


    /**
     * Created once by createPresenter and reused afterwards. It carries the keyword, sort field,
     * sort order, state and the refresh-or-load-more flag that the callbacks below read back.
     */
    private SearchPresenter presenter;
    /**
     * Inflated only on the first onCreateView, so a recreated view hierarchy reuses the same root
     * and its child views.
     */
    private View rootView;
    Unbinder unbinder;
    private SearchAdapter searchAdapter;
    private String unionType;// 平台类型 4淘宝
    private String key;
    /**
     * Price sort cycle: 0 until price is chosen, then 1 and 2 alternating on each price click. Any
     * other sort tab puts it back to 0.
     */
    public int sortState = 0;//价格状态
    /**
     * Checked only in onVisibilityChanged, where a value of 0 stops the automatic reload after the
     * keyword changes.
     */
    private int position;
    private String state;
    private List<AmountRangeB> amountRanges;
    @BindView(R.id.view_seach_taobao)
    LinearLayout viewSeachTaobao;//淘宝(4)时显示
    @BindView(R.id.viewStub_seach)
    View viewStubSeach;

    /**
     * Last page received on a refresh. For union type "4" it waits here until onPrivilegesLoaded
     * merges it with the floor configs, and that method does nothing while this is still null.
     */
    private ProductsP products;

    /**
     * 改变tab选择状态
     * 0-无状态
     * 1-升序
     * 2-降序
     *
     * @param id
     */
    public void onSortTabSelected(int id) {

        // Each sort tab selects itself, clears the other three, resets the price arrow and
        // sortState, sets the presenter's sort field and reloads from the first page. The two
        // filter entries open the popup instead and leave the sort untouched.
        switch (id) {
            case R.id.txt_fragment_seach_comprehensive:
                txtFragmentSeachSalesVolume.setSelected(false);
                txtFragmentSeachPreferential.setSelected(false);
                txtFragmentSeachPrice.setSelected(false);
                txtFragmentSeachComprehensive.setSelected(true);
                //重置价格图标
                txtFragmentSeachPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getBaseActivity().getResources().getDrawable(R.drawable.image_arrow_1), null);
                //设置价格状态
                sortState = 0;
                // An empty sort field is what the default tab sends.
                presenter.setSorting("");
                presenter.refreshProducts();
                break;
            case R.id.txt_fragment_seach_sales_volume:
                //设置价格状态
                sortState = 0;
                txtFragmentSeachComprehensive.setSelected(false);
                txtFragmentSeachPreferential.setSelected(false);
                txtFragmentSeachPrice.setSelected(false);
                txtFragmentSeachSalesVolume.setSelected(true);
                //重置价格图标
                txtFragmentSeachPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.image_arrow_1), null);

                presenter.setSorting("total_sales");

                presenter.refreshProducts();
                break;
            case R.id.txt_fragment_seach_preferential:
                //设置价格状态
                sortState = 0;
                //重置价格图标
                txtFragmentSeachPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.image_arrow_1), null);

                txtFragmentSeachComprehensive.setSelected(false);
                txtFragmentSeachSalesVolume.setSelected(false);
                txtFragmentSeachPrice.setSelected(false);
                txtFragmentSeachPreferential.setSelected(true);

                presenter.setSorting("tk_rate");

                presenter.refreshProducts();
                break;
            case R.id.view_fragment_seach_price:
            case R.id.txt_fragment_seach_price:
                txtFragmentSeachComprehensive.setSelected(false);
                txtFragmentSeachSalesVolume.setSelected(false);
                txtFragmentSeachPreferential.setSelected(false);
                txtFragmentSeachPrice.setSelected(true);
                presenter.setSorting("price");
                // Price toggles by sortState. From 0, a click gives state 1, arrow_3 and sort
                // order "2". The next click gives state 2, arrow_2 and order "1". The one after
                // that returns to state 1, because state 2 is handled like 0.
                if (sortState == 0 || sortState == 2) {
                    txtFragmentSeachPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.image_arrow_3), null);
                    //正序
                    sortState = 1;
                    presenter.setSortOrder("2");
                } else if (sortState == 1) {
                    //逆序
                    sortState = 2;
                    txtFragmentSeachPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.image_arrow_2), null);
                    presenter.setSortOrder("1");
                }

                presenter.refreshProducts();
                break;
            case R.id.view_fragment_seach_screen:
            case R.id.txt_fragment_seach_screen:
                showFilterPopup();
                break;
        }

    }

    @Override
    public void onProductsLoaded(ProductsP p) {
        // A null bound view means unbind already ran (the view was destroyed before the response
        // arrived), so the result is dropped.
        if (null == txtSeachList) {
            return;
        }
        // The adapter gets a sales flag that is true only while the presenter's sort field is
        // "total_sales", and it is updated for refreshes and load-more pages alike.
        if (presenter.getSearchForm() != null && TextUtils.equals(presenter.getSearchForm().getSorting(), "total_sales")) {
            if (searchAdapter != null) {
                searchAdapter.setSalesSort(true);
            }
        } else {
            if (searchAdapter != null) {
                searchAdapter.setSalesSort(false);
            }
        }
        // A refresh replaces the list, while any other response is appended. For union type "4"
        // the replacement is deferred: the page is stored, a privilege request for the same
        // keyword is sent, and onPrivilegesLoaded fills the adapter.
        if (presenter.isRefresh()) {
            products = p;
            //下拉刷新
            if (TextUtils.equals(unionType, "4")) {
                presenter.loadPrivileges(presenter.getKeyword());
            } else {
                // The empty hint shows when the page has no products, including a null list. Other
                // union types pass an empty floor-config list to the adapter.
                if (products.getProducts() != null && products.getProducts().size() != 0) {
                    if (null != txtSeachList) {
                        txtSeachList.setVisibility(View.GONE);
                    }
                } else {
                    if (null != txtSeachList) {
                        txtSeachList.setVisibility(View.VISIBLE);
                    }
                }
                if (searchAdapter != null) {
                    searchAdapter.setData(products.getProducts(), new ArrayList<>());
                }
            }
        } else {
            //上拉加载更多
            if (searchAdapter != null && p.getProducts() != null) {
                // A load-more page with a null product list is ignored, leaving the current items
                // in place.
                searchAdapter.addData(p.getProducts());
            }

        }
    }

    /**
     * 搜索关键字
     *
     * @param str
     */
    public void search(String str) {
        // Before the presenter exists the keyword is dropped, not saved for later.
        if (null != presenter) {
            presenter.setKeyword(str);
            presenter.refreshProducts();
            if (null != txtSeachList) {
                txtSeachList.setVisibility(View.GONE);
            }
        }

    }

    public void setKey(String key) {
        // This only stores the key. onVisibilityChanged compares it with the presenter keyword and reloads
        // when they differ.
        this.key = key;
    }

    /**
     * The label and its surrounding layout for price, and likewise for the filter, share one path
     * in onSortTabSelected, so tapping either has the same effect.
     */
    @OnClick({R.id.txt_fragment_seach_comprehensive, R.id.txt_fragment_seach_sales_volume, R.id.txt_fragment_seach_preferential, R.id.txt_fragment_seach_price, R.id.txt_fragment_seach_screen, R.id.view_fragment_seach_price, R.id.view_fragment_seach_screen})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_fragment_seach_price:
            case R.id.view_fragment_seach_screen:
            case R.id.txt_fragment_seach_comprehensive:
            case R.id.txt_fragment_seach_sales_volume:
            case R.id.txt_fragment_seach_preferential:
            case R.id.txt_fragment_seach_price:
            case R.id.txt_fragment_seach_screen:
                onSortTabSelected(v.getId());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_seach_list, container, false);
        }
        // Arguments are read again on every view creation. Their keys must match those written in
        // newInstance.
        if (getArguments() != null) {
            unionType = getArguments().getString("union_type");
            key = getArguments().getString("key");
            position = getArguments().getInt("position");
            state = getArguments().getString("state");
            amountRanges = (List<AmountRangeB>) getArguments().getSerializable("amount_range");
        }
        // Binding runs on every creation to refresh the view fields. onDestroyView unbinds, which
        // nulls them, and the null checks in the callbacks rely on that.
        unbinder = ButterKnife.bind(this, rootView);


        if (TextUtils.equals(unionType, "4")) {
            viewSeachTaobao.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-down calls loadProducts(true) and pull-up calls loadMore. The presenter's refresh
        // flag then decides in onProductsLoaded whether the data replaces or is appended.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            presenter.loadProducts(true);

        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            presenter.loadMore();

        });
    }

    @Override
    protected BasePresenter createPresenter() {
        // Builds the presenter only once, so repeated calls return the same instance that the view
        // callbacks use.
        if (null == presenter) {
            presenter = new SearchPresenter(this);
        }
        return presenter;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        if (getContext() != null) {
            //网格布局
            final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
            recySeachList.setLayoutManager(layoutManager);
            searchAdapter = new SearchAdapter(getContext(), unionType);
            recySeachList.setAdapter(searchAdapter);
            // Items of view type 2 span both columns. Every other type takes one column, which
            // gives two items per row.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (searchAdapter.getItemViewType(position) == 2) {
                        return layoutManager.getSpanCount();
                    }
                    return 1;
                }
            });

        }
        //设置平台跟关键字
        presenter.setKeyword(key);
        // Keyword, union type and state are set before the first load below so that this load uses
        // them.
        presenter.setUnionType(unionType);
        presenter.setState(state);
        //如果是淘宝平台则默认勾选综合
        if (TextUtils.equals(unionType, "4")) {
            // For union type "4" the first load goes through the default tab, which also marks
            // that tab selected. Other types just refresh with the presenter's starting sort.
            onSortTabSelected(R.id.txt_fragment_seach_comprehensive);
        } else {
            presenter.refreshProducts();

        }
    }

    public void resetSortState() {
        // Does nothing unless the presenter exists, the fragment is attached and the views are
        // bound, and then acts only for union type "4". It clears the filter and sort and restores
        // the tab visuals, but does not reload; that is left to the caller.
        if (presenter != null && isAdded() && null != txtFragmentSeachSalesVolume) {
            if (TextUtils.equals(unionType, "4")) {
                presenter.resetFilter();
                presenter.setSorting("");
                txtFragmentSeachSalesVolume.setSelected(false);
                txtFragmentSeachPreferential.setSelected(false);
                txtFragmentSeachPrice.setSelected(false);
                txtFragmentSeachComprehensive.setSelected(true);
                txtFragmentSeachScreen.setSelected(false);

                //重置价格图标
                txtFragmentSeachPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.image_arrow_1), null);
                sortState = 0;
            }

        }
    }

    public void showFilterPopup() {
        // The popup gets the filter label, the presenter and the amount ranges, and is shown
        // against the stub view.
        new FilterPopup(txtFragmentSeachScreen, presenter, amountRanges, getContext()).show(viewStubSeach);
    }

    public static SeachListFragment newInstance(String union, List<AmountRangeB> amount, String key, int position, String state) {
        // These keys must match the ones onCreateView reads.
        Bundle bundle = new Bundle();
        SeachListFragment fragment = new SeachListFragment();
        bundle.putString("union_type", union);
        bundle.putString("key", key);
        bundle.putString("state", state);
        bundle.putInt("position", position);
        bundle.putSerializable("amount_range", (Serializable) amount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPrivilegesLoaded(PrivilegeListP p) {
        // Without a stored refresh page, the privilege result is dropped.
        if (products == null) {
            return;
        }
        // The empty hint shows only when both products and floor configs are empty. For example,
        // no products but three floor configs still hides it.
        if (products.getProducts() != null && products.getProducts().size() != 0) {
            if (null != txtSeachList) {
                txtSeachList.setVisibility(View.GONE);
            }
        } else {
            if (p.getFloor_configs() != null && p.getFloor_configs().size() != 0) {
                if (null != txtSeachList) {
                    txtSeachList.setVisibility(View.GONE);
                }
            } else {
                if (null != txtSeachList) {
                    txtSeachList.setVisibility(View.VISIBLE);
                }
            }
        }
        if (searchAdapter != null) {
            searchAdapter.setData(products.getProducts(), p.getFloor_configs());
        }


    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // When the tab becomes visible with a key (set through setKey) that differs from the
        // presenter's keyword, the list is cleared and the state is reset to empty. Union type "4"
        // also resets its sort and filter. Every tab except position 0 then reloads right away.
        if (isVisible) {
            if (!TextUtils.equals(key, presenter.getKeyword())) {
                if (presenter != null) {
                    presenter.setKeyword(key);
                    presenter.setState("");
                    if (searchAdapter != null) {
                        searchAdapter.setData(new ArrayList<>(), new ArrayList<>());
                    }
                    if (null != txtSeachList) {
                        txtSeachList.setVisibility(View.GONE);
                    }
                    if (TextUtils.equals(unionType, "4")) {
                        resetSortState();
                    }

                    if (position != 0) {
                        presenter.refreshProducts();
                    }
                }
            }

        }
    }

    @Override
    public void finishLoading() {
        // After a refresh, both the refresh and the load-more indicators are stopped. After a
        // load-more, only the load-more indicator is stopped.
        if (presenter.isRefresh()) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
