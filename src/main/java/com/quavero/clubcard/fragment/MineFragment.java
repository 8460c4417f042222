/*
 * Renders the account screen: a profile header, a card or no-card state, commission figures,
 * free-buy products, fan counts, a leader entry, banners, a floating poster and a
 * recommended-products grid. MinePresenter loads the data, and its callbacks (renderConfig,
 * showUserInfo, showPosters, showRecommendProducts) fill the bound views. Those callbacks store
 * URLs in fields, which the click handlers later read. onViewCreated must run before renderConfig,
 * because it computes contentWidth and creates the two menu adapters. onResume reloads user info
 * and config each time the screen returns.
 */
package com.quavero.clubcard.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.baseproduct.fragment.BaseFragment;
import com.app.baseproduct.listener.PolicyChoiceListener;
import com.app.baseproduct.model.bean.BannerB;
import com.app.baseproduct.model.bean.CommissionB;
import com.app.baseproduct.model.bean.FanInfoB;
import com.app.baseproduct.model.bean.FindContentB;
import com.app.baseproduct.model.bean.LeaderInfo;
import com.app.baseproduct.model.bean.MenusB;
import com.app.baseproduct.model.bean.MineConfigB;
import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.model.bean.ProductsB;
import com.app.baseproduct.model.bean.SignInB;
import com.app.baseproduct.model.bean.ZeroBuyB;
import com.app.baseproduct.model.protocol.FanInfoP;
import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.baseproduct.model.protocol.PostersP;
import com.app.baseproduct.model.protocol.ProductsP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.utils.ImageUtils;
import com.app.baseproduct.utils.ScreenUtils;
import com.app.baseproduct.views.CircleImageView;
import com.app.baseproduct.views.NoScrollGridView;
import com.app.baseproduct.views.ScrollviewNestedRecyclerview;
import com.app.baseproduct.views.SpaceItemDecoration;
import com.quavero.clubcard.R;
import com.quavero.clubcard.activity.AddGasOrderActivity;
import com.quavero.clubcard.activity.BrowseRecordActivity;
import com.quavero.clubcard.activity.EditProfileActivity;
import com.quavero.clubcard.activity.ExchangeCurrencyListActivity;
import com.quavero.clubcard.activity.MyOrderActivity;
import com.quavero.clubcard.activity.SettingActivity;
import com.quavero.clubcard.activity.TicketOrderActivity;
import com.quavero.clubcard.adapter.MineAdapter;
import com.quavero.clubcard.adapter.RecommendAdapter;
import com.quavero.clubcard.dialog.PostersDialog;
import com.quavero.clubcard.iview.MineView;
import com.quavero.clubcard.listener.MineItemListener;
import com.quavero.clubcard.presenter.MinePresenter;
import com.quavero.clubcard.utils.GlideImageLoader;
import com.quavero.clubcard.utils.MineMenus;
import com.quavero.clubcard.view.PosterView;
import com.quavero.clubcard.view.ShareCardView;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view and as the listener for both menu grids. Each grid item reports its
 * action string back through onMineItemAction.
 */
public class MineFragment extends BaseFragment implements MineItemListener, MineView {

    /**
     * Inflated only once and then reused across view recreations, so the same widget instances
     * survive while ButterKnife rebinds them on each onCreateView.
     */
    private View rootView;
    Unbinder unbinder;
    @BindView(R.id.imageView_mine_head)
    CircleImageView imageViewMineHead;
    @BindView(R.id.txt_mine_nickname)
    TextView txtMineNickname;
    @BindView(R.id.txt_mine_cardno)
    TextView txtMineCardno;
    @BindView(R.id.rv_up_card)
    RelativeLayout rvUpCard;
    @BindView(R.id.grid_me_my_service)
    NoScrollGridView gridMeMyService;
    @BindView(R.id.grid_me_other_order)
    NoScrollGridView gridMeOtherOrder;
    @BindView(R.id.txt_me_member_left)
    TextView txtMeMeberLeft;
    @BindView(R.id.txt_me_member_right)
    TextView txtMeMeberRight;
    @BindView(R.id.iv_mine_vip)
    ImageView ivMineVIP;
    @BindView(R.id.listView_me_recommend)
    RecyclerView listViewMeRecommend;
    @BindView(R.id.image_mine_setting)
    ImageView ivMineSetting;

    @BindView(R.id.rl_have_card)
    RelativeLayout rlHaveCard;
    @BindView(R.id.rl_mine_top_bg)
    View viewTopBg;
    @BindView(R.id.ll_no_card)
    LinearLayout llNoCard;
    @BindView(R.id.iv_card_type)
    ImageView ivCardType;
    @BindView(R.id.tv_mine_phone)
    TextView txtMinePhone;
    @BindView(R.id.tv_mine_duke_coin)
    TextView tvMineDukeCoin;

    @BindView(R.id.ll_mine_income)
    LinearLayout llInCome;
    @BindView(R.id.ll_mine_generalize)
    LinearLayout llGeneralize;
    @BindView(R.id.ll_mine_duke_coin)
    LinearLayout llDukeCoin;
    @BindView(R.id.ll_mine_zero_buy_products)
    LinearLayout llZeroBuyProducts;
    @BindView(R.id.tv_no_card_hint)
    TextView tvNoCardHint;
    @BindView(R.id.tv_no_card_button)
    TextView tvNoCardBtn;
    @BindView(R.id.tv_mine_zero_buy_title)
    TextView tvZeroBuyTitle;
    @BindView(R.id.tv_mine_zero_buy_desc)
    TextView tvZeroBuyDesc;
    @BindView(R.id.view_free_buy_one)
    LinearLayout llFreeBuyOne;
    @BindView(R.id.view_free_buy_two)
    LinearLayout llFreeBuyTwo;
    @BindView(R.id.view_free_buy_three)
    LinearLayout llFreeBuyThree;
    @BindView(R.id.tv_wait_rebate_price)
    TextView tvWaitRebatePrice;
    @BindView(R.id.tv_total_rebate_price)
    TextView tvTotalRebatePrice;
    @BindView(R.id.tv_withdraw)
    TextView tvWithDraw;

    @BindView(R.id.view_recommended_you)
    LinearLayout viewRecommendedYou;
    @BindView(R.id.txt_recommended_you)
    TextView txtRecommendedYou;

    //三度粉丝
    @BindView(R.id.ll_mine_fans)
    LinearLayout llMineFans;
    @BindView(R.id.tv_mine_straight_fans)
    TextView tvMineStraightFans;
    @BindView(R.id.iv_mine_straight_fans)
    ImageView ivMineStraightFans;
    @BindView(R.id.tv_mine_direct_fans)
    TextView tvMineDirectFans;
    @BindView(R.id.iv_mine_direct_fans)
    ImageView ivMineDirectFans;
    @BindView(R.id.tv_mine_other_fans)
    TextView tvMineOtherFans;
    @BindView(R.id.iv_mine_other_fans)
    ImageView ivMineOtherFans;
    @BindView(R.id.ll_mine_other_fans)
    LinearLayout llMineOtherFans;
    //签到
    @BindView(R.id.iv_mine_sign_in)
    ImageView ivSingIn;
    @BindView(R.id.fl_mine_be_leader)
    FrameLayout flMineBeLeader;
    @BindView(R.id.tv_mine_be_leader)
    TextView tvLeader;
    @BindView(R.id.tv_mine_be_leader_hint)
    TextView tvLeaderHint;
    @BindView(R.id.iv_mine_sex)
    ImageView ivMineSex;

    @BindView(R.id.share_card_view)
    ShareCardView mShareCardView;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.poster_view)
    PosterView posterView;

    @BindView(R.id.scroll_view)
    ScrollviewNestedRecyclerview scrollview;

    /**
     * Set only by createPresenter; onViewCreated and onResume dereference it without a null check.
     */
    private MinePresenter presenter;

    private MineAdapter otherOrderAdapter, myServiceAdapter;//其他订单 我的服务

    private RecommendAdapter recommendAdapter; // 为你推荐的商品

    /**
     * Banner width in pixels: the screen width minus 32dp of horizontal margin. It is computed in
     * onViewCreated and read by adjustBannerHeight.
     */
    private int contentWidth;

    /**
     * Guards the menu grids so that the server's service and order menus replace the local
     * defaults only on the first config that carries them, not on every onResume refresh.
     */
    private boolean firstLoad = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check keeps the layout from being inflated a second time when the fragment's
        // view is recreated, while bind still runs every time so fields point at the kept views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the share card view along with the binding, since the root view itself is kept
        // for reuse. It runs before unbind, which nulls the field.
        if (mShareCardView != null) {
            mShareCardView.release();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Config is reloaded on every resume, not just once, so commission figures, banners and
        // fan counts reflect changes made on other screens.
        presenter.loadUserInfo();
        presenter.loadMineConfig();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is tied to onStart/onStop so the carousel only advances while the fragment is
        // visible; the null check covers lifecycle calls while the view is unbound.
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        // Created lazily so repeated calls return the same presenter that onViewCreated and
        // onResume use.
        if (presenter == null)
            presenter = new MinePresenter(this);
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: a 1080px-wide screen at density 3 gives 1080 - 96 = 984px.
        contentWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32.0F);
        // Each grid starts with the locally defined menus; renderConfig may later swap in server
        // menus once, guarded by firstLoad.
        otherOrderAdapter = new MineAdapter(getContext(), MineMenus.getOtherOrderMenus());
        otherOrderAdapter.setListener(this);
        gridMeOtherOrder.setAdapter(otherOrderAdapter);

        myServiceAdapter = new MineAdapter(getContext(), MineMenus.getMyServiceMenus());
        myServiceAdapter.setListener(this);
        gridMeMyService.setAdapter(myServiceAdapter);

        // Posters and recommendations load only here, once per view creation, while user info also
        // reloads in onResume, so it is requested twice on first display.
        presenter.loadPosters();
        presenter.loadRecommendProducts();
        presenter.loadUserInfo();

        banner.setOnBannerListener(position -> {
            // The activity check comes before the jump so a click arriving while the host is
            // finishing does nothing.
            if (!CommonUtils.checkActivity(getBaseActivity())) {
                return;
            }

            // Reads the banners field rather than a captured list, so it always uses the list most
            // recently passed to setBanners.
            if (banners == null || banners.size() <= 0) {
                return;
            }

            String url = banners.get(position).getUrl();
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // The click is reported before navigating, and only for banners that have a URL.
            presenter.reportBannerClick(banners.get(position).getId());
            CommonUtils.jumpUrl(url);
        });

        scrollview.setOnScrollStatusListener(new ScrollviewNestedRecyclerview.OnScrollStatusListener() {
            @Override
            public void onScrollTop() {
                // Scrolling back to the top offsets the poster by half its width; scrolling down
                // returns it to zero offset.
                resetState();
            }

            @Override
            public void onScrollDown() {
                hidePoster();
            }
        });

    }

    /**
     * Animates the poster to half its width along X. It does nothing when the poster is missing,
     * not visible or already offset to the right, so repeated top-scroll events don't restart the
     * animation.
     */
    public void resetState() {
        if (posterView == null)
            return;

        if (posterView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (posterView.getTranslationX() > 0) {
            return;
        }

        posterView.animate().translationX(posterView.getWidth() / 2f).start();
    }

    /**
     * Animates the poster back to zero X offset. It skips when the poster is missing or not
     * visible, and when its offset is negative; at zero it re-runs a no-op animation.
     */
    public void hidePoster() {
        if (posterView == null)
            return;

        if (posterView.getVisibility() != View.VISIBLE) {
            return;
        }

        if (posterView.getTranslationX() < 0) {
            return;
        }

        posterView.animate().translationX(0).start();
    }

    @Override
    public void onMineItemAction(int type, Object item) {
        // The item must be a String, since it is cast directly; a null or empty action is ignored.
        String action = (String) item;
        if (TextUtils.isEmpty(action)) {
            return;
        }

        int itemAction = -1;
        switch (action) {
            case "app://me_coupon_order":
                itemAction = 0;
                break;
            case "app://me_filling_order":
                itemAction = 1;
                break;
            case "app://me_browse_record":
                itemAction = 2;
                break;
            case "app://me_camera_detection":
                itemAction = 3;
                break;
            case "app://me_mall_order":
                itemAction = 4;
                break;
        }

        switch (itemAction) {
            case 0: goToActivity(TicketOrderActivity.class);
                break;
            case 1: goToActivity(AddGasOrderActivity.class);
                break;
            case 2: goToActivity(BrowseRecordActivity.class);
                break;
            // This action is recognized but does nothing, so it is not passed to jumpUrl.
            case 3:
                break;
            case 4: goToActivity(MyOrderActivity.class);
                // 商城订单在打开订单页后继续跳转链接
            default:
                CommonUtils.jumpUrl(action);
                break;
        }
    }

    /**
     * Targets for the commission and leader clicks; renderConfig fills them, and they stay null
     * until config arrives.
     */
    private String commissionUrl, leaderUrl;
    /**
     * Target for the fans click, taken from the config's fan info.
     */
    private String fanUrl;

    /**
     * An empty or null list only hides the banner and leaves the previously stored list in place.
     * The first non-empty list sets up the loader, the 3000ms delay and the size, then starts
     * playback; later lists go through update instead.
     */
    public void setBanners(List<BannerB> banners) {
        if (banners == null || banners.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        // Stored so the click listener can map a position back to its URL and id.
        this.banners = banners;
        // imageLoader doubles as the "already started" flag, so the setup and sizing run once per
        // fragment instance.
        if (imageLoader == null) {
            imageLoader = new GlideImageLoader();
            banner.setImageLoader(imageLoader);
            banner.setImages(banners);
            banner.setDelayTime(3000);
            adjustBannerHeight(banner);
            banner.start();
        } else {
            banner.update(banners);
        }
    }

    /**
     * Keeps a 351:75 width-to-height ratio with integer division. Example: contentWidth 984 gives
     * 984 * 75 / 351 = 210px.
     */
    private void adjustBannerHeight(Banner banner) {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.width = contentWidth;
        layoutParams.height = contentWidth * 75 / 351;
        banner.setLayoutParams(layoutParams);
    }

    /**
     * Click targets for the three free-buy slots and for the section description, set by
     * showZeroBuy.
     */
    private String zeroBuyUrlOne, zeroBuyUrlTwo, zeroBuyUrlThree, zeroBuyProtocolUrl;

    /**
     * Target for the no-card banner click; it is set only when the config carries complete no-card
     * tips.
     */
    private String noCardUrl;

    private GlideImageLoader imageLoader;

    private List<BannerB> banners;

    /**
     * Kept so the sign-in icon click can read its URL; it is replaced each time the config
     * includes sign-in data.
     */
    private SignInB signInB;

    @Override
    public void renderConfig(MineConfigP mineConfigP) {
        // A null bound view means the view has been unbound, so a late presenter callback is
        // dropped instead of touching null widgets.
        if (tvTotalRebatePrice == null) {
            return;
        }
        MineConfigB config = mineConfigP.getConfig();
        if (config == null) {
            return;
        }

        // 0元购模块
        ZeroBuyB zeroBuyB = config.getZero_buy();
        if (zeroBuyB != null) {
            showZeroBuy(zeroBuyB);
        }

        // 签到
        if (config.getSign_in() != null) {
            signInB = config.getSign_in();
            ivSingIn.setVisibility(View.VISIBLE);
            String url = signInB.getIcon_url();
            if (!TextUtils.isEmpty(url)) {
                // GIF URLs go through the GIF loader with the local sign-in drawable as fallback;
                // other formats use the plain image loader.
                if (url.endsWith(".gif")) {
                    ImageUtils.loadGif(getContext(), url, ivSingIn, R.drawable.icon_mine_sign_in);
                } else {
                    ImageUtils.loadImage(this, url, ivSingIn);
                }
            }
        } else {
            // INVISIBLE rather than GONE, so the icon's space in the header stays reserved when
            // the server sends no sign-in entry.
            ivSingIn.setVisibility(View.INVISIBLE);
        }

        // 我的服务 其他订单，只在首次加载时设置
        if (firstLoad) {
            // An empty or missing server list leaves the local menus in place, but firstLoad is
            // still cleared, so later configs cannot replace them either.
            if (config.getMy_servers() != null && config.getMy_servers().size() > 0) {
                if (myServiceAdapter != null) {
                    myServiceAdapter.setData(config.getMy_servers());
                }
            }
            if (config.getOther_orders() != null && config.getOther_orders().size() > 0) {
                if (otherOrderAdapter != null) {
                    otherOrderAdapter.setData(config.getOther_orders());
                }
            }
            firstLoad = false;
        }

        // 佣金
        CommissionB commissionB = config.getCommissions();
        if (commissionB != null) {
            // Each amount is updated only when non-empty, so an empty field keeps the previously
            // shown value.
            if (!TextUtils.isEmpty(commissionB.getWait_commission_amount())) {
                tvWaitRebatePrice.setText(commissionB.getWait_commission_amount());
            }
            if (!TextUtils.isEmpty(commissionB.getSuccess_commission_amount())) {
                tvTotalRebatePrice.setText(commissionB.getSuccess_commission_amount());
            }
            if (!TextUtils.isEmpty(commissionB.getMall_balance())) {
                tvWithDraw.setText(commissionB.getMall_balance());
            }

            commissionUrl = commissionB.getUrl();

            // 公爵币余额
            tvMineDukeCoin.setText(commissionB.getTotal_score());
            // 无卡时 重置卡信息
            FindContentB findContentB = commissionB.getNo_card_tips();
            // The no-card layout needs both the hint content and the button text; if either is
            // missing, the have-card layout is shown. The header text colors flip between dark on
            // the no-card background and white on the card background.
            if (findContentB != null && !TextUtils.isEmpty(findContentB.getContent()) && !TextUtils.isEmpty(findContentB.getButton_text())) {
                viewTopBg.setBackground(getResources().getDrawable(R.drawable.image_me_top_no_card_bg));
                llNoCard.setVisibility(View.VISIBLE);
                rlHaveCard.setVisibility(View.GONE);
                noCardUrl = findContentB.getProtocol_url();
                tvNoCardHint.setText(findContentB.getContent());
                tvNoCardBtn.setText(findContentB.getButton_text());
                txtMineNickname.setTextColor(getResources().getColor(R.color.black_333333));
                txtMinePhone.setTextColor(getResources().getColor(R.color.gray_666666));
            } else {
                viewTopBg.setBackground(getResources().getDrawable(R.drawable.image_me_top_bg));
                rlHaveCard.setVisibility(View.VISIBLE);
                llNoCard.setVisibility(View.GONE);
                txtMineNickname.setTextColor(Color.WHITE);
                txtMinePhone.setTextColor(Color.WHITE);
            }
        }

        // 渲染广告
        setBanners(config.getBanners());

        // 渲染三度粉丝
        FanInfoP fansInfoB = config.getFan_info();
        List<FanInfoB> infoBList = null;
        if (fansInfoB != null) {
            fanUrl = fansInfoB.getFan_url();
            infoBList = fansInfoB.getFans();
        }
        // Up to three fan entries fill fixed slots, and any beyond index 2 are ignored. The third
        // row is shown only for three or more entries; for example, two entries fill the first two
        // slots and hide the third row.
        if (infoBList != null && infoBList.size() > 0) {
            llMineFans.setVisibility(View.VISIBLE);
            for (int i = 0; i < infoBList.size(); i++) {
                if (infoBList.size() > 2) {
                    llMineOtherFans.setVisibility(View.VISIBLE);
                } else {
                    llMineOtherFans.setVisibility(View.GONE);
                }
                if (i == 0) {
                    tvMineStraightFans.setText(infoBList.get(0).getFan_num_text());
                    ImageUtils.loadImage(this, infoBList.get(0).getIcon_url(), ivMineStraightFans);
                }
                if (i == 1) {
                    tvMineDirectFans.setText(infoBList.get(1).getFan_num_text());
                    ImageUtils.loadImage(this, infoBList.get(1).getIcon_url(), ivMineDirectFans);
                }
                if (i == 2) {
                    tvMineOtherFans.setText(infoBList.get(2).getFan_num_text());
                    ImageUtils.loadImage(this, infoBList.get(2).getIcon_url(), ivMineOtherFans);
                }
            }
        } else {
            llMineFans.setVisibility(View.GONE);
        }

        // 渲染me leader链接
        LeaderInfo leader = config.getLeader_info();
        // A non-empty URL can only come from a non-null leader, so the branch below dereferences
        // leader only in that case.
        leaderUrl = leader != null ? leader.getSet_leader_url() : null;

        if (!TextUtils.isEmpty(leaderUrl)) {
            flMineBeLeader.setVisibility(View.VISIBLE);
            tvLeaderHint.setText(leader.getSet_leader_url_text_left());
            tvLeader.setText(leader.getSet_leader_url_text_right());
        } else {
            flMineBeLeader.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one, two or three product slots by list size. Unused slots are INVISIBLE rather than
     * GONE so the filled slots keep their positions in the row. Each filled slot's URL is stored
     * for its click handler. The title, description and protocol URL always come from the tab
     * info, whether or not products exist.
     */
    private void showZeroBuy(ZeroBuyB zeroBuyB) {
        List<ProductsB> productsList = zeroBuyB.getTaobao_products();
        if (productsList != null && productsList.size() > 0) {
            llZeroBuyProducts.setVisibility(View.VISIBLE);
            if (productsList.size() == 1) {
                llFreeBuyOne.setVisibility(View.VISIBLE);
                llFreeBuyTwo.setVisibility(View.INVISIBLE);
                llFreeBuyThree.setVisibility(View.INVISIBLE);
            } else if (productsList.size() == 2) {
                llFreeBuyOne.setVisibility(View.VISIBLE);
                llFreeBuyTwo.setVisibility(View.VISIBLE);
                llFreeBuyThree.setVisibility(View.INVISIBLE);
            } else {
                llFreeBuyOne.setVisibility(View.VISIBLE);
                llFreeBuyTwo.setVisibility(View.VISIBLE);
                llFreeBuyThree.setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < productsList.size(); i++) {
                if (i == 0) {
                    zeroBuyUrlOne = productsList.get(0).getProtocol_url();
                    bindFreeBuyProduct(llFreeBuyOne, productsList.get(0));
                } else if (i == 1) {
                    zeroBuyUrlTwo = productsList.get(1).getProtocol_url();
                    bindFreeBuyProduct(llFreeBuyTwo, productsList.get(1));
                } else if (i == 2) {
                    zeroBuyUrlThree = productsList.get(2).getProtocol_url();
                    bindFreeBuyProduct(llFreeBuyThree, productsList.get(2));
                }
            }
        } else {
            llZeroBuyProducts.setVisibility(View.GONE);
        }

        MenusB menusB = zeroBuyB.getTab_info();

        tvZeroBuyTitle.setText(menusB.getTitle());
        tvZeroBuyDesc.setText(menusB.getProtocol_text());
        zeroBuyProtocolUrl = menusB.getProtocol_url();
    }

    /**
     * Looks up the child views inside the given slot container, so all three slots must share the
     * same child ids. The placeholder drawable shows until the product image loads.
     */
    private void bindFreeBuyProduct (View view, ProductsB productsB) {
        ImageView ivProduct = view.findViewById(R.id.iv_products_free_buy);
        TextView tvName = view.findViewById(R.id.tv_products_free_buy_name);
        TextView tvPrice = view.findViewById(R.id.tv_products_free_buy_price);
        TextView tvPriceNum = view.findViewById(R.id.tv_products_free_buy_price_num);

        ImageUtils.displayImageWithPlaceholder(getActivity(), productsB.getIcon_url(), ivProduct, R.drawable.img_default_place_holder);
        tvName.setText(productsB.getName());
        tvPriceNum.setText(productsB.getAmount());
    }

    @Override
    public void showPosters(PostersP posters) {
        if (posters == null)
            return;

        // The big poster opens as a dialog, which needs a live activity window, so nothing is
        // shown for a finishing or destroyed host.
        if (baseActivity == null || baseActivity.isFinishing() || baseActivity.isDestroyed()) {
            return;
        }

        if (posterView == null) {
            return;
        }

        PosterB big = posters.getPoster_big();
        PosterB small = posters.getPoster_small();

        // The small poster and the big dialog are independent; either can appear without the
        // other.
        if (small != null) {
            posterView.setVisibility(View.VISIBLE);
            posterView.setData(small);
        }

        // 如果大图拿不到就什么都不做
        if (big == null)
            return;

        // 弹出大图
        PostersDialog postersDialog = new PostersDialog(baseActivity);
        postersDialog.setPoster(big);
        postersDialog.show();
    }

    @Override
    public void showRecommendProducts(ProductsP productsP) {
        // Returns quietly for an unbound view, a null response or an empty list, leaving the
        // section in its previous visibility.
        if (viewRecommendedYou == null) {
            return;
        }
        if (productsP == null) {
            return;
        }
        if (productsP.getPersonal_recommend_products() == null) {
            return;
        }
        if (productsP.getPersonal_recommend_products().size() <= 0) {
            return;
        }

        viewRecommendedYou.setVisibility(View.VISIBLE);

        // The grid is configured and the adapter created only on the first non-empty response.
        // Later calls only make the section visible and do not pass their list to the existing
        // adapter.
        if (recommendAdapter == null) {
            /** 适配屏幕间距 */
            HashMap<String, Integer> map = new HashMap<>();
            map.put("top_decoration", 30);

            // Two columns, vertical; nested scrolling is turned off so the outer scroll view does
            // the scrolling and its scroll callbacks keep firing.
            GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mLayoutManager.setAutoMeasureEnabled(true);
            listViewMeRecommend.setLayoutManager(mLayoutManager);
            listViewMeRecommend.setHasFixedSize(true);
            listViewMeRecommend.setNestedScrollingEnabled(false);
            listViewMeRecommend.addItemDecoration(new SpaceItemDecoration(map));
            recommendAdapter = new RecommendAdapter(getContext(), productsP.getPersonal_recommend_products());
            listViewMeRecommend.setAdapter(recommendAdapter);

        }
    }

    @Override
    public void showUserInfo(UserP userP) {
        // The nickname view stands in for the whole binding: if it is null, the view is unbound
        // and the update is skipped.
        if (userP == null || txtMineNickname == null) {
            return;
        }
        // 设置用户昵称
        if (!TextUtils.isEmpty(userP.getNickname())) {
            txtMineNickname.setText(userP.getNickname());
        }

        // 设置手机号码
        if (!TextUtils.isEmpty(userP.getMobile())) {
            txtMinePhone.setText(userP.getMobile());
        }

        // 设置头像
        if (!TextUtils.isEmpty(userP.getAvatar_url())) {
            ImageUtils.displayImage(getContext(), userP.getAvatar_url(), imageViewMineHead);
        }

        // A non-empty card number selects the card-holder visuals: placeholder avatar, sex icon,
        // settings icon and VIP badge. Otherwise the no-card set of these is used and the badge is
        // hidden. A sex value of 2 picks the female icon; any other value picks the male one.
        if (!TextUtils.isEmpty(userP.getCard_no())) {
            ImageUtils.loadImageWithPlaceholder(this, userP.getAvatar_url(), imageViewMineHead, R.drawable.icon_user_icon_default);
            ivMineSex.setImageResource(userP.getSex() == 2 ? R.drawable.icon_mine_female : R.drawable.icon_mine_male);
            // 会员卡号
            txtMineCardno.setText("卡号:" + userP.getCard_no());

            // Splits the number after four characters, so "12345678" shows "1234" and "5678".
            // Numbers of four characters or fewer leave both halves unchanged.
            if (userP.getCard_no().length() > 4) {
                txtMeMeberLeft.setText(userP.getCard_no().substring(0, 4));
                txtMeMeberRight.setText(userP.getCard_no().substring(4));
            }

            ivMineSetting.setImageResource(R.drawable.icon_mine_setting);

            ivMineVIP.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadImageWithPlaceholder(this, userP.getAvatar_url(), imageViewMineHead, R.drawable.icon_user_icon_default_no_card);
            ivMineSex.setImageResource(userP.getSex() == 2 ? R.drawable.icon_female_no_card : R.drawable.icon_male_no_card);
            ivMineSetting.setImageResource(R.drawable.icon_setting_no_card);
            ivMineVIP.setVisibility(View.GONE);
        }

        // The share card shows only when the flag is 1 and an expiry time is present. Its poster
        // uses a local background resource, the user's expiry time and a fixed link.
        if (userP.getShare_e_card_show() == 1 && userP.getShare_e_card_expire_at() > 0) {
            mShareCardView.setVisibility(View.VISIBLE);
            PosterB poster = new PosterB();
            poster.setResId(R.drawable.img_share_card_bg);
            poster.setOut_time(userP.getShare_e_card_expire_at());
            poster.setUrl("url://m/shares/e_card_index?code=black_card");
            mShareCardView.setData(poster);
        } else {
            mShareCardView.setVisibility(View.GONE);
        }

        // 用户卡片类型 1>电子卡 2>实体卡
        if (userP.getCard_type() == 1) {
            ivCardType.setImageResource(R.drawable.img_mine_e_card);
        } else if (userP.getCard_type() == 2) {
            ivCardType.setImageResource(R.drawable.img_mine_entity_card);
        }

        // 统一会员等级，1>普通会员 2>车队长 3>升级车队长
        if (userP.getUnify_member_level() == 1) {
            ivMineVIP.setImageResource(R.drawable.image_me_vip);
        } else if (userP.getUnify_member_level() == 2) {
            ivMineVIP.setImageResource(R.drawable.image_me_vip_captain);
        } else if (userP.getUnify_member_level() == 3) {
            ivMineVIP.setImageResource(R.drawable.image_me_vip_captain_better);
        }
    }

    @OnClick(R.id.ll_mine_income)
    public void onClickCommissions() {
        // Uses the URL from the most recent config; it is null until a config with commissions has
        // arrived.
        CommonUtils.jumpUrl(commissionUrl);
    }

    @OnClick(R.id.rv_up_card)
    public void onClickUpCard() {
    }

    @OnClick(R.id.fl_mine_be_leader)
    public void onFlMineBeLeaderClicked() {
        CommonUtils.jumpUrl(leaderUrl);
    }

    @OnClick(R.id.ll_mine_fans)
    public void onLlMineFansClicked() {
        CommonUtils.jumpUrl(fanUrl);
    }

    @OnClick({R.id.view_add_top, R.id.imageView_mine_head})
    public void onLinearChangeClicked() {
        goToActivity(EditProfileActivity.class);
    }

    @OnClick(R.id.image_mine_setting)
    public void onLinearMineSettingClicked() {
        goToActivity(SettingActivity.class);
    }

    @OnClick(R.id.iv_mine_sign_in)
    public void onMineSignIn() {
        // Null until a config with sign-in data arrives, in which case the click does nothing.
        if (signInB != null) {
            CommonUtils.jumpUrl(signInB.getUrl());
        }
    }

    @OnClick(R.id.ll_no_card)
    public void onNoCard() {
        // Empty when the last config showed the have-card layout or no tips, so the click then
        // does nothing.
        if (!TextUtils.isEmpty(noCardUrl)) {
            CommonUtils.jumpUrl(noCardUrl);
        }
    }

    @OnClick(R.id.ll_mine_duke_coin)
    public void onDukeCoin() {
        goToActivity(ExchangeCurrencyListActivity.class);
    }

    @OnClick(R.id.ll_mine_generalize)
    public void orderGeneralize() {
        // Fixed in-app link, independent of the server config.
        CommonUtils.jumpUrl("url://touch/extend/index");
    }

    @OnClick(R.id.view_free_buy_one)
    public void onZeroBuyOne () {
        // Slot URLs come from showZeroBuy. A slot hidden because the list has fewer products is
        // INVISIBLE and so does not receive the click.
        CommonUtils.jumpUrl(zeroBuyUrlOne);
    }

    @OnClick(R.id.view_free_buy_two)
    public void onZeroBuyTwo () {
        CommonUtils.jumpUrl(zeroBuyUrlTwo);
    }

    @OnClick(R.id.view_free_buy_three)
    public void onZeroBuyThree () {
        CommonUtils.jumpUrl(zeroBuyUrlThree);
    }

    @OnClick(R.id.tv_mine_zero_buy_desc)
    public void onZeroBuyUrl () {
        // Set from the zero-buy tab info on each config that includes the zero-buy block.
        CommonUtils.jumpUrl(zeroBuyProtocolUrl);
    }
}
