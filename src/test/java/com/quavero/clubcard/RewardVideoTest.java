package com.quavero.clubcard;

import static com.app.baseproduct.utils.CommonUtils.jumpUrl;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.dialog.AdLoadDialog;
import com.app.model.form.WebForm;
import com.quavero.clubcard.activity.DiscountActivity;
import com.ttad.main.util.RewardVideoLoader;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;
import sdk.app.base.ActivityRouter;

/** app://reward_video_v2: loading dialog, reports, and the reward report's follow-up. */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend("sid_card");
    }

    @After
    public void tearDown() {
        // closeAfterMillis is static, so a value set by one test would otherwise carry over into
        // the next.
        RewardVideoLoader.closeAfterMillis = 0;
        server.stop();
    }

    @Test
    public void videoPlaysOnlyForALoggedInUserAndAFailedLoadIsReported() {
        Robolectric.buildActivity(DiscountActivity.class).setup();
        // With an empty sid the link shows no dialog at all, as the null check right after shows.
        AppController.getInstance().getNavigator().updateSid("", null);
        jumpUrl("app://reward_video_v2?ad_id=ad_url");
        assertNull(ShadowDialog.getLatestDialog());

        AppController.getInstance().getNavigator().updateSid("sid_card", null);
        // An empty ad_id makes the load fail. The failure is reported to /api/ad_report/error and
        // the loading dialog is dismissed.
        jumpUrl("app://reward_video_v2?ad_id=&currency=c");
        Dialog loading = loading();
        TestSupport.waitFor(() -> server.requests("/api/ad_report/error").size() == 1);
        assertFalse(loading.isShowing());
        // The recorded fields are the ad type, the empty ad id, 3, the error code, the message and
        // the sid.
        assertEquals("[reward_video_ad, , 3, 40001, no ad id, sid_card]", server.requests("/api/ad_report/error").get(0).values().toString());
    }

    @Test
    public void closeBeforeTheReportRunsTheFollowUpWhenTheReportArrives() {
        // A WebActivity host lets the follow-up be seen as JavaScript loaded into its WebView.
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        jumpUrl("app://sign_in/toast_v2?title=T&ad_id=ad_fun&currency=c&type=3");
        // Clicking the currency button in the sign-in toast dialog starts the reward video.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ad_currency_button).performClick();
        Dialog loading = loading();
        // With closeAfterMillis at 0, the close comes first, so rewardDone() only runs once the
        // finish report's answer arrives.
        TestSupport.waitFor(() -> "javascript:rewardDone()".equals(shadowOf(page.getWebView()).getLastLoadedUrl()));
        assertFalse(loading.isShowing());
        // The show, click and finish reports each carry the same parameters, taken from the toast
        // link.
        for (String report : new String[]{"show", "click", "finish"}) {
            assertEquals(report, "[reward_video_ad, 3, c, ad_fun, coin, 1, sid_card]",
                    server.requests("/api/ad_report/" + report).get(0).values().toString());
        }
    }

    @Test
    public void reportBeforeTheCloseRunsTheFollowUpOnceAtTheClose() {
        // Holds the close back for 5000 ms of looper time, so the finish report answers before the
        // close happens.
        RewardVideoLoader.closeAfterMillis = 5000;
        Robolectric.buildActivity(DiscountActivity.class).setup();
        jumpUrl("app://reward_video_v2?ad_id=ad_url");
        TestSupport.waitFor(() -> server.requests("/api/ad_report/finish").size() == 1);
        TestSupport.settle();
        // After the report has answered, nothing has opened yet because the close is still
        // pending.
        assertNull(shadowOf(app).peekNextStartedActivity());
        // idleFor advances the main looper's clock, so the delayed close fires without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The follow-up opens a web page at /m/reward/done on the current server url.
        assertEquals(server.getUrl() + "/m/reward/done", ((WebForm) opened.getSerializableExtra(ActivityRouter.FORM)).getUrl());
        TestSupport.settle();
        // A second settle finds no further start, so the follow-up ran exactly once.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    /**
     * Returns the newest dialog after asserting that it is a showing AdLoadDialog, so callers can
     * check later that it was dismissed.
     */
    private static Dialog loading() {
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof AdLoadDialog);
        assertTrue(loading.isShowing());
        return loading;
    }
}
