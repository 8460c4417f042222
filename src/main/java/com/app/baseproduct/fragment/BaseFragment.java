/*
 * Base for fragments hosted in a BaseActivity, deferring data loading until the fragment is first
 * shown and reporting visibility changes to subclasses. Visibility comes from the user-visible
 * hint: onViewCreated covers a hint that is already true when the view appears, and
 * setUserVisibleHint covers later changes, each running lazyLoadData at most once and then
 * onVisibilityChanged. resetState restores the flags in both onCreate and onDestroy. It also
 * implements RequestView, showing a loading dialog when a request starts and hiding it, with an
 * optional toast, when it ends or fails.
 */
package com.app.baseproduct.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import core.ui.base.CoreFragment;

import com.app.baseproduct.R;
import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.iview.RequestView;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.utils.ObserverRegistry;
import com.app.model.RuntimeData;

/**
 * For ViewPagers fragment.
 */
public abstract class BaseFragment extends CoreFragment implements RequestView {

  private static final String TAG = BaseFragment.class.getSimpleName();
  protected BaseActivity baseActivity;
  // True while the fragment is visible to the user.
  private boolean visibleLoaded;
  private View rootView;
  private boolean needsFirstLoad;
  private boolean useCachedView;

  /**
   * 重置状态
   */
  private void resetState() {
    needsFirstLoad = true;
    visibleLoaded = false;
    rootView = null;
    useCachedView = true;
  }

  protected void setUseCachedView(boolean use) {
    this.useCachedView = use;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cast throws ClassCastException if the host is not a BaseActivity, whereas
    // getBaseActivity checks the type and returns null.
    baseActivity = (BaseActivity) activity;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    resetState();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    resetState();
    ObserverRegistry.getInstance().unregister(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    // rootView is cleared only in resetState, not in onDestroyView, so when the view is recreated
    // this block is skipped and lazy loading does not repeat.
    if (rootView == null) {
      rootView = view;
      if (getUserVisibleHint()) {
        if (needsFirstLoad) {
          lazyLoadData();
          needsFirstLoad = false;
        }
        onVisibilityChanged(true);
        visibleLoaded = true;
      }
    }
    // With useCachedView true, which is the value after resetState, super receives the first
    // stored view rather than the new one.
    if (useCachedView && rootView != null) {
      super.onViewCreated(rootView, savedInstanceState);
    } else {
      super.onViewCreated(view, savedInstanceState);
    }
  }

  /**
   * 在此处加载数据
   */
  protected void lazyLoadData() {

  }
  
  protected boolean isVisibleLoaded() {
    return visibleLoaded;
  }

  /**
   * 给view设置与statusbar高度相同的顶部外边距
   */
  protected void applyStatusBarPadding(View v) {
    if (getContext() == null) {
      return;
    }
    int statusHeight = CommonUtils.getStatusBarHeight(getContext());
    RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT,
        CommonUtils.dip2px(getContext(), 1.0F));
    statusParams.setMargins(0, statusHeight, 0, 0);
    v.setLayoutParams(statusParams);
  }

  protected void onVisibilityChanged(boolean visible) {

  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (rootView == null) {
      // view 尚未创建，等 onViewCreated() 处理
      return;
    }

    // Example: if the hint turns true after the view exists, lazyLoadData runs once and then
    // onVisibilityChanged(true) fires; a later false triggers onVisibilityChanged(false) only
    // because visibleLoaded was true.
    if (needsFirstLoad && getUserVisibleHint()) {
      lazyLoadData();
      needsFirstLoad = false;
    }

    if (getUserVisibleHint()) {
      onVisibilityChanged(true);
      visibleLoaded = true;
    } else {
      if (visibleLoaded) {
        visibleLoaded = false;
        onVisibilityChanged(false);
      }
    }
  }

  @Override
  public void startRequestData() {
    if(!isAdded()){
      return;
    }
    // The progress dialog is shown only when a current server URL is set.
    if (!TextUtils.isEmpty(RuntimeData.getInstance().getCurrentServerUrl())) {
      showProgress(R.string.txt_loading, false);
    }
  }

  @Override
  public void requestDataFinish() {
    super.requestDataFinish();
    hideProgress();
  }

  @Override
  public void requestDataFail(String failString) {
    if (!TextUtils.isEmpty(failString) && isAdded()) {
      showToast(failString);
    }
    // Always ends the request so the progress dialog is hidden, even when there is no message to
    // show.
    requestDataFinish();
  }

  @Override
  public void showDefaultLoadingDialog(String message) {
    showCustomProgress(message, R.layout.process_dialog_ios, true);
  }

  @Override
  public void showLoadingDialog(String msg, boolean cancelable) {
    // Skips the dialog once the activity is absent, finishing or destroyed, or the fragment is
    // detached.
    if(getBaseActivity() != null && isAdded() && !(getBaseActivity().isFinishing()) &&!(getBaseActivity().isDestroyed())){
      showCustomProgress(msg, R.layout.process_dialog_ios, cancelable);
    }
  }

  public BaseActivity getBaseActivity() {
    if (getActivity() instanceof BaseActivity) {
      return (BaseActivity) getActivity();
    }
    return null;
  }
}
