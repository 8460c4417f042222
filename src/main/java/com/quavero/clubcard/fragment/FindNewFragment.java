/*
 * Builds the home tab around a pager with a single page, the recommend list, and a pull-to-refresh
 * layout that drives that page. setupViews creates the page, hands it to the pager and wires the
 * refresh layout so it refreshes only when the list is at its top. A refresh asks the page to
 * reload and then stops the spinner. The public click handlers each open one app link or page, and
 * the card-member bar's close handler only hides the bar for the life of this view.
 */
package com.quavero.clubcard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.baseproduct.constants.AppLinks;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.views.CustomSwipeRefreshLayout;
import com.app.presenter.BasePresenter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavero.clubcard.R;
import com.quavero.clubcard.view.PosterView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The discover (home) tab: the search bar, messages, sign-in, the card-member bar and the
 * recommended products below them.
 */
public class FindNewFragment extends BaseFragment {
    TabLayout tabLayoutFindGoods;
    ViewPager viewPagerFindGoods;
    ImageView imageViewFindMessage;
    LinearLayout linearFindSearch;
    PosterView posterView;
    ImageView ivFindSignIn;
    TextView tvFindMsgNum;
    ImageView tvFindSignInMs;
    View view_all;
    CustomSwipeRefreshLayout refreshLayout;
    AppBarLayout appBarLayout;
    ImageView ivFindPosterTop;
    RelativeLayout llSearch;
    TextView tvCardMemberJoinHint;
    TextView tvCardMemberJoinBtn;
    ImageView ivCardMemberCloseBtn;
    LinearLayout llCardMemberJoin;
    FrameLayout llFindMessageNum;

    private Unbinder unbinder;
    /**
     * Kept so the refresh callbacks reach the same page the pager shows; the pager's getItem
     * always returns this one instance.
     */
    private FindRecommendFragment recommendFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_new, container, false);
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
        recommendFragment = new FindRecommendFragment();
        // Only the page on screen is resumed, and with a single page that is always the recommend
        // list.
        viewPagerFindGoods.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return recommendFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // A downward drag scrolls the list back up first; only at its top does it refresh.
        refreshLayout.setOnChildScrollUpCallback((parent, child) -> recommendFragment.recyclerView != null
                && recommendFragment.recyclerView.canScrollVertically(-1));
        // loadProducts runs the callback whenever its answer comes back, whether or not it holds
        // products, so the spinner stops in every case where an answer arrives.
        refreshLayout.setOnRefreshListener(() -> recommendFragment.loadProducts(() -> {
            // The view may have been unbound while the request ran, and unbinding clears the bound
            // fields, so a late answer must not touch the layout.
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    public void onViewClicked() {
        CommonUtils.jumpUrl(AppLinks.appMessagesList);
    }

    public void onLinearFindSearch() {
        CommonUtils.jumpUrl(AppLinks.appProductsSearch);
    }

    public void onSingInBtnClick() {
        CommonUtils.jumpUrl(AppLinks.appScoreSignIn);
    }

    public void onTvCardMemberJoinBtnClicked() {
        AppController.getInstance().openWeex(AppLinks.urlBlackCardBuy);
    }

    /**
     * The bar stays hidden only until the view is built again, because nothing records the choice.
     */
    public void onIvCardMemberCloseBtnClicked() {
        llCardMemberJoin.setVisibility(View.GONE);
    }
}
