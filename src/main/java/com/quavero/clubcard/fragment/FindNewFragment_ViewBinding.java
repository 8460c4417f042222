/*
 * Binds the views of the FindNewFragment layout to eighteen fragment fields and routes five
 * clickable views to fragment handler methods, then undoes both on unbind. The constructor looks
 * up each view in the source view by resource id, writes it straight into the fragment's fields,
 * and attaches debouncing click listeners that call back into the same fragment. The binding keeps
 * the fragment and the five clickable views in its own fields so that unbind can null every
 * fragment field and detach each listener. Unbind succeeds only once after construction.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.baseproduct.views.CustomSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavero.clubcard.R;
import com.quavero.clubcard.view.PosterView;

/**
 * Implements Butterknife's Unbinder, whose single unbind method is how the holder of this object
 * releases the views it assigned.
 */
public class FindNewFragment_ViewBinding implements Unbinder {
  private FindNewFragment target;

  /**
   * Holds the clickable view apart from the fragment's field, because unbind nulls the fragment
   * fields first and still needs this reference to remove the listener. The same holds for the
   * four View fields below.
   */
  private View viewFindMessage;

  private View viewFindSearch;

  private View viewFindSignIn;

  private View viewCardMemberJoinBtn;

  private View viewCardMemberCloseBtn;

  @UiThread
  public FindNewFragment_ViewBinding(final FindNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view is not a TabLayout, and the quoted text names the field in that message. A layout
    // mismatch therefore fails here rather than later as a null field.
    target.tabLayoutFindGoods = Utils.findRequiredViewAsType(source, R.id.tab_layout_find_goods, "field 'tabLayoutFindGoods'", TabLayout.class);
    target.viewPagerFindGoods = Utils.findRequiredViewAsType(source, R.id.view_pager_find_goods, "field 'viewPagerFindGoods'", ViewPager.class);
    // A view that also takes a click handler is found untyped, then cast, so that one lookup
    // serves both the field and the listener. The quoted text names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.imageView_find_message, "field 'imageViewFindMessage' and method 'onViewClicked'");
    target.imageViewFindMessage = Utils.castView(view, R.id.imageView_find_message, "field 'imageViewFindMessage'", ImageView.class);
    viewFindMessage = view;
    // DebouncingOnClickListener shares one enable flag across all its instances. After a click,
    // any further click on these bound views is dropped until the main thread runs the posted
    // re-enable, and only then does doClick reach the fragment again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_find_search, "field 'linearFindSearch' and method 'onLinearFindSearch'");
    target.linearFindSearch = Utils.castView(view, R.id.linear_find_search, "field 'linearFindSearch'", LinearLayout.class);
    viewFindSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLinearFindSearch();
      }
    });
    target.posterView = Utils.findRequiredViewAsType(source, R.id.poster_view, "field 'posterView'", PosterView.class);
    view = Utils.findRequiredView(source, R.id.iv_find_sign_in, "field 'ivFindSignIn' and method 'onSingInBtnClick'");
    target.ivFindSignIn = Utils.castView(view, R.id.iv_find_sign_in, "field 'ivFindSignIn'", ImageView.class);
    viewFindSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSingInBtnClick();
      }
    });
    target.tvFindMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_find_message_num, "field 'tvFindMsgNum'", TextView.class);
    target.tvFindSignInMs = Utils.findRequiredViewAsType(source, R.id.tv_find_sign_in_ms, "field 'tvFindSignInMs'", ImageView.class);
    // view_all is bound with the untyped findRequiredView, so the field receives a plain View and
    // no cast check runs.
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.find_refresh_layout, "field 'refreshLayout'", CustomSwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivFindPosterTop = Utils.findRequiredViewAsType(source, R.id.iv_find_poster_top, "field 'ivFindPosterTop'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    target.tvCardMemberJoinHint = Utils.findRequiredViewAsType(source, R.id.tv_card_member_join_hint, "field 'tvCardMemberJoinHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_member_join_btn, "field 'tvCardMemberJoinBtn' and method 'onTvCardMemberJoinBtnClicked'");
    target.tvCardMemberJoinBtn = Utils.castView(view, R.id.tv_card_member_join_btn, "field 'tvCardMemberJoinBtn'", TextView.class);
    viewCardMemberJoinBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvCardMemberJoinBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_member_close_btn, "field 'ivCardMemberCloseBtn' and method 'onIvCardMemberCloseBtnClicked'");
    target.ivCardMemberCloseBtn = Utils.castView(view, R.id.iv_card_member_close_btn, "field 'ivCardMemberCloseBtn'", ImageView.class);
    viewCardMemberCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvCardMemberCloseBtnClicked();
      }
    });
    target.llCardMemberJoin = Utils.findRequiredViewAsType(source, R.id.ll_card_member_join, "field 'llCardMemberJoin'", LinearLayout.class);
    target.llFindMessageNum = Utils.findRequiredViewAsType(source, R.id.ll_find_message_num, "field 'llFindMessageNum'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindNewFragment target = this.target;
    // Example: calling unbind, unbind throws IllegalStateException("Bindings already cleared.") on
    // the second call, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutFindGoods = null;
    target.viewPagerFindGoods = null;
    target.imageViewFindMessage = null;
    target.linearFindSearch = null;
    target.posterView = null;
    target.ivFindSignIn = null;
    target.tvFindMsgNum = null;
    target.tvFindSignInMs = null;
    target.view_all = null;
    target.refreshLayout = null;
    target.appBarLayout = null;
    target.ivFindPosterTop = null;
    target.llSearch = null;
    target.tvCardMemberJoinHint = null;
    target.tvCardMemberJoinBtn = null;
    target.ivCardMemberCloseBtn = null;
    target.llCardMemberJoin = null;
    target.llFindMessageNum = null;

    // These fields are dereferenced without checks because a constructor that returned had
    // assigned all five.
    viewFindMessage.setOnClickListener(null);
    viewFindMessage = null;
    viewFindSearch.setOnClickListener(null);
    viewFindSearch = null;
    viewFindSignIn.setOnClickListener(null);
    viewFindSignIn = null;
    viewCardMemberJoinBtn.setOnClickListener(null);
    viewCardMemberJoinBtn = null;
    viewCardMemberCloseBtn.setOnClickListener(null);
    viewCardMemberCloseBtn = null;
  }
}
