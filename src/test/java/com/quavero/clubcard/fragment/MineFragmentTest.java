/*
 * Drives MainActivity's mine tab under Robolectric with a BackendServer whose sid picks the user
 * whose profile and config the tab loads. Every test first calls open, which sets the shared
 * fields server, controller, fragment and root in that order. Every other helper reads views under
 * root, so none may run before open. Clicks go through click, which drains the main looper, and
 * each result is read back from the shadow application's queue of started activities, either as a
 * class name or as the WebForm URL with the server's base removed. render skips the network and
 * hands a config straight to the fragment, to test how a later config changes a tab that is
 * already filled.
 */
package com.quavero.clubcard.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.model.protocol.MineConfigP;
import com.app.model.form.WebForm;
import com.google.gson.Gson;
import com.quavero.clubcard.R;
import com.quavero.clubcard.TestSupport;
import com.quavero.clubcard.activity.AddGasOrderActivity;
import com.quavero.clubcard.activity.BrowseRecordActivity;
import com.quavero.clubcard.activity.EditProfileActivity;
import com.quavero.clubcard.activity.ExchangeCurrencyListActivity;
import com.quavero.clubcard.activity.MainActivity;
import com.quavero.clubcard.activity.MyOrderActivity;
import com.quavero.clubcard.activity.SettingActivity;
import com.quavero.clubcard.activity.SignInActivity;
import com.quavero.clubcard.activity.TicketOrderActivity;
import com.quavero.clubcard.dialog.PostersDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import sdk.app.base.ActivityRouter;
import backend.BackendServer;

/** The mine tab (MainActivity's tab 4) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Path of the tab's config request; tests read its recorded params and count its requests to
     * detect a reload.
     */
    private static final String CONFIG = "/api/home/config_position_v2";
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private MineFragment fragment;
    private View root;

    /**
     * The backend starts before the activity so the first loads already reach it. The fragment is
     * looked up by its tag only after selectTab(4). The wait needs both the coin text and the
     * nickname to be non-empty, so no test starts before the loads that fill them have reached the
     * views.
     */
    private void open(String sid) throws Exception {
        server = TestSupport.startBackend(sid);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectTab(4);
        fragment = (MineFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tab4");
        root = fragment.getView();
        TestSupport.waitFor(() -> !text(R.id.tv_mine_duke_coin).isEmpty() && !text(R.id.txt_mine_nickname).isEmpty());
        TestSupport.settle();
    }

    /**
     * An id that is not under root gives a NullPointerException here, which fails the test.
     */
    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return root.findViewById(id).getVisibility();
    }

    /**
     * Returns the resource id the drawable was created from, as recorded by Robolectric's drawable
     * shadow, so the card and no-card icons can be told apart without comparing bitmaps.
     */
    private int resId(int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Glide keeps its request on the view under glide_custom_view_target_tag. The request's string
     * form names its model URL and transcode class, so tests search it for "model=..." and
     * "transcodeClass=...". A view with no request gives the text "null".
     */
    private static String request(View view) {
        return String.valueOf(view.getTag(R.id.glide_custom_view_target_tag));
    }

    /**
     * Idling the main looper runs whatever the click posted before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        click(root.findViewById(id));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one start and
     * gives null once none is left; nextActivity and nextUrl each consume one the same way.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String nextActivity() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String nextUrl() {
        String url = ((WebForm) next().getSerializableExtra(ActivityRouter.FORM)).getUrl();
        return url.replace(server.getUrl(), "");
    }

    /**
     * getChildAt counts only the grid's current child views, so position is the index of the menu
     * cell as laid out.
     */
    private String menu(int grid, int position) {
        return ((TextView) ((GridView) root.findViewById(grid)).getChildAt(position).findViewById(R.id.tv_mine_menu_title)).getText().toString();
    }

    /**
     * Tests write the JSON with single quotes, which are turned into double quotes here, so values
     * must not contain an apostrophe. The config is wrapped as {"error":0,"config":...} to match
     * the server's answer before Gson parses it. Example: render("{'banners':[]}") parses
     * {"error":0,"config":{"banners":[]}}.
     */
    private void render(String json) {
        fragment.renderConfig(new Gson().fromJson(("{'error':0,'config':" + json + "}").replace('\'', '"'), MineConfigP.class));
    }

    @Test
    public void headerShowsTheCardHolder() throws Exception {
        // sid_card selects the user who holds a card, so every icon below is expected in its
        // card-holder form.
        open("sid_card");
        assertEquals("张三", text(R.id.txt_mine_nickname));
        assertEquals("138****0000", text(R.id.tv_mine_phone));
        // The head view carries a Glide request for the avatar URL while its drawable is still the
        // default icon, so both are checked.
        assertTrue(request(root.findViewById(R.id.imageView_mine_head)).contains("model=http://127.0.0.1/avatar.png"));
        assertEquals(R.drawable.icon_user_icon_default, resId(R.id.imageView_mine_head));
        // The card number appears whole with its label and also split into two halves of four
        // digits.
        assertEquals("卡号:12345678", text(R.id.txt_mine_cardno));
        assertEquals("1234", text(R.id.txt_me_member_left));
        assertEquals("5678", text(R.id.txt_me_member_right));
        assertEquals(R.drawable.icon_mine_female, resId(R.id.iv_mine_sex));
        assertEquals(R.drawable.icon_mine_setting, resId(R.id.image_mine_setting));
        assertEquals(View.VISIBLE, shown(R.id.iv_mine_vip));
        assertEquals(R.drawable.image_me_vip_captain, resId(R.id.iv_mine_vip));
        assertEquals(R.drawable.img_mine_entity_card, resId(R.id.iv_card_type));
        assertEquals(View.VISIBLE, shown(R.id.share_card_view));
    }

    @Test
    public void withoutCardTheTopShowsTheNoCardLook() throws Exception {
        // sid_nocard selects a user without a card; the header icons switch to their no-card
        // drawables.
        open("sid_nocard");
        assertEquals("李四", text(R.id.txt_mine_nickname));
        assertEquals(R.drawable.icon_user_icon_default_no_card, resId(R.id.imageView_mine_head));
        assertEquals(R.drawable.icon_male_no_card, resId(R.id.iv_mine_sex));
        assertEquals(R.drawable.icon_setting_no_card, resId(R.id.image_mine_setting));
        assertEquals(View.GONE, shown(R.id.iv_mine_vip));
        assertEquals(View.GONE, shown(R.id.share_card_view));
        assertEquals(View.VISIBLE, shown(R.id.ll_no_card));
        assertEquals(View.GONE, shown(R.id.rl_have_card));
        assertEquals("开通会员卡享专属特权", text(R.id.tv_no_card_hint));
        assertEquals("去开通", text(R.id.tv_no_card_button));
        // Each of these sections is hidden entirely when the user has no card.
        for (int id : new int[]{R.id.banner, R.id.ll_mine_fans, R.id.fl_mine_be_leader, R.id.ll_mine_zero_buy_products, R.id.view_recommended_you}) {
            assertEquals(View.GONE, shown(id));
        }
        // The sign-in icon is INVISIBLE, not GONE, unlike the sections above.
        assertEquals(View.INVISIBLE, shown(R.id.iv_mine_sign_in));
        assertEquals(View.GONE, shown(R.id.poster_view));
        // The no-card row opens the card purchase page on the server.
        click(R.id.ll_no_card);
        assertEquals("/touch/black_card/app_buy_card", nextUrl());
    }

    @Test
    public void configFillsTheTabAndReloadsOnResume() throws Exception {
        open("sid_card");
        // The zero-buy section shows a title, a rules link and named products; only the third
        // product slot is checked by name.
        assertEquals(View.VISIBLE, shown(R.id.ll_mine_zero_buy_products));
        assertEquals("0元购", text(R.id.tv_mine_zero_buy_title));
        assertEquals("活动规则", text(R.id.tv_mine_zero_buy_desc));
        assertEquals("保温杯", ((TextView) root.findViewById(R.id.view_free_buy_three).findViewById(R.id.tv_products_free_buy_name)).getText());
        ImageView signIn = root.findViewById(R.id.iv_mine_sign_in);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        // A .gif sign-in icon is requested as a GifDrawable; the .png in the next test is
        // requested as a plain Drawable.
        assertTrue(request(signIn).contains("model=http://127.0.0.1/sign_in.gif, transcodeClass=class com.bumptech.glide.load.resource.gif.GifDrawable"));
        assertEquals("我的足迹", menu(R.id.grid_me_my_service, 0));
        assertEquals("12.50", text(R.id.tv_wait_rebate_price));
        assertEquals("88.00", text(R.id.tv_total_rebate_price));
        assertEquals("6.00", text(R.id.tv_withdraw));
        assertEquals("320", text(R.id.tv_mine_duke_coin));
        assertEquals(View.VISIBLE, shown(R.id.rl_have_card));
        assertEquals(View.VISIBLE, shown(R.id.banner));
        assertEquals("其他 1", text(R.id.tv_mine_other_fans));
        assertEquals(View.VISIBLE, shown(R.id.ll_mine_other_fans));
        assertEquals("成为车队长", text(R.id.tv_mine_be_leader_hint));
        assertEquals("去申请", text(R.id.tv_mine_be_leader));
        // The first config request carries position=mine.
        assertEquals("mine", server.requests(CONFIG).get(0).get("position"));
        // The count is taken before pause and resume, so the wait below passes only once exactly
        // one more config request has arrived, which shows that resuming reloads the config.
        int loads = server.requests(CONFIG).size();
        controller.pause().resume();
        TestSupport.waitFor(() -> server.requests(CONFIG).size() == loads + 1);
        TestSupport.settle();
    }

    @Test
    public void laterConfigsKeepMenusAndAmountsAndHideWhatIsMissing() throws Exception {
        open("sid_card");
        // Checked here so the GONE check further down shows that the later config hides it.
        assertEquals(View.VISIBLE, shown(R.id.fl_mine_be_leader));
        // A later config with one zero-buy product, a .png sign-in icon, a different service menu,
        // an empty wait amount, no banners and a fans list of two.
        render("{'zero_buy':{'taobao_products':[{'name':'A','protocol_url':'url://a'}],'tab_info':{}},"
                + "'sign_in':{'icon_url':'http://127.0.0.1/sign_in.png'},'my_servers':[{'title':'X'}],"
                + "'commissions':{'wait_commission_amount':'','no_card_tips':{'content':'c'}},'banners':[],"
                + "'fan_info':{'fans':[{},{}]}}");
        // With one product, only the first slot shows; the other two become INVISIBLE rather than
        // GONE.
        assertEquals(View.VISIBLE, shown(R.id.view_free_buy_one));
        assertEquals(View.INVISIBLE, shown(R.id.view_free_buy_two));
        assertEquals(View.INVISIBLE, shown(R.id.view_free_buy_three));
        assertTrue(request(root.findViewById(R.id.iv_mine_sign_in)).contains("transcodeClass=class android.graphics.drawable.Drawable"));
        // The menu and amounts from the first config stay, even though the later one sends a
        // different menu and an empty amount.
        assertEquals("我的足迹", menu(R.id.grid_me_my_service, 0));
        assertEquals("12.50", text(R.id.tv_wait_rebate_price));
        assertEquals(View.VISIBLE, shown(R.id.rl_have_card));
        assertEquals(View.GONE, shown(R.id.ll_no_card));
        assertEquals(View.GONE, shown(R.id.banner));
        // Sections that the later config leaves out or empties (banners, other fans, becoming a
        // leader) are hidden.
        assertEquals(View.GONE, shown(R.id.ll_mine_other_fans));
        assertEquals(View.GONE, shown(R.id.fl_mine_be_leader));
        render("{'banners':[{'id':'b3','url':'url://m/b3'}]}");
        assertEquals(View.VISIBLE, shown(R.id.banner));
        click(((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0));
        assertEquals("/m/b3", nextUrl());
        TestSupport.waitFor(() -> server.bannerClicks("b3") == 1);
    }

    @Test
    public void bannerClickIsReportedThenOpenedAndItCycles() throws Exception {
        open("sid_card");
        // The banner's first child holds the placeholder image before any click.
        ImageView image = (ImageView) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(R.drawable.img_default_place_holder, shadowOf(image.getDrawable()).getCreatedFromResId());
        click(image);
        assertEquals("/m/invite/index", nextUrl());
        // The report arrives apart from the page start, so the test waits on the server's count.
        TestSupport.waitFor(() -> server.bannerClicks("b1") == 1);
        // 3000 ms of main-looper time lets the banner move on; the same child view is then clicked
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        click(image);
        TestSupport.settle();
        // That second click starts nothing and sends no report for b2, so the server holds only
        // the single report for b1.
        assertNull(next());
        assertEquals(0, server.bannerClicks("b2"));
        assertEquals(1, server.requests("/api/banners/click").size());
    }

    @Test
    public void postersShowInlineAndBigAsDialog() throws Exception {
        open("sid_card");
        // After the inline poster opens its page, the latest dialog is a showing PostersDialog.
        // Clicking its image closes it and opens SignInActivity.
        assertEquals(View.VISIBLE, shown(R.id.poster_view));
        click(R.id.poster_view);
        assertEquals("/m/invite/index", nextUrl());
        PostersDialog dialog = (PostersDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.iv_poster_image));
        assertFalse(dialog.isShowing());
        assertEquals(SignInActivity.class.getName(), nextActivity());
    }

    @Test
    public void recommendedProductsFillATwoColumnGrid() throws Exception {
        open("sid_card");
        assertEquals(View.VISIBLE, shown(R.id.view_recommended_you));
        RecyclerView list = root.findViewById(R.id.listView_me_recommend);
        // The recommended list uses two columns and holds three products.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void clicksOpenTheirUrls() throws Exception {
        open("sid_card");
        // ids and paths are matched by index, so both arrays must keep the same length and order;
        // each click consumes its own intent through nextUrl.
        int[] ids = {R.id.ll_mine_income, R.id.ll_mine_fans, R.id.fl_mine_be_leader, R.id.view_free_buy_one,
                R.id.view_free_buy_two, R.id.view_free_buy_three, R.id.tv_mine_zero_buy_desc, R.id.ll_mine_generalize};
        String[] paths = {"/m/withdraws/index", "/m/fans/index", "/m/leader/apply", "/m/zero_buy/1",
                "/m/zero_buy/2", "/m/zero_buy/3", "/m/zero_buy/rules", "/touch/extend/index"};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(paths[i], nextUrl());
        }
        // Unlike the links above, the sign-in icon opens a native screen, not a web page.
        click(R.id.iv_mine_sign_in);
        assertEquals(SignInActivity.class.getName(), nextActivity());
    }

    @Test
    public void clicksOpenTheirScreens() throws Exception {
        open("sid_card");
        // The head image and view_add_top both lead to EditProfileActivity.
        int[] ids = {R.id.ll_mine_duke_coin, R.id.imageView_mine_head, R.id.view_add_top, R.id.image_mine_setting};
        Class<?>[] screens = {ExchangeCurrencyListActivity.class, EditProfileActivity.class, EditProfileActivity.class, SettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            assertEquals(screens[i].getName(), nextActivity());
        }
    }

    @Test
    public void menuActionsOpenTheirScreens() throws Exception {
        open("sid_card");
        GridView orders = root.findViewById(R.id.grid_me_other_order);
        GridView services = root.findViewById(R.id.grid_me_my_service);
        click(orders.getChildAt(0));
        assertEquals(TicketOrderActivity.class.getName(), nextActivity());
        click(orders.getChildAt(1));
        assertEquals(AddGasOrderActivity.class.getName(), nextActivity());
        click(services.getChildAt(0));
        assertEquals(BrowseRecordActivity.class.getName(), nextActivity());
        // The second service cell starts nothing and shows no toast; the null toast check holds
        // because no toast has appeared earlier in this test.
        click(services.getChildAt(1));
        assertNull(next());
        assertNull(ShadowToast.getLatestToast());
        // The third order cell opens MyOrderActivity and also shows the unsupported-feature toast.
        click(orders.getChildAt(2));
        assertEquals(MyOrderActivity.class.getName(), nextActivity());
        assertEquals("不支持此功能，请升级最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scrollingSlidesTheSmallPoster() throws Exception {
        open("sid_card");
        View poster = root.findViewById(R.id.poster_view);
        View scroll = root.findViewById(R.id.scroll_view);
        // A positive width is needed so that the half-width expectation below differs from 0.
        assertTrue(poster.getWidth() > 0);
        // After scrolling down, back to the top and one second of animation, the poster is shifted
        // right by half its width; scrolling down again returns it to 0.
        scroll.scrollTo(0, 100);
        scroll.scrollTo(0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(poster.getWidth() / 2f, poster.getTranslationX(), 0.01);
        scroll.scrollTo(0, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, poster.getTranslationX(), 0.01);
    }
}
