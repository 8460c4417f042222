package com.quavero.clubcard;

import static com.app.baseproduct.utils.CommonUtils.jumpUrl;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.*;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.CalendarContract;
import android.widget.TextView;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.controller.navigation.BaseNavigator;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.bean.TaoBaoB;
import com.app.wxpay.WxPayManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.quavero.clubcard.activity.DiscountActivity;
import com.quavero.clubcard.activity.MainActivity;
import com.quavero.clubcard.dialog.AdCurrencyDialog;
import com.quavero.clubcard.dialog.CardMemberDialog;
import com.quavero.clubcard.dialog.NoticeRewardDialog;
import com.quavero.clubcard.third.ShareCardDialog;
import com.ttad.main.sdk.AdSdk;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.*;

import backend.BackendServer;
import sdk.app.base.ActivityRouter;
import sdk.app.pay.AlipayManager;
import thirdparty.jd.api.launch.JdLauncher;
import thirdparty.taobao.TaoBaoLogin;

/** The app:// links, opened as the app opens them (CommonUtils.jumpUrl). */
@RunWith(RobolectricTestRunner.class)
public class AppLinksTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started anew for each test; its received requests can be read back by path.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend("sid_card");
    }

    @After
    public void tearDown() {
        // Settles before stopping, so requests still running do not hit a stopped server.
        TestSupport.settle();
        server.stop();
    }

    @Test
    public void formLinksOpenTheirScreensWithTheFormTheyBuild() {
        DiscountActivity host = host();
        // Each row pairs a link with what it must open, as describe prints it, or with null when a
        // required parameter is missing and nothing starts. Empty parameters are kept or dropped
        // per link, as the currency rows show. key_word arrives URL-decoded as nickname.
        String[][] routes = {
                {"cars/list", "FavourableGasolineList"},
                {"cars/detail?gas_id=5&oil_no=92", "GasStation BaseForm{id=5, oil_no=92}"},
                {"cars/detail?oil_no=92", null},
                {"coupons/list?category_id=3", "Discount BaseForm{id=3}"},
                {"coupons/list", null},
                {"products/search", "Search"},
                {"floor_detail?floor_config_id=8", "RecommandList BaseForm{id=8}"},
                {"floor_detail", null},
                {"self_coupons/detail?id=1&click_from=home&pid=p&currency=", "SpecialOfferDetails BaseForm{click_from=home, id=1, pid=p}"},
                {"products/self_product_detail?id=3&currency=c&pid=", "ProductDetails BaseForm{currency=c, id=3}"},
                {"union_coupons/detail?id=2&currency=&click_from=f", "TaoBaoGetTicketDetails BaseForm{click_from=f, currency=, id=2}"},
                {"privilege/list?id=9&floor_config_id=7&model_type=1", "PrivilegeList PrivilegeForm{floor_config_id=7, id=9, model_type=1}"},
                {"privilege/list?floor_config_id=7", null},
                {"self_product_list?floor_name=A&floor_config_id=4&pid=p&currency=c", "Category ShopForm{currency=c, floor_config_id=4, floor_name=A, pid=p}"},
                {"order_products/straight", "RechargeOrderList"},
                {"products/search_list?key_word=%E8%A2%9C&union_type=4", "Search BaseForm{nickname=袜, union_type=4}"},
                {"products/search_list?union_type=4", null},
                {"products/coupon_straight_list?brand_id=b&currency=", "AccountRecharge BaseForm{brand_id=b}"},
                {"common_privilege_list", "CommonPrivilege"},
                {"messages/list", "SystemMsg"},
                {"messages/list?currency=c", "SystemMsg BaseForm{currency=c}"},
                {"score_system/sign_in", "SignIn"},
                {"score_system/exchange_product_detail?id=1&click_from=x&pid=p", "ExchangeItemDetails BaseForm{click_from=x, id=1, pid=p}"},
                {"web_shop/confirm_order?sku_id=s&num=2&json_data=j&currency=c", "CommodityCofirm ConfirmOrderForm{currency=c, json_data=j, num=2, sku_id=s}"},
                {"web_shop/active_confirm_order?sku_id=s&num=1", "ExchangeCommodityCofirm ConfirmOrderForm{num=1, sku_id=s}"},
                {"web_shop/order_detail?order_no=N1", "OrderDetails SimpleForm{order_no=N1}"},
                {"web_shop/order_detail", null},
                {"order_products/coupon", "TicketOrder"},
                {"union_products/jd_product_detail?id=1&currency=", "JdGetTicketDetails BaseForm{id=1}"},
                {"union_products/pdd_product_detail?id=2&pid=p", "PddGetTicketDetails BaseForm{id=2, pid=p}"},
                {"score_system/product_list", "ExchangeCurrencyList"},
                {"union_coupons/tbk_zero_buy_detail?id=3&pid=", "ZeroFreeBuyDetails BaseForm{id=3, pid=}"},
                {"users/no_activate_choice_view", "LoginActivateCard"},
                {"users/update_mobile", "ThirdLoginBindPhone"},
                {"url://m/x?a=1", web("/m/x?a=1")},
                {"https://example.com/a", "Web WebForm{url=https://example.com/a}"},
                {"users/new", "LoginSelect"},
        };
        for (String[] route : routes) {
            jumpUrl(route[0].contains("://") ? route[0] : "app://" + route[0]);
            // The link itself is the assertion message, so a failure names the failing row.
            assertEquals(route[0], route[1], describe(next()));
        }
        // At least one of the links finished the hosting DiscountActivity.
        assertTrue(host.isFinishing());
    }

    @Test
    public void tabLinksUnwindToMainActivityAndSelectTheirTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        String[] links = {"home", "duke_privilege", "shopping_mall", "oil_list", "users/profile"};
        // Walks the tabs from 4 down to 0, each time with a fresh screen on top. The tab link
        // finishes that screen and starts an intent that resolves to MainActivity. Handed to
        // newIntent, it selects the tab at the link's index.
        for (int tab = 4; tab >= 0; tab--) {
            DiscountActivity top = host();
            jumpUrl("app://" + links[tab]);
            assertTrue(top.isFinishing());
            Intent intent = next();
            assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            main.newIntent(intent);
            assertEquals(tab, main.get().getCurrentTab());
        }
        ActivityController<DiscountActivity> top = Robolectric.buildActivity(DiscountActivity.class).setup();
        // With a separate screen on top, back finishes that screen.
        jumpUrl("app://back");
        assertTrue(top.get().isFinishing());
        top.pause().stop().destroy();
        main.pause().resume();
        // With only MainActivity left and resumed, back leaves it open.
        jumpUrl("app://back");
        assertFalse(main.get().isFinishing());
        jumpUrl("app://no/such/link");
        // An unknown link only shows a toast.
        assertEquals("不支持此功能，请升级最新版本", ShadowToast.getTextOfLatestToast());
        // The title parameter arrives decoded as the toast text. The link then finishes
        // MainActivity and starts it again as a new task, as the expected form with isOpenNewTask
        // shows.
        jumpUrl("app://home/refresh?title=%E5%88%B7%E6%96%B0");
        assertEquals("刷新", ShadowToast.getTextOfLatestToast());
        assertTrue(main.get().isFinishing());
        assertEquals("Main BaseForm{isOpenNewTask=true}", describe(next()));
    }

    @Test
    public void dialogLinksShowWhatTheyAreGivenAndTheirButtonsAct() {
        host();
        jumpUrl("app://card_share_v2?currency=c");
        // Without share_source, the v2 share link shows no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
        jumpUrl("app://card_share_v2?share_source=2&currency=c");
        assertEquals(web("/m/shares/e_card_index?code=black_card&share_source=2&currency=c"), click(ShareCardDialog.class, R.id.tv_share_card_share));
        jumpUrl("app://card_share");
        // The older share link sends share_source 1 and no currency.
        assertEquals(web("/m/shares/e_card_index?code=black_card&share_source=1"), click(ShareCardDialog.class, R.id.tv_share_card_share));
        jumpUrl("app://users/buy_card_popup");
        assertEquals(web("/touch/black_card/app_buy_card"), click(CardMemberDialog.class, R.id.tv_card_member_buy));

        jumpUrl("app://notice/reward?title=T&content=C&content_end=E&button_text=B");
        assertEquals("T C E B", texts(R.id.tv_notice_title, R.id.tv_notice_content, R.id.tv_notice_content_end, R.id.tv_notice_button));
        // The notice button closes the dialog without starting any screen.
        assertNull(click(NoticeRewardDialog.class, R.id.tv_notice_button));

        String toast = "app://sign_in/toast_v2?title=T&desc=D&reward=R&button=B&url=url%3A%2F%2Fm%2Fsign";
        // With an empty session value, the sign-in toast link leaves no dialog showing; with
        // sid_card it shows its dialog.
        AppController.getInstance().getNavigator().updateSid("", null);
        jumpUrl(toast);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppController.getInstance().getNavigator().updateSid("sid_card", null);
        jumpUrl(toast);
        assertEquals("T D R B", texts(R.id.tv_ad_currency_title, R.id.tv_ad_currency_desc, R.id.tv_ad_currency_reward, R.id.tv_ad_currency_button));
        assertEquals(web("/m/sign"), click(AdCurrencyDialog.class, R.id.tv_ad_currency_button));
    }

    @Test
    public void calendarMemoWritesTheEventWithItsReminder() {
        CalendarStandIn calendar = Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        host();
        jumpUrl("app://calendar/write_memo?title=T&remark=R&start_at=1700000000&before_remind_second=600");
        ContentValues e = calendar.events.get(0), r = calendar.reminders.get(0);
        // start_at seconds become 1700000000000 milliseconds and 600 seconds before become 10
        // reminder minutes. The event goes into calendar 7, the one CalendarStandIn's query
        // returns. The reminder points at event 41, the id CalendarStandIn gives its first insert.
        assertEquals("[7, T, R, 1700000000000, 41, 10, 1]", Arrays.asList(e.get("calendar_id"), e.get("title"),
                e.get("description"), e.get("dtstart"), r.get("event_id"), r.get("minutes"), r.get("method")).toString());
    }

    @Test
    public void thirdPartyAuthRunsTheServersAnswerOrTheTaoBaoAuthPage() {
        host();
        jumpUrl("app://users/third_auth?currency=c");
        // Without the WeChat package installed, the link only shows a toast and sends no request.
        // The request count of 3 at the end of this test confirms it.
        assertEquals("你还未安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);

        jumpUrl("app://users/third_auth?currency=c");
        TestSupport.waitFor(() -> "授权成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(web("/m/users/third_auth_result"), describe(next()));
        // The request carries code, currency and action in the order ThirdAuthManager puts them,
        // followed by the session value.
        assertEquals("[wx_grant_app://users/third_auth, c, app://users/third_auth, sid_card]",
                server.requests("/api/users/third_auth").get(0).values().toString());

        // With sid_nocard and a WebActivity open, the answer makes that page load
        // javascript:authDone() and no screen starts.
        AppController.getInstance().getNavigator().updateSid("sid_nocard", null);
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        jumpUrl("app://users/third_auth");
        TestSupport.waitFor(() -> "javascript:authDone()".equals(shadowOf(page.getWebView()).getLastLoadedUrl()));
        assertNull(next());

        jumpUrl("app://union_third_auth?union_third_name=jd&currency=c");
        jumpUrl("app://union_third_auth?union_third_name=taobao&currency=c");
        // Neither the jd link nor the taobao link without an account starts a screen; the last
        // toast shown is the failure one.
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        TaoBaoLogin.setAccount(new Gson().fromJson("{open_id:'tb1'}", TaoBaoB.class));
        jumpUrl("app://union_third_auth?union_third_name=taobao&currency=c");
        // With an account set, the open id and currency go to the server's auth notify page.
        assertEquals(web("/tbk/auth_notify?open_id=tb1&currency=c"), describe(next()));
        // Logs out so the account does not carry over into later tests.
        TaoBaoLogin.logout();

        int toasts = ShadowToast.shownToastCount();
        AppController.getInstance().getNavigator().updateSid("", null);
        jumpUrl("app://users/third_auth");
        TestSupport.waitFor(() -> server.requests("/api/users/third_auth").size() == 3);
        TestSupport.settle();
        // With an empty session value the request is still sent, but no toast is shown.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void payLinkHandsTheDecodedPaymentToItsBillingAndRemindRings() throws Exception {
        host();
        for (String type : new String[]{"alipay_sdk", "weixin", "unionpay"}) {
            // pay_info is Base64 of a small JSON naming the payment type, then URL-encoded for the
            // link.
            String info = Base64.getEncoder().encodeToString(("{payment_type:'" + type + "',pay_info:'" + type + "'}").getBytes("UTF-8"));
            jumpUrl("app://m/payments/pay?pay_info=" + URLEncoder.encode(info, "UTF-8"));
        }
        // Only the alipay_sdk and weixin payments are checked to have reached their managers.
        assertEquals("alipay_sdk", AlipayManager.getInstance().getLastPayment().getPay_info());
        assertEquals("weixin", WxPayManager.getInstance().getLastPayment().getPay_info());

        jumpUrl("app://messages/remind");
        // The remind link vibrates the device for 300 ms.
        assertEquals(300, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void navigatorCallsReachTheirTargets() {
        assertEquals("com.quavero.clubcard clubcard_ad", AdSdk.getAppId() + " " + AdSdk.getAdAppId());
        BaseNavigator navigator = AppController.getInstance().getNavigator();
        Robolectric.buildActivity(MainActivity.class).setup();
        DiscountActivity top = host();
        BaseForm form = new BaseForm();
        form.setType(4);
        // goToMainActivity finishes the screen on top and starts MainActivity with the form.
        navigator.goToMainActivity(form);
        assertTrue(top.isFinishing());
        assertEquals("Main BaseForm{type=4}", describe(next()));
        navigator.goToLoginWithPhone(null);
        assertEquals("LoginWithPhone", describe(next()));
        AppController.getInstance().goToLoginWithPhone(form);
        assertEquals("LoginWithPhone BaseForm{type=4}", describe(next()));
        // openJD hands the URL to JdLauncher instead of starting a screen.
        navigator.openJD("openapp.jdmobile://item/1");
        assertEquals("openapp.jdmobile://item/1", JdLauncher.getLastUrl());
    }

    private static DiscountActivity host() {
        return Robolectric.buildActivity(DiscountActivity.class).setup().get();
    }

    private String web(String path) {
        // The expected describe text for a WebActivity opened on the backend at the given path.
        return "Web WebForm{url=" + server.getUrl() + path + "}";
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The started screen (less "Activity") and its form's set fields, or null. */
    private static String describe(Intent intent) {
        if (intent == null) {
            return null;
        }
        String name = intent.getComponent().getClassName();
        // Drops the package and every occurrence of Activity, so a.b.SearchActivity becomes
        // Search.
        String text = name.substring(name.lastIndexOf('.') + 1).replace("Activity", "");
        Object form = intent.getSerializableExtra(ActivityRouter.FORM);
        if (form == null) {
            return text;
        }
        Map<String, String> fields = new TreeMap<>();
        // Gson serializes the form's fields, and the TreeMap sorts them by name so the printed
        // order is stable.
        for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(form).getAsJsonObject().entrySet()) {
            fields.put(e.getKey(), e.getValue().getAsString());
        }
        // Values 0 and false count as unset and are dropped. A BaseForm with id 5 and oil_no 92
        // therefore prints as BaseForm{id=5, oil_no=92}. Empty strings stay, as in currency=.
        fields.values().removeIf(v -> v.matches("0|false"));
        return text + " " + form.getClass().getSimpleName() + fields;
    }

    /** Clicks a button of the shown dialog of this type, which closes; then what opened. */
    private String click(Class<? extends Dialog> type, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(type, dialog.getClass());
        // The dialog must be the latest one, of the given type and showing, and the button must
        // close it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return describe(next());
    }

    private static String texts(int... ids) {
        StringJoiner texts = new StringJoiner(" ");
        for (int id : ids) {
            // Texts come from the latest dialog and are joined with single spaces.
            texts.add(((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText());
        }
        return texts.toString();
    }

    /** Stand-in device calendar (Robolectric has none) with calendar 7. */
    public static class CalendarStandIn extends ContentProvider {
        final List<ContentValues> events = new ArrayList<>();
        final List<ContentValues> reminders = new ArrayList<>();

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with a single row, id 7, which the app then uses as the calendar
            // it writes to.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts go to reminders or events by URI. The returned id is 40 plus the list size,
            // so the first event gets 41.
            List<ContentValues> list = uri.equals(CalendarContract.Reminders.CONTENT_URI) ? reminders : events;
            list.add(values);
            return ContentUris.withAppendedId(uri, 40 + list.size());
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
