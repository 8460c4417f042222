/*
 * Binds the MineFragment layout: fifty views are looked up by id and written straight into the
 * fragment's fields, and fifteen views get debouncing click listeners that call fragment handler
 * methods. Each clickable view is also kept in a private field of this binding, so unbind can null
 * the fragment fields and then detach every listener. The imageView_mine_head and view_add_top
 * views both route to onLinearChangeClicked. Unbind succeeds only once after construction.
 */
package com.quavero.clubcard.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.baseproduct.views.CircleImageView;
import com.app.baseproduct.views.NoScrollGridView;
import com.app.baseproduct.views.ScrollviewNestedRecyclerview;
import com.quavero.clubcard.R;
import com.quavero.clubcard.view.PosterView;
import com.quavero.clubcard.view.ShareCardView;
import com.youth.banner.Banner;

/**
 * The fragment's fields are assigned directly from here, so they must be visible to this class; it
 * sits in the same package as MineFragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Holds each clickable view for unbind, which detaches its listener after the fragment fields
   * are already nulled. For view_add_top the matching field below is the only reference to it,
   * since no fragment field receives that view.
   */
  private View viewMineHead;

  private View viewMineIncome;

  private View viewMineDukeCoin;

  private View viewUpCard;

  private View viewMineGeneralize;

  private View viewMineSignIn;

  private View viewMineBeLeader;

  private View viewMineFans;

  private View viewNoCard;

  private View viewMineSetting;

  private View viewFreeBuyOne;

  private View viewFreeBuyTwo;

  private View viewFreeBuyThree;

  private View viewZeroBuyDesc;

  private View viewAddTop;

  /**
   * Each lookup throws IllegalStateException on a missing id or a wrong type. The constructor
   * returns only after all fields and listeners are set; a failure part way through leaves earlier
   * fields assigned and later ones untouched.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once untyped, cast to CircleImageView for the field, and reused for the
    // listener. The quoted text names both the field and the handler, so an error message points
    // at each.
    view = Utils.findRequiredView(source, R.id.imageView_mine_head, "field 'imageViewMineHead' and method 'onLinearChangeClicked'");
    target.imageViewMineHead = Utils.castView(view, R.id.imageView_mine_head, "field 'imageViewMineHead'", CircleImageView.class);
    viewMineHead = view;
    // DebouncingOnClickListener shares one enable flag across instances. A second click on any
    // bound view is ignored until the main thread runs the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearChangeClicked();
      }
    });
    // Views without a handler use findRequiredViewAsType, which finds and casts in one call.
    target.txtMineNickname = Utils.findRequiredViewAsType(source, R.id.txt_mine_nickname, "field 'txtMineNickname'", TextView.class);
    target.txtMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'txtMinePhone'", TextView.class);
    target.txtMineCardno = Utils.findRequiredViewAsType(source, R.id.txt_mine_cardno, "field 'txtMineCardno'", TextView.class);
    target.posterView = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'posterView'", PosterView.class);
    target.gridMeOtherOrder = Utils.findRequiredViewAsType(source, R.id.grid_me_other_order, "field 'gridMeOtherOrder'", NoScrollGridView.class);
    target.gridMeMyService = Utils.findRequiredViewAsType(source, R.id.grid_me_my_service, "field 'gridMeMyService'", NoScrollGridView.class);
    target.txtRecommendedYou = Utils.findRequiredViewAsType(source, R.id.txt_recommended_you, "field 'txtRecommendedYou'", TextView.class);
    target.listViewMeRecommend = Utils.findRequiredViewAsType(source, R.id.listView_me_recommend, "field 'listViewMeRecommend'", RecyclerView.class);
    target.viewRecommendedYou = Utils.findRequiredViewAsType(source, R.id.view_recommended_you, "field 'viewRecommendedYou'", LinearLayout.class);
    target.txtMeMeberLeft = Utils.findRequiredViewAsType(source, R.id.txt_me_member_left, "field 'txtMeMeberLeft'", TextView.class);
    target.txtMeMeberRight = Utils.findRequiredViewAsType(source, R.id.txt_me_member_right, "field 'txtMeMeberRight'", TextView.class);
    target.tvTotalRebatePrice = Utils.findRequiredViewAsType(source, R.id.tv_total_rebate_price, "field 'tvTotalRebatePrice'", TextView.class);
    target.tvWaitRebatePrice = Utils.findRequiredViewAsType(source, R.id.tv_wait_rebate_price, "field 'tvWaitRebatePrice'", TextView.class);
    target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithDraw'", TextView.class);
    // The id ll_mine_income, the field llInCome and the handler onClickCommissions carry different
    // names, so trace this view by its id when matching the layout.
    view = Utils.findRequiredView(source, R.id.ll_mine_income, "field 'llInCome' and method 'onClickCommissions'");
    target.llInCome = Utils.castView(view, R.id.ll_mine_income, "field 'llInCome'", LinearLayout.class);
    viewMineIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommissions();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_duke_coin, "field 'llDukeCoin' and method 'onDukeCoin'");
    target.llDukeCoin = Utils.castView(view, R.id.ll_mine_duke_coin, "field 'llDukeCoin'", LinearLayout.class);
    viewMineDukeCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDukeCoin();
      }
    });
    target.ivMineSex = Utils.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'ivMineSex'", ImageView.class);
    target.mShareCardView = Utils.findRequiredViewAsType(source, R.id.share_card_view, "field 'mShareCardView'", ShareCardView.class);
    target.ivCardType = Utils.findRequiredViewAsType(source, R.id.iv_card_type, "field 'ivCardType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_up_card, "field 'rvUpCard' and method 'onClickUpCard'");
    target.rvUpCard = Utils.castView(view, R.id.rv_up_card, "field 'rvUpCard'", RelativeLayout.class);
    viewUpCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_generalize, "field 'llGeneralize' and method 'orderGeneralize'");
    target.llGeneralize = Utils.castView(view, R.id.ll_mine_generalize, "field 'llGeneralize'", LinearLayout.class);
    viewMineGeneralize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderGeneralize();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_sign_in, "field 'ivSingIn' and method 'onMineSignIn'");
    target.ivSingIn = Utils.castView(view, R.id.iv_mine_sign_in, "field 'ivSingIn'", ImageView.class);
    viewMineSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineSignIn();
      }
    });
    target.tvMineDukeCoin = Utils.findRequiredViewAsType(source, R.id.tv_mine_duke_coin, "field 'tvMineDukeCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_mine_be_leader, "field 'flMineBeLeader' and method 'onFlMineBeLeaderClicked'");
    target.flMineBeLeader = Utils.castView(view, R.id.fl_mine_be_leader, "field 'flMineBeLeader'", FrameLayout.class);
    viewMineBeLeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlMineBeLeaderClicked();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMineStraightFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_straight_fans, "field 'tvMineStraightFans'", TextView.class);
    target.tvMineDirectFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_direct_fans, "field 'tvMineDirectFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_fans, "field 'llMineFans' and method 'onLlMineFansClicked'");
    target.llMineFans = Utils.castView(view, R.id.ll_mine_fans, "field 'llMineFans'", LinearLayout.class);
    viewMineFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlMineFansClicked();
      }
    });
    target.ivMineStraightFans = Utils.findRequiredViewAsType(source, R.id.iv_mine_straight_fans, "field 'ivMineStraightFans'", ImageView.class);
    target.ivMineDirectFans = Utils.findRequiredViewAsType(source, R.id.iv_mine_direct_fans, "field 'ivMineDirectFans'", ImageView.class);
    target.ivMineOtherFans = Utils.findRequiredViewAsType(source, R.id.iv_mine_other_fans, "field 'ivMineOtherFans'", ImageView.class);
    target.tvMineOtherFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_other_fans, "field 'tvMineOtherFans'", TextView.class);
    target.tvLeaderHint = Utils.findRequiredViewAsType(source, R.id.tv_mine_be_leader_hint, "field 'tvLeaderHint'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_mine_be_leader, "field 'tvLeader'", TextView.class);
    target.llMineOtherFans = Utils.findRequiredViewAsType(source, R.id.ll_mine_other_fans, "field 'llMineOtherFans'", LinearLayout.class);
    target.ivMineVIP = Utils.findRequiredViewAsType(source, R.id.iv_mine_vip, "field 'ivMineVIP'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_card, "field 'llNoCard' and method 'onNoCard'");
    target.llNoCard = Utils.castView(view, R.id.ll_no_card, "field 'llNoCard'", LinearLayout.class);
    viewNoCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoCard();
      }
    });
    target.tvNoCardHint = Utils.findRequiredViewAsType(source, R.id.tv_no_card_hint, "field 'tvNoCardHint'", TextView.class);
    target.tvNoCardBtn = Utils.findRequiredViewAsType(source, R.id.tv_no_card_button, "field 'tvNoCardBtn'", TextView.class);
    target.rlHaveCard = Utils.findRequiredViewAsType(source, R.id.rl_have_card, "field 'rlHaveCard'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollview'", ScrollviewNestedRecyclerview.class);
    // viewTopBg uses the untyped findRequiredView, so it receives a plain View and rl_mine_top_bg
    // is accepted whatever its class.
    target.viewTopBg = Utils.findRequiredView(source, R.id.rl_mine_top_bg, "field 'viewTopBg'");
    view = Utils.findRequiredView(source, R.id.image_mine_setting, "field 'ivMineSetting' and method 'onLinearMineSettingClicked'");
    target.ivMineSetting = Utils.castView(view, R.id.image_mine_setting, "field 'ivMineSetting'", ImageView.class);
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearMineSettingClicked();
      }
    });
    // The three free-buy views each get their own listener, calling onZeroBuyOne, onZeroBuyTwo or
    // onZeroBuyThree. The fragment therefore tells them apart by the method called, not by the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.view_free_buy_one, "field 'llFreeBuyOne' and method 'onZeroBuyOne'");
    target.llFreeBuyOne = Utils.castView(view, R.id.view_free_buy_one, "field 'llFreeBuyOne'", LinearLayout.class);
    viewFreeBuyOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZeroBuyOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_free_buy_two, "field 'llFreeBuyTwo' and method 'onZeroBuyTwo'");
    target.llFreeBuyTwo = Utils.castView(view, R.id.view_free_buy_two, "field 'llFreeBuyTwo'", LinearLayout.class);
    viewFreeBuyTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZeroBuyTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_free_buy_three, "field 'llFreeBuyThree' and method 'onZeroBuyThree'");
    target.llFreeBuyThree = Utils.castView(view, R.id.view_free_buy_three, "field 'llFreeBuyThree'", LinearLayout.class);
    viewFreeBuyThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZeroBuyThree();
      }
    });
    target.tvZeroBuyTitle = Utils.findRequiredViewAsType(source, R.id.tv_mine_zero_buy_title, "field 'tvZeroBuyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_zero_buy_desc, "field 'tvZeroBuyDesc' and method 'onZeroBuyUrl'");
    target.tvZeroBuyDesc = Utils.castView(view, R.id.tv_mine_zero_buy_desc, "field 'tvZeroBuyDesc'", TextView.class);
    viewZeroBuyDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZeroBuyUrl();
      }
    });
    target.llZeroBuyProducts = Utils.findRequiredViewAsType(source, R.id.ll_mine_zero_buy_products, "field 'llZeroBuyProducts'", LinearLayout.class);
    // This view is bound for its click only. The quoted text names just the method, no fragment
    // field receives the view, and clicks here run the same onLinearChangeClicked as the head
    // image.
    view = Utils.findRequiredView(source, R.id.view_add_top, "method 'onLinearChangeClicked'");
    viewAddTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearChangeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call to unbind throws IllegalStateException, since the first call set target to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this binding stops referencing the fragment, while
    // the local copy serves the rest of the method.
    this.target = null;

    // After this point, fragment code that reads any of these fields sees null, so it must not
    // touch them once unbound.
    target.imageViewMineHead = null;
    target.txtMineNickname = null;
    target.txtMinePhone = null;
    target.txtMineCardno = null;
    target.posterView = null;
    target.gridMeOtherOrder = null;
    target.gridMeMyService = null;
    target.txtRecommendedYou = null;
    target.listViewMeRecommend = null;
    target.viewRecommendedYou = null;
    target.txtMeMeberLeft = null;
    target.txtMeMeberRight = null;
    target.tvTotalRebatePrice = null;
    target.tvWaitRebatePrice = null;
    target.tvWithDraw = null;
    target.llInCome = null;
    target.llDukeCoin = null;
    target.ivMineSex = null;
    target.mShareCardView = null;
    target.ivCardType = null;
    target.rvUpCard = null;
    target.llGeneralize = null;
    target.ivSingIn = null;
    target.tvMineDukeCoin = null;
    target.flMineBeLeader = null;
    target.banner = null;
    target.tvMineStraightFans = null;
    target.tvMineDirectFans = null;
    target.llMineFans = null;
    target.ivMineStraightFans = null;
    target.ivMineDirectFans = null;
    target.ivMineOtherFans = null;
    target.tvMineOtherFans = null;
    target.tvLeaderHint = null;
    target.tvLeader = null;
    target.llMineOtherFans = null;
    target.ivMineVIP = null;
    target.llNoCard = null;
    target.tvNoCardHint = null;
    target.tvNoCardBtn = null;
    target.rlHaveCard = null;
    target.scrollview = null;
    target.viewTopBg = null;
    target.ivMineSetting = null;
    target.llFreeBuyOne = null;
    target.llFreeBuyTwo = null;
    target.llFreeBuyThree = null;
    target.tvZeroBuyTitle = null;
    target.tvZeroBuyDesc = null;
    target.llZeroBuyProducts = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds the
    // fragment, from its view. The fields are used without null checks because a constructor that
    // returned had set all fifteen.
    viewMineHead.setOnClickListener(null);
    viewMineHead = null;
    viewMineIncome.setOnClickListener(null);
    viewMineIncome = null;
    viewMineDukeCoin.setOnClickListener(null);
    viewMineDukeCoin = null;
    viewUpCard.setOnClickListener(null);
    viewUpCard = null;
    viewMineGeneralize.setOnClickListener(null);
    viewMineGeneralize = null;
    viewMineSignIn.setOnClickListener(null);
    viewMineSignIn = null;
    viewMineBeLeader.setOnClickListener(null);
    viewMineBeLeader = null;
    viewMineFans.setOnClickListener(null);
    viewMineFans = null;
    viewNoCard.setOnClickListener(null);
    viewNoCard = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewFreeBuyOne.setOnClickListener(null);
    viewFreeBuyOne = null;
    viewFreeBuyTwo.setOnClickListener(null);
    viewFreeBuyTwo = null;
    viewFreeBuyThree.setOnClickListener(null);
    viewFreeBuyThree = null;
    viewZeroBuyDesc.setOnClickListener(null);
    viewZeroBuyDesc = null;
    // viewAddTop has no fragment field, so this is the only place its listener is cleared.
    viewAddTop.setOnClickListener(null);
    viewAddTop = null;
  }
}
