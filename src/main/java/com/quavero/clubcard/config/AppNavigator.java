package com.quavero.clubcard.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import sdk.app.base.ActivityRouter;
import sdk.app.base.ResultCallback;
import sdk.app.pay.AlipayManager;
import sdk.app.wechat.WeChatChecker;
import sdk.app.function.AppFunctionCallback;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.controller.navigation.BaseNavigator;
import com.app.baseproduct.dialog.AdLoadDialog;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.form.ConfirmOrderForm;
import com.app.baseproduct.form.PrivilegeForm;
import com.app.baseproduct.form.ShopForm;
import com.app.baseproduct.form.SimpleForm;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.TaoBaoB;
import com.app.baseproduct.model.protocol.ReportP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.utils.MessageUtils;
import com.app.baseproduct.utils.TaoBaoUtils;
import com.app.model.RuntimeData;
import com.app.model.form.Form;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.ClientUrl;
import com.app.util.LogUtil;
import com.app.util.SettingsManager;
import com.app.ui.ToastHelper;
import com.app.wxpay.WxPayManager;
import com.google.gson.Gson;
import com.quavero.clubcard.activity.AccountRechargeActivity;
import com.quavero.clubcard.activity.CategoryActivity;
import com.quavero.clubcard.activity.CommodityCofirmActivity;
import com.quavero.clubcard.activity.CommonPrivilegeActivity;
import com.quavero.clubcard.activity.DiscountActivity;
import com.quavero.clubcard.activity.ExchangeCommodityCofirmActivity;
import com.quavero.clubcard.activity.ExchangeCurrencyListActivity;
import com.quavero.clubcard.activity.ExchangeItemDetailsActivity;
import com.quavero.clubcard.activity.FavourableGasolineListActivity;
import com.quavero.clubcard.activity.GasStationActivity;
import com.quavero.clubcard.activity.JdGetTicketDetailsActivity;
import com.quavero.clubcard.activity.LoginActivateCardActivity;
import com.quavero.clubcard.activity.LoginSelectActivity;
import com.quavero.clubcard.activity.LoginWithPhoneActivity;
import com.quavero.clubcard.activity.MainActivity;
import com.quavero.clubcard.activity.OrderDetailsActivity;
import com.quavero.clubcard.activity.PddGetTicketDetailsActivity;
import com.quavero.clubcard.activity.PrivilegeListActivity;
import com.quavero.clubcard.activity.ProductDetailsActivity;
import com.quavero.clubcard.activity.RechargeOrderListActivity;
import com.quavero.clubcard.activity.RecommandListActivity;
import com.quavero.clubcard.activity.SearchActivity;
import com.quavero.clubcard.activity.SignInActivity;
import com.quavero.clubcard.activity.SpecialOfferDetailsActivity;
import com.quavero.clubcard.activity.SystemMsgActivity;
import com.quavero.clubcard.activity.TaoBaoGetTicketDetailsActivity;
import com.quavero.clubcard.activity.ThirdLoginBindPhoneActivity;
import com.quavero.clubcard.activity.TicketOrderActivity;
import com.quavero.clubcard.activity.ZeroFreeBuyDetailsActivity;
import com.quavero.clubcard.dialog.AdCurrencyDialog;
import com.quavero.clubcard.dialog.CardMemberDialog;
import com.quavero.clubcard.dialog.NoticeRewardDialog;
import com.quavero.clubcard.third.ShareCardDialog;
import com.quavero.clubcard.third.ThirdAuthManager;

import com.ttad.main.sdk.AdSdk;
import com.ttad.main.listener.RewardVideoListener;
import com.ttad.main.mode.AdError;
import com.ttad.main.util.RewardVideoLoader;
import sdk.ad.data.model.AdRewardInfo;
import thirdparty.jd.api.launch.JdLauncher;

import java.io.UnsupportedEncodingException;

public class AppNavigator extends BaseNavigator {

    /**
     * Successful reward report waiting for the video to close, or null when none is waiting. The
     * report callback sets it. It is consumed and cleared by onRewardedVideoAdClosed, or by the
     * report callback itself when the close came first. showRewardVideo and onReward also clear
     * it.
     */
    private ReportP pendingReport;
    /**
     * Set to false only when a close event arrives with no report in hand, which tells a later
     * report callback to run the follow-up at once. It is set back to true when the follow-up runs
     * and when a new video starts. Because it starts true, a report that arrives before the close
     * is only parked in pendingReport.
     */
    private boolean callbackReady = true;

    public void goExchangeProductsDetails(String id, String click_from, String currency, String pid) {
	   BaseForm baseForm = new BaseForm();
	   baseForm.setId(id);
		baseForm.setClick_from(click_from);
		if (!TextUtils.isEmpty(currency)) {
			baseForm.setCurrency(currency);
		}
        if (!TextUtils.isEmpty(pid)) {
            baseForm.setPid(pid);
        }
		goTo(ExchangeItemDetailsActivity.class, baseForm);
    }

    /**
     * The station id travels in the form's generic id field. oil_no is passed through unchecked
     * and may be null. handleUrl calls this only after confirming gas_id is non-empty.
     */
    public void goGasDetail(String station_id, String oil_no) {
        BaseForm form = new BaseForm();
        form.setId(station_id);
        form.setOil_no(oil_no);
        goTo(GasStationActivity.class, form);
    }

    /**
     * Overrides the base hook so the gas-list request opens this app's list activity, with no
     * form.
     */
    @Override
    public void goGasList() {
        goTo(FavourableGasolineListActivity.class);
    }

    public void goProductsDetails(String id, String click_from, String currency, String pid) {
	    BaseForm baseForm = new BaseForm();
	    baseForm.setId(id);
		baseForm.setClick_from(click_from);
		if (!TextUtils.isEmpty(currency)) {
			baseForm.setCurrency(currency);
		}
        if (!TextUtils.isEmpty(pid)) {
            baseForm.setPid(pid);
        }
        goTo(ProductDetailsActivity.class, baseForm);
    }

    /**
     * A null form opens the phone login screen with no extras. Any other form is forwarded
     * unchanged.
     */
    @Override
    public void goToLoginWithPhone(BaseForm form) {
        if (form == null) {
            goTo(LoginWithPhoneActivity.class);
        }else {
            goTo(LoginWithPhoneActivity.class, form);
        }
    }

    /**
     * The base handling runs first. CardRuntimeData is then asked to finish activities up to the
     * one named MainActivity, matched by simple class name, and only then is MainActivity opened
     * with the caller's form.
     */
    @Override
    public void goToMainActivity(BaseForm form) {
        super.goToMainActivity(form);
        CardRuntimeData.getInstance().finishActivityTo(MainActivity.class.getSimpleName());
        goTo(MainActivity.class,form);
    }
    @Override
    public void goToSearch(BaseForm baseForm) {
        goTo(SearchActivity.class,baseForm);
    }

    /**
     * Logout is asynchronous; all cleanup happens in the callback, which runs whatever UserP comes
     * back, null included. Third-party auth is cleared through the current activity if one exists.
     * Every tracked activity is then finished and the login choice screen is opened with
     * isOpenNewTask set, since no tracked activity is meant to remain. Finally TaoBaoUtils is
     * signed out if it reports being authorized.
     */
    @Override
    public void loginOut() {
        AppController.getInstance().logout(new ResultCallback<UserP>() {
            @Override
            public void dataCallback(UserP object) {
                super.dataCallback(object);
                Activity activity = RuntimeData.getInstance().getCurrentActivity();
                if (activity != null) {
                    ThirdAuthManager.getInstance().clear(activity);
                }
                CardRuntimeData.getInstance().finishActivityAll();
                Form form = new BaseForm();
                form.isOpenNewTask = true;
                goTo(LoginSelectActivity.class,form);
                if (TaoBaoUtils.isAuthorized()){
                    TaoBaoUtils.logout(new ResultCallback<Boolean>());
                }
            }
        });
    }

    /**
     * When the session is rejected, this restarts at the login choice screen unless that screen is
     * already current, so repeated calls do not stack copies of it. Third-party auth is cleared
     * for the current activity in both cases. TaoBaoUtils is signed out if authorized, and the
     * base needLogin still runs last with the original message and action.
     */
    @Override
    public void needLogin(String message, String action) {
        Activity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity != null) {
            if (!(activity instanceof LoginSelectActivity)) {
                CardRuntimeData.getInstance().finishActivityAll();
                Form form = new BaseForm();
                form.isOpenNewTask = true;
                goTo(LoginSelectActivity.class,form);
            }
            ThirdAuthManager.getInstance().clear(activity);
        }
        if (TaoBaoUtils.isAuthorized()){
            TaoBaoUtils.logout(new ResultCallback<Boolean>());
        }
        super.needLogin(message, action);
    }



    /**
     * Every link goes through this app's handleUrl first and then through the base implementation
     * with the same url, sid and callback. A path handled here may therefore also be acted on by
     * the superclass.
     */
    @Override
    public void openAppFunction(String url, String sid, AppFunctionCallback callback) {
        handleUrl(url);
        super.openAppFunction(url, sid, callback);
    }

    /**
     * Hands the url straight to JdLauncher with no checks.
     */
    @Override
    public void openJD(String url) {
        JdLauncher.open(url);
    }

    /**
     * Acts only when the current activity is a BaseActivity, because the failure path needs its
     * showToast. requestAuth answers asynchronously. A non-null result moves on to authorize with
     * the captured activity and the currency. A null result signs TaoBaoUtils out with a null
     * callback and shows a failure toast, but only if the activity is still alive by then.
     */
    public void taoBaoUnionThird(final String currency) {
        Activity topActivity = RuntimeData.getInstance().getCurrentActivity();
        if (topActivity != null){
            if (topActivity instanceof BaseActivity){
                final BaseActivity activity = (BaseActivity) topActivity;
                TaoBaoUtils.requestAuth(new ResultCallback<TaoBaoB>(){
                    @Override
                    public void dataCallback(TaoBaoB object) {
                        super.dataCallback(object);
                        if (object != null){
                            TaoBaoUtils.authorize(activity,currency);
                        }else {
                            TaoBaoUtils.logout(null);
                            if (activity != null){
                                if (!activity.isDestroyed() && !activity.isFinishing()){
                                    activity.showToast("授权失败");
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Adds nothing to the base behavior; the sid and callback are forwarded unchanged.
     */
    @Override
    public void updateSid(String sid, AppFunctionCallback callback) {
        super.updateSid(sid, callback);
    }

    private void handleUrl(String url) {
        String path = url;
        LogUtil.d("url_router","app"+url);
        // ClientUrl is built from the full url so getQuery can read parameters; the switch below
        // uses only the path.
        ClientUrl clientUrl = new ClientUrl(url);
        // split takes a regex, so "?" is escaped. Only the part before the first "?" is kept, and
        // a url without "?" is matched whole.
        if (url.contains("?")) {
            String[] strings = url.split("\\?");
            path = strings[0];
        }
        // Matching uses String equality, so a trailing slash, different letter case or a fragment
        // sends the link to default.
        switch (path) {
            case "app://cars/list":
                goGasList();
                break;
            case "app://cars/detail":
                // Nothing opens without gas_id. oil_no may be absent and is passed as whatever
                // getQuery returns.
                if (!TextUtils.isEmpty(clientUrl.getQuery("gas_id"))){
                    goGasDetail(clientUrl.getQuery("gas_id"),clientUrl.getQuery("oil_no"));
                }
                break;
            case "app://coupons/list":
                // category_id becomes the form id for the discount list. If it is missing or
                // empty, the link is ignored.
                String coupons_id = clientUrl.getQuery("category_id");
                if (!TextUtils.isEmpty(coupons_id)) {
                    BaseForm form = new BaseForm();
                    form.setId(coupons_id);
                    goTo(DiscountActivity.class, form);
                }
                break;
            case "app://products/search":
                goTo(SearchActivity.class);
                break;
            case "app://floor_detail":
                // floor_config_id is carried as the form id. The link is ignored without it.
                String floor_detail_id = clientUrl.getQuery("floor_config_id");
                if (!TextUtils.isEmpty(floor_detail_id)) {
                    BaseForm baseForm = new BaseForm();
                    baseForm.setId(floor_detail_id);
                    goTo(RecommandListActivity.class, baseForm);
                }
                break;
            case "app://self_coupons/detail":
                // The four values are read up front. pid and currency are set only when non-empty,
                // while id and click_from are set as they are, null included. The screen is opened
                // through openSpecialOffer.
                String id = clientUrl.getQuery("id");
                String click_from = clientUrl.getQuery("click_from");
                String currency = clientUrl.getQuery("currency");
                String pid = clientUrl.getQuery("pid");
                BaseForm baseForm = new BaseForm();
                baseForm.setId(id);
                if (!TextUtils.isEmpty(pid)){
                    baseForm.setPid(pid);
                }
                baseForm.setClick_from(click_from);
                if (!TextUtils.isEmpty(currency)) {
                    baseForm.setCurrency(currency);
                }
                openSpecialOffer(baseForm);
                break;
            case "app://products/self_product_detail":
                goProductsDetails(clientUrl.getQuery("id"),clientUrl.getQuery("click_from"),clientUrl.getQuery("currency"),clientUrl.getQuery("pid"));
                break;
            case "app://union_coupons/detail":
                // Unlike the self coupon case, all four values are set unconditionally, so absent
                // parameters reach the form as whatever getQuery returns.
                String union_coupon_id = clientUrl.getQuery("id");
                String union_coupon_click_from = clientUrl.getQuery("click_from");
                String union_coupon_currency = clientUrl.getQuery("currency");
                String union_coupon_pid = clientUrl.getQuery("pid");
                BaseForm unionBaseForm = new BaseForm();
                unionBaseForm.setId(union_coupon_id);
                unionBaseForm.setCurrency(union_coupon_currency);
                unionBaseForm.setPid(union_coupon_pid);
                unionBaseForm.setClick_from(union_coupon_click_from);
                goTo(TaoBaoGetTicketDetailsActivity.class, unionBaseForm);
                break;
            // Five paths share one branch that returns to MainActivity and selects a tab. The
            // activities above MainActivity are finished first. Then an Intent with the action
            // "action.app.current.tab" is sent through ActivityRouter, with the tab index in the
            // form's type.
            case "app://users/profile":
            case "app://oil_list":
            case "app://shopping_mall":
            case "app://duke_privilege":
            case "app://home":
                CardRuntimeData.getInstance().finishActivityTo(MainActivity.class.getSimpleName());
                Intent intent = new Intent("action.app.current.tab");
                BaseForm form = new BaseForm();
                int type = 0;
                if (TextUtils.equals(path, "app://shopping_mall")) {
                    type = 2;
                } else if (TextUtils.equals(path, "app://duke_privilege")) {
                    type = 1;
                } else if (TextUtils.equals(path, "app://oil_list")) {
                    type = 3;
                } else if (TextUtils.equals(path, "app://users/profile")) {
                    type = 4;
                }
                form.setType(type);
                ActivityRouter.getInstance().navigate(intent,form);
                break;
            case "app://privilege/list":
                // Both floor_config_id and model_type are required, or nothing opens. The id is
                // optional and is set even when null.
                String privilege_id = clientUrl.getQuery("id");
                String floor_config_id = clientUrl.getQuery("floor_config_id");
                String model_type = clientUrl.getQuery("model_type");
                if (!TextUtils.isEmpty(floor_config_id) && !TextUtils.isEmpty(model_type)) {
                    PrivilegeForm privilegeForm = new PrivilegeForm();
                    privilegeForm.setId(privilege_id);
                    privilegeForm.setFloor_config_id(floor_config_id);
                    privilegeForm.setModel_type(model_type);
                    goTo(PrivilegeListActivity.class, privilegeForm);
                }
                break;
            case "app://card_share":
                // Shares from the current activity with the share source fixed to "1". Unlike
                // card_share_v2, there is no finishing or destroyed check before show.
                if (RuntimeData.getInstance().getCurrentActivity() != null) {
                    ShareCardDialog dialog = new ShareCardDialog(RuntimeData.getInstance().getCurrentActivity());
                    dialog.setShareSource("1");
                    dialog.show();
                }
                break;
            case "app://users/third_auth":
                // The currency and activity are final because the authorize callback lambda
                // captures them. The return statements leave handleUrl entirely, which here has
                // the same effect as break.
                final String s_currency = clientUrl.getQuery("currency");
                final Activity activity = RuntimeData.getInstance().getCurrentActivity();
                if (activity == null) {
                    return;
                }
                //验证是否安装微信
                WeChatChecker checker = WeChatChecker.getInstance(activity);
                if (!checker.isInstalled()) {
                    ToastHelper.getInstance().show(activity, "你还未安装微信");
                    return;
                }
                // The currency is stored on ThirdAuthManager only when present, so an earlier
                // value stays in place otherwise.
                if (!TextUtils.isEmpty(s_currency)) {
                    ThirdAuthManager.getInstance().setCurrency(s_currency);
                }
                // The callback acts only on a non-null result with error 0. If it has a non-empty
                // url, that url is opened. Otherwise a non-empty js_callback_fun is run in the
                // page, but only when the captured activity is a WebActivity with a WebView. The
                // success toast shows for error 0 whichever path ran; non-zero errors are silent.
                ThirdAuthManager.getInstance().authorize(activity, (requestType, object) -> {
                    if (object != null) {
                        int error = object.getInteger("error");
                        String authUrl = object.getString("url");
                        String js_callback_fun = object.getString("js_callback_fun");
                        if (error == 0) {
                            if (!TextUtils.isEmpty(authUrl)) {
                                CommonUtils.openUrl(authUrl);
                            } else {
                                if (!TextUtils.isEmpty(js_callback_fun)){
                                    if (activity != null){
                                        if (activity instanceof WebActivity){
                                            WebView webView = ((WebActivity) activity).getWebView();
                                            if (webView != null){
                                                // The "javascript:" prefix makes loadUrl evaluate
                                                // the text as script in the current page instead of
                                                // navigating.
                                                webView.loadUrl("javascript:"+js_callback_fun);
                                            }
                                        }
                                    }
                                }
                            }
                            ToastHelper.getInstance().show(activity, "授权成功");
                        }
                    }
                },"app://users/third_auth");
                break;
            case "app://back":
                // Finishes the current screen unless it is MainActivity, so this link never closes
                // the main screen.
                Activity back_activity = RuntimeData.getInstance().getCurrentActivity();
                if (back_activity != null){
                    if (!(back_activity instanceof MainActivity)){
                        back_activity.finish();
                    }
                }
                break;
            case "app://self_product_list":
                // All four values go into a ShopForm unconditionally, absent ones included, and
                // open the category list.
                String floor_name = clientUrl.getQuery("floor_name");
                String self_floor_config_id = clientUrl.getQuery("floor_config_id");
                String self_pid = clientUrl.getQuery("pid");
                String self_currency = clientUrl.getQuery("currency");
                ShopForm shopForm = new ShopForm();
                shopForm.setFloor_name(floor_name);
                shopForm.setPid(self_pid);
                shopForm.setCurrency(self_currency);
                shopForm.setFloor_config_id(self_floor_config_id);
                goTo(CategoryActivity.class,shopForm);
                break;
            case "app://order_products/straight":
                goTo(RechargeOrderListActivity.class);
                break;
            case "app://products/search_list":
                // The keyword travels in the form's nickname field. Nothing opens without
                // key_word, while currency and union_type are passed as they are. The call goes
                // through goToSearch, so that override decides the target.
                String keyword = clientUrl.getQuery("key_word");
                String list_currency = clientUrl.getQuery("currency");
                String list_union_type = clientUrl.getQuery("union_type");
                if (!TextUtils.isEmpty(keyword)) {
                    BaseForm form_search = new BaseForm();
                    form_search.setNickname(keyword);
                    form_search.setCurrency(list_currency);
                    form_search.setUnion_type(list_union_type);
                    goToSearch(form_search);
                }
                break;
            case "app://union_third_auth":
                // Only the exact value "taobao" is handled; any other union_third_name is ignored.
                String union_third_name = clientUrl.getQuery("union_third_name");
                String union_currency = clientUrl.getQuery("currency");
                if (TextUtils.equals(union_third_name,"taobao")){
                    taoBaoUnionThird(union_currency);
                }
                break;
            case "app://products/coupon_straight_list":
                // brand_id and currency are each set only when non-empty. The recharge screen
                // opens even when both are absent.
                String brand_id = clientUrl.getQuery("brand_id");
                String straight_coupon_curr = clientUrl.getQuery("currency");
                BaseForm straight_coupon_form = new BaseForm();
                if (!TextUtils.isEmpty(brand_id)){
                    straight_coupon_form.setBrand_id(brand_id);
                }
                if (!TextUtils.isEmpty(straight_coupon_curr)){
                    straight_coupon_form.setCurrency(straight_coupon_curr);
                }
                goTo(AccountRechargeActivity.class,straight_coupon_form);
                break;
            case "app://common_privilege_list":
                goTo(CommonPrivilegeActivity.class);
                break;
            case "app://messages/list":
                // Without a currency the message list opens with no form; otherwise a form
                // carrying only the currency is passed.
                String msg_list_curr = clientUrl.getQuery("currency");
                if (TextUtils.isEmpty(msg_list_curr)){
                    goTo(SystemMsgActivity.class);
                }else {
                    BaseForm msg_list_form = new BaseForm();
                    msg_list_form.setCurrency(msg_list_curr);
                    goTo(SystemMsgActivity.class,msg_list_form);
                }
                break;
            case "app://users/new":
                // Finishes every tracked activity and opens the login choice screen with no form.
                // Unlike loginOut and needLogin, isOpenNewTask is not set here.
                CardRuntimeData.getInstance().finishActivityAll();
                goTo(LoginSelectActivity.class);
                break;
            case "app://users/logout":
                // Runs the same logout flow as loginOut, including its asynchronous cleanup.
                loginOut();
                break;
            case "app://card_share_v2":
                // share_source is required; without it no dialog is built. The dialog takes a
                // fresh getCurrentActivity. The currency is set only when non-empty, and show runs
                // only while the activity is alive.
                Activity card_share_v2_activity = RuntimeData.getInstance().getCurrentActivity();
                if (card_share_v2_activity != null){
                    String shareSource = clientUrl.getQuery("share_source");
                    if (!TextUtils.isEmpty(shareSource)){
                        ShareCardDialog dialog = new ShareCardDialog(RuntimeData.getInstance().getCurrentActivity());
                        dialog.setShareSource(shareSource);
                        String card_share_curr = clientUrl.getQuery("currency");
                        if (!TextUtils.isEmpty(card_share_curr)){
                            dialog.setCurrency(card_share_curr);
                        }
                        if (!card_share_v2_activity.isFinishing() && !card_share_v2_activity.isDestroyed()){
                            dialog.show();
                        }
                    }
                }
                break;
            case "app://score_system/sign_in":
                goTo(SignInActivity.class);
                break;
            case "app://score_system/exchange_product_detail":
                goExchangeProductsDetails(clientUrl.getQuery("id"),clientUrl.getQuery("click_from"),clientUrl.getQuery("currency"),clientUrl.getQuery("pid"));
                break;
            case "app://web_shop/confirm_order":
                // All four values are copied unparsed, json_data included, and the confirm screen
                // receives them as strings.
                String sku_id = clientUrl.getQuery("sku_id");
                String num = clientUrl.getQuery("num");
                String json_data = clientUrl.getQuery("json_data");
                String confirm_order_currency = clientUrl.getQuery("currency");
                ConfirmOrderForm confirm_order_form = new ConfirmOrderForm();
                confirm_order_form.setNum(num);
                confirm_order_form.setSku_id(sku_id);
                confirm_order_form.setCurrency(confirm_order_currency);
                confirm_order_form.setJson_data(json_data);
                goTo(CommodityCofirmActivity.class,confirm_order_form);
                break;
            case "app://web_shop/active_confirm_order":
                // Reads the same four fields as web_shop/confirm_order but opens the exchange
                // confirm screen instead.
                String ac_sku_id = clientUrl.getQuery("sku_id");
                String ac_num = clientUrl.getQuery("num");
                String ac_json_data = clientUrl.getQuery("json_data");
                String ac_confirm_order_currency = clientUrl.getQuery("currency");
                ConfirmOrderForm ac_order_form = new ConfirmOrderForm();
                ac_order_form.setNum(ac_num);
                ac_order_form.setSku_id(ac_sku_id);
                ac_order_form.setCurrency(ac_confirm_order_currency);
                ac_order_form.setJson_data(ac_json_data);
                goTo(ExchangeCommodityCofirmActivity.class,ac_order_form);
                break;
            case "app://web_shop/order_detail":
                // order_no is required; the SimpleForm carries only that value.
                String order_no = clientUrl.getQuery("order_no");
                if (!TextUtils.isEmpty(order_no)){
                    SimpleForm simpleForm = new SimpleForm();
                    simpleForm.setOrder_no(order_no);
                    goTo(OrderDetailsActivity.class,simpleForm);
                }
                break;
            case "app://order_products/coupon":
                goTo(TicketOrderActivity.class);
                break;
            case "app://union_products/jd_product_detail":
                // Uses the same rule as the self coupon case: pid and currency only when
                // non-empty, id and click_from always. The target is the jd ticket detail screen.
                String jd_id = clientUrl.getQuery("id");
                String jd_click_from = clientUrl.getQuery("click_from");
                String jd_currency = clientUrl.getQuery("currency");
                String jd_pid = clientUrl.getQuery("pid");
                BaseForm jd_baseForm = new BaseForm();
                jd_baseForm.setId(jd_id);
                if (!TextUtils.isEmpty(jd_pid)){
                    jd_baseForm.setPid(jd_pid);
                }
                jd_baseForm.setClick_from(jd_click_from);
                if (!TextUtils.isEmpty(jd_currency)) {
                    jd_baseForm.setCurrency(jd_currency);
                }
                goTo(JdGetTicketDetailsActivity.class, jd_baseForm);
                break;
            case "app://union_products/pdd_product_detail":
                // Builds the same form as the jd case but opens the pdd ticket detail screen.
                String pdd_id = clientUrl.getQuery("id");
                String pdd_click_from = clientUrl.getQuery("click_from");
                String pdd_currency = clientUrl.getQuery("currency");
                String pdd_pid = clientUrl.getQuery("pid");
                BaseForm pdd_baseForm = new BaseForm();
                pdd_baseForm.setId(pdd_id);
                if (!TextUtils.isEmpty(pdd_pid)){
                    pdd_baseForm.setPid(pdd_pid);
                }
                pdd_baseForm.setClick_from(pdd_click_from);
                if (!TextUtils.isEmpty(pdd_currency)) {
                    pdd_baseForm.setCurrency(pdd_currency);
                }
                goTo(PddGetTicketDetailsActivity.class, pdd_baseForm);
                break;
            case "app://score_system/product_list":
                goTo(ExchangeCurrencyListActivity.class);
                break;
            case "app://union_coupons/tbk_zero_buy_detail":
                // Like union_coupons/detail, all four values are set unconditionally before
                // opening the zero-buy detail screen.
                String zr_id = clientUrl.getQuery("id");
                String zr_click_from = clientUrl.getQuery("click_from");
                String zr_currency = clientUrl.getQuery("currency");
                String zr_pid = clientUrl.getQuery("pid");
                BaseForm zr_baseForm = new BaseForm();
                zr_baseForm.setId(zr_id);
                zr_baseForm.setCurrency(zr_currency);
                zr_baseForm.setPid(zr_pid);
                zr_baseForm.setClick_from(zr_click_from);
                goTo(ZeroFreeBuyDetailsActivity.class, zr_baseForm);
                break;
            case "app://sign_in/toast_v2":
                // Ignored unless CommonUtils reports a logged-in user. The eight query values are
                // handed to AdCurrencyDialog's constructor in the order shown, and type is read as
                // the video type. The dialog is built only while the current activity is alive.
                if (CommonUtils.isLogin()){
                    LogUtil.d("url_router","url:"+url);
                    String title = clientUrl.getQuery("title");
                    String desc = clientUrl.getQuery("desc");
                    String reward = clientUrl.getQuery("reward");
                    String buttonText = clientUrl.getQuery("button");
                    String button_url = clientUrl.getQuery("url");
                    String ad_id = clientUrl.getQuery("ad_id");
                    String ad_currency = clientUrl.getQuery("currency");
                    String video_type = clientUrl.getQuery("type");
                    Activity sign_in_toast_activity = RuntimeData.getInstance().getCurrentActivity();
                    if (sign_in_toast_activity != null && !sign_in_toast_activity.isFinishing() && !sign_in_toast_activity.isDestroyed()){
                        AdCurrencyDialog adCurrencyDialog = new AdCurrencyDialog(sign_in_toast_activity,title,desc,reward,buttonText,button_url,video_type,ad_id,ad_currency);
                        adCurrencyDialog.show();
                    }
                }
                break;
            case "app://reward_video_v2":
                // Starts the reward-video flow only for a logged-in user. Both the parsed
                // ClientUrl and the raw url are passed on, the latter only for logging.
                if (CommonUtils.isLogin()){
                    showRewardVideo(clientUrl,url);
                }
                break;
            case "app://messages/remind":
                // Passes RuntimeData's context rather than the current activity, so no activity
                // check is made here.
                MessageUtils.remind(RuntimeData.getInstance().getContext());
                break;
            case "app://notice/reward":
                // The four text values are applied through setters after construction. Any of them
                // may be null when the parameter is absent.
                Activity notice_reward_activity = RuntimeData.getInstance().getCurrentActivity();
                if (notice_reward_activity != null && !notice_reward_activity.isFinishing() && !notice_reward_activity.isDestroyed()){
                    String notice_title = clientUrl.getQuery("title");
                    String notice_reward_content = clientUrl.getQuery("content");
                    String notice_reward_content_end = clientUrl.getQuery("content_end");
                    String notice_reward_button_text = clientUrl.getQuery("button_text");
                    NoticeRewardDialog noticeRewardDialog = new NoticeRewardDialog(notice_reward_activity);
                    noticeRewardDialog.setTitle(notice_title);
                    noticeRewardDialog.setContent(notice_reward_content);
                    noticeRewardDialog.setContentEnd(notice_reward_content_end);
                    noticeRewardDialog.setButtonText(notice_reward_button_text);
                    noticeRewardDialog.show();
                }
                break;
            case "app://users/no_activate_choice_view":
                // Navigates by class with a null form, so the activation screen gets no extras.
                ActivityRouter.getInstance().navigate(LoginActivateCardActivity.class,null);
                break;
            case "app://users/buy_card_popup":
                Activity buy_card_popup = RuntimeData.getInstance().getCurrentActivity();
                if (buy_card_popup != null && !buy_card_popup.isFinishing() && !buy_card_popup.isDestroyed()){
                    // Built only while the current activity is alive; it takes no values from the
                    // link.
                    CardMemberDialog memberDialog = new CardMemberDialog(buy_card_popup);
                    memberDialog.show();
                }
                break;
            case "app://users/update_mobile":
                // Opens the phone-binding screen by class with a null form.
                ActivityRouter.getInstance().navigate(ThirdLoginBindPhoneActivity.class,null);
                break;
            case "app://home/refresh":
                // Acts only when the current activity is a BaseActivity. The unbraced if guards
                // just the toast of the title parameter. Finishing every activity and reopening
                // MainActivity in a new task run even when that activity is already finishing.
                Activity home_refresh_act = RuntimeData.getInstance().getCurrentActivity();
                if (home_refresh_act != null){
                    if (home_refresh_act instanceof BaseActivity){
                        BaseActivity baseActivity = (BaseActivity) home_refresh_act;
                        if (!baseActivity.isDestroyed() && !baseActivity.isFinishing())
                        baseActivity.showToast(clientUrl.getQuery("title"));
                        CardRuntimeData.getInstance().finishActivityAll();
                        Form form1 = new BaseForm();
                        form1.isOpenNewTask = true;
                        goTo(MainActivity.class,form1);
                    }
                }

                break;
            case "app://calendar/write_memo":
                // before_remind_second goes through Integer.parseInt, so a missing or non-numeric
                // value throws NumberFormatException out of handleUrl. The arguments are passed as
                // title, remark, start_at and seconds, which is not the order they are read in.
                String write_memo_title = clientUrl.getQuery("title");
                String write_memo_start_at = clientUrl.getQuery("start_at");
                String write_memo_before_remind_second = clientUrl.getQuery("before_remind_second");
                String write_memo_remark = clientUrl.getQuery("remark");
                Activity write_memo_activity = RuntimeData.getInstance().getCurrentActivity();
                if (write_memo_activity != null){
                    if (write_memo_activity instanceof BaseActivity){
                        BaseActivity baseActivity = (BaseActivity) write_memo_activity;
                        if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()){
                            baseActivity.addCalendarMemo(write_memo_title,write_memo_remark,write_memo_start_at,Integer.parseInt(write_memo_before_remind_second));
                        }
                    }
                }
                break;
            case "app://report/steps":
                // Sends the step count stored under "current_steps" together with
                // CardRuntimeData's is_report_step flag. Any non-null result has its error_reason
                // shown as a toast on the current BaseActivity, whether the report succeeded or
                // not. No finishing check is made here.
                int current_step = SettingsManager.getInstance().getInt("current_steps");
                AppController.getInstance().reportSteps(current_step,CardRuntimeData.getInstance().is_report_step, new ResultCallback<GeneralResultP>(){
                    @Override
                    public void dataCallback(GeneralResultP object) {
                        super.dataCallback(object);
                        if (object != null){
                            Activity activity = RuntimeData.getInstance().getCurrentActivity();
                            if (activity != null){
                                if (activity instanceof BaseActivity){
                                    ((BaseActivity)activity).showToast(object.getError_reason());
                                }
                            }
                        }
                    }
                });
                break;
            case "app://m/payments/pay":
                // pay_info is Base64 text decoded with NO_WRAP, read as UTF-8, and parsed by Gson
                // into PaymentsP. A payment_type of "alipay_sdk" or "weixin" picks the manager;
                // any other type is ignored. Only UnsupportedEncodingException is caught, so
                // malformed Base64 or JSON escapes as an unchecked exception.
                String payStr = clientUrl.getQuery("pay_info");
                try {
                    String jsonData = new String(Base64.decode(payStr,Base64.NO_WRAP),"utf-8");
                    LogUtil.info("jt----->"+jsonData);
                    PaymentsP p = new Gson().fromJson(jsonData,PaymentsP.class);
                    String payment_type = p.getPayment_type();
                    if (TextUtils.equals(payment_type,"alipay_sdk")){
                        AlipayManager.getInstance().pay(p);
                    }else if (TextUtils.equals(payment_type,"weixin")){
                        WxPayManager.getInstance().pay(p);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            default:
                if (url.startsWith("app://")){
                    Activity default_activity = RuntimeData.getInstance().getCurrentActivity();
                    if (default_activity != null){
                        if (default_activity instanceof BaseActivity){
                            BaseActivity baseActivity = (BaseActivity) default_activity;
                            if (!baseActivity.isDestroyed() && !baseActivity.isFinishing()){
                                baseActivity.showToast("不支持此功能，请升级最新版本");
                            }
                        }
                    }
                }
        }
    }


    private void openSpecialOffer(BaseForm form) {
        goTo(SpecialOfferDetailsActivity.class, form);
    }


    /**
     * Relies on a current activity: it is dereferenced without a null check, so a call with no
     * foreground activity throws. A loading dialog is shown, and a RewardVideoLoader is set up
     * with ad_id and a listener that reports play start, clicks, failures and rewards. Across the
     * reward and close callbacks the listener coordinates pendingReport and callbackReady so the
     * follow-up runs once.
     */
    private void showRewardVideo(ClientUrl clientUrl,String url){
        // Drop any report and close state left from an earlier video so its follow-up cannot fire
        // when this video closes, and this video's report waits for its own close.
        pendingReport = null;
        callbackReady = true;
        LogUtil.d("url_router","url:"+url);
        // Final so the listener and its report callbacks can capture them; every AdController
        // report carries the same currency and ad_id.
        final String currency = clientUrl.getQuery("currency");
        final String ad_id = clientUrl.getQuery("ad_id");
        final Activity activity = RuntimeData.getInstance().getCurrentActivity();
        // The loading dialog stays up until play starts or loading fails; each dismissal is
        // guarded by isShowing and the activity being alive.
        final Dialog loadDialog = new AdLoadDialog(activity);
        if (!activity.isDestroyed() && !activity.isFinishing()){
            loadDialog.show();
        }
        RewardVideoLoader rewardVideoLoader = new RewardVideoLoader(activity);
        rewardVideoLoader.setAdId(ad_id);
        rewardVideoLoader.setAdListener(new RewardVideoListener() {
            @Override
            public void onRewardedVideoAdFailed(AdError error) {
                LogUtil.info("jt--->", "onRewardedVideoAdFailed");
                if (loadDialog != null) {
                    if (loadDialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
                        loadDialog.dismiss();
                    }
                }
                AppController.getInstance().reportAdFailed("reward_video_ad", ad_id, "3", String.valueOf(error.getCode()), error.getMessage(), new ResultCallback<GeneralResultP>());
            }

            @Override
            public void onReward(AdRewardInfo adInfo) {
                LogUtil.info("jt--->","onReward");
                pendingReport = null;
                AppController.getInstance().reportAdReward("reward_video_ad", "3", currency, ad_id, adInfo.getRewardType(), adInfo.getRewardCount(),new ResultCallback<ReportP>(){
                    @Override
                    public void dataCallback(ReportP report) {
                        super.dataCallback(report);
                        if (report != null){
                            if (report.isErrorNone()){
                                pendingReport = report;
                                // The ad was already closed, so the reward callback runs here
                                if (!callbackReady){
                                    // A callback url takes precedence. The script function runs
                                    // only if no url is given and the activity is a WebActivity
                                    // with a WebView.
                                    if (!TextUtils.isEmpty(pendingReport.getCallback_url())) {
                                        CommonUtils.openUrl(pendingReport.getCallback_url());
                                    } else {
                                        if (!TextUtils.isEmpty(pendingReport.getCallback_fun())) {
                                            if (activity != null) {
                                                if (activity instanceof WebActivity){
                                                    WebView webView =  ((WebActivity) activity).getWebView();
                                                    if (webView != null){
                                                        webView.loadUrl("javascript:"+pendingReport.getCallback_fun());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Resetting both stops a later close event from running the
                                    // same follow-up a second time.
                                    callbackReady = true;
                                    pendingReport = null;
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onRewardedVideoAdPlayClicked(AdRewardInfo adInfo) {
                LogUtil.info("jt--->", "onRewardedVideoAdPlayClicked");
                AppController.getInstance().reportAdClick("reward_video_ad", "3", currency, ad_id, adInfo.getRewardType(), adInfo.getRewardCount(),new ResultCallback<GeneralResultP>());
            }

            @Override
            public void onRewardedVideoAdPlayStart(AdRewardInfo adInfo) {
                LogUtil.info("jt--->","onRewardedVideoAdPlayStart");
                if (loadDialog != null) {
                    if (loadDialog.isShowing() && !activity.isDestroyed() && !activity.isFinishing()) {
                        loadDialog.dismiss();
                    }
                }
                AppController.getInstance().reportAdPlayStart("reward_video_ad","3",currency,ad_id,adInfo.getRewardType(), adInfo.getRewardCount(),new ResultCallback<GeneralResultP>());
            }

            @Override
            public void onRewardedVideoAdClosed(AdRewardInfo adInfo) {
                LogUtil.info("jt--->","onRewardedVideoAdClosed");
                if (pendingReport != null){
                    callbackReady = true;
                    if (!TextUtils.isEmpty(pendingReport.getCallback_url())) {
                        CommonUtils.openUrl(pendingReport.getCallback_url());
                    } else {
                        if (!TextUtils.isEmpty(pendingReport.getCallback_fun())) {
                            if (activity != null) {
                                if (activity instanceof WebActivity){
                                    WebView webView =  ((WebActivity) activity).getWebView();
                                    if (webView != null){
                                        webView.loadUrl("javascript:"+pendingReport.getCallback_fun());
                                    }
                                }
                            }
                        }
                    }
                    pendingReport = null;
                }else {
                    callbackReady = false;
                }
            }
        });
    }

    /**
     * Initializes AdSdk with the app id from CommonUtils first and the supplied appId second.
     */
    @Override
    protected void initAdSdk(String appId) {
        AdSdk.init(CommonUtils.getAppId(),appId);
    }
}
