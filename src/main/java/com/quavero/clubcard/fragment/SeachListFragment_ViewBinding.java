/*
 * Connects SeachListFragment's view fields to views in its layout by id, and routes clicks on the
 * seven sort and filter views to the fragment's onClick. The constructor looks up each view, casts
 * it to the field's type and attaches a click listener where needed. unbind reverses all of this,
 * and the fragment calls it through its stored Unbinder in onDestroyView, after which its view
 * fields are null.
 */
package com.quavero.clubcard.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.quavero.clubcard.R;

public class SeachListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private SeachListFragment target;

  /**
   * Each clickable view is kept in a field only so unbind can remove its listener.
   */
  private View viewComprehensive;

  private View viewSalesVolume;

  private View viewPreferential;

  private View viewPrice;

  private View viewPriceLayout;

  private View viewScreen;

  private View viewScreenLayout;

  @UiThread
  public SeachListFragment_ViewBinding(final SeachListFragment target, View source) {
    this.target = target;

    View view;
    target.recySeachList = Utils.findRequiredViewAsType(source, R.id.recy_seach_list, "field 'recySeachList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_seach_list, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.txtSeachList = Utils.findRequiredViewAsType(source, R.id.txt_seach_list, "field 'txtSeachList'", TextView.class);
    // The same view reference is cast into the fragment field, stored for unbind and given a
    // listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.txt_fragment_seach_comprehensive, "field 'txtFragmentSeachComprehensive' and method 'onClick'");
    target.txtFragmentSeachComprehensive = Utils.castView(view, R.id.txt_fragment_seach_comprehensive, "field 'txtFragmentSeachComprehensive'", TextView.class);
    viewComprehensive = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap on a tab is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fragment_seach_sales_volume, "field 'txtFragmentSeachSalesVolume' and method 'onClick'");
    target.txtFragmentSeachSalesVolume = Utils.castView(view, R.id.txt_fragment_seach_sales_volume, "field 'txtFragmentSeachSalesVolume'", TextView.class);
    viewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fragment_seach_preferential, "field 'txtFragmentSeachPreferential' and method 'onClick'");
    target.txtFragmentSeachPreferential = Utils.castView(view, R.id.txt_fragment_seach_preferential, "field 'txtFragmentSeachPreferential'", TextView.class);
    viewPreferential = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fragment_seach_price, "field 'txtFragmentSeachPrice' and method 'onClick'");
    target.txtFragmentSeachPrice = Utils.castView(view, R.id.txt_fragment_seach_price, "field 'txtFragmentSeachPrice'", TextView.class);
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fragment_seach_price, "field 'viewFragmentSeachPrice' and method 'onClick'");
    target.viewFragmentSeachPrice = Utils.castView(view, R.id.view_fragment_seach_price, "field 'viewFragmentSeachPrice'", RelativeLayout.class);
    viewPriceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fragment_seach_screen, "field 'txtFragmentSeachScreen' and method 'onClick'");
    target.txtFragmentSeachScreen = Utils.castView(view, R.id.txt_fragment_seach_screen, "field 'txtFragmentSeachScreen'", TextView.class);
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_fragment_seach_screen, "field 'viewFragmentSeachScreen' and method 'onClick'");
    target.viewFragmentSeachScreen = Utils.castView(view, R.id.view_fragment_seach_screen, "field 'viewFragmentSeachScreen'", RelativeLayout.class);
    viewScreenLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewSeachTaobao = Utils.findRequiredViewAsType(source, R.id.view_seach_taobao, "field 'viewSeachTaobao'", LinearLayout.class);
    // Kept as a plain View, since the fragment uses it only as the anchor for the filter popup.
    target.viewStubSeach = Utils.findRequiredView(source, R.id.viewStub_seach, "field 'viewStubSeach'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SeachListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields is what lets its null checks in the result callbacks skip work
    // once the view is gone.
    target.recySeachList = null;
    target.refreshLayout = null;
    target.txtSeachList = null;
    target.txtFragmentSeachComprehensive = null;
    target.txtFragmentSeachSalesVolume = null;
    target.txtFragmentSeachPreferential = null;
    target.txtFragmentSeachPrice = null;
    target.viewFragmentSeachPrice = null;
    target.txtFragmentSeachScreen = null;
    target.viewFragmentSeachScreen = null;
    target.viewSeachTaobao = null;
    target.viewStubSeach = null;

    // Listeners are removed so the detached views stop referencing the fragment.
    viewComprehensive.setOnClickListener(null);
    viewComprehensive = null;
    viewSalesVolume.setOnClickListener(null);
    viewSalesVolume = null;
    viewPreferential.setOnClickListener(null);
    viewPreferential = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewPriceLayout.setOnClickListener(null);
    viewPriceLayout = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
    viewScreenLayout.setOnClickListener(null);
    viewScreenLayout = null;
  }
}
