package com.quavero.clubcard;

import static com.app.baseproduct.utils.CommonUtils.jumpUrl;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.model.bean.TaoBaoB;
import com.app.baseproduct.utils.CommonUtils;
import com.quavero.clubcard.activity.DiscountActivity;
import com.quavero.clubcard.activity.LoginSelectActivity;
import com.quavero.clubcard.third.ThirdAuthManager;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;
import thirdparty.taobao.TaoBaoLogin;

/** Logout, need login and steps against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startBackend("sid_card");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutEndsTheSidSoThatARequestWithItNeedsLogin() {
        // Two activities are on the stack so the test can show that logout finishes every open
        // activity, not only the top one.
        Activity below = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        Activity top = Robolectric.buildActivity(WebActivity.class).setup().get();
        // Currency and the TaoBao account are seeded here so the assertions below can show that
        // logout clears them.
        ThirdAuthManager.getInstance().setCurrency("c");
        TaoBaoLogin.setAccount(new TaoBaoB());
        jumpUrl("app://users/logout");
        // Logout's answer arrives asynchronously; the start of the login screen marks its end.
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The first recorded logout call carried the sid that was valid before logout.
        assertEquals("sid_card", server.requests("/api/users/logout").get(0).get("sid"));
        assertLoginSelectNewTask();
        assertTrue(below.isFinishing() && top.isFinishing());
        assertNull(ThirdAuthManager.getInstance().getCurrency());
        assertFalse(TaoBaoLogin.isLogin());
        assertFalse(CommonUtils.isLogin());

        // Restores the old sid locally only. The server has already ended it, so the next request
        // gets a need-login answer.
        AppController.getInstance().getNavigator().updateSid("sid_card", null);
        Activity host = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        jumpUrl("app://report/steps");
        // This is the need-login toast. The host activity is then finished and the login screen is
        // started on a fresh task.
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.isFinishing());
        assertLoginSelectNewTask();

        // With LoginSelectActivity already open, a need-login answer only shows a toast and starts
        // no second login screen. Counting toasts first lets waitFor notice the new toast whatever
        // its text.
        Robolectric.buildActivity(LoginSelectActivity.class).setup();
        int toasts = ShadowToast.shownToastCount();
        jumpUrl("app://report/steps");
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void stepsReportSendsTheStoredStepsAndToastsTheAnswer() {
        // Stores 4321 under current_steps in the settings preferences, which is the count the
        // steps report sends and echoes back in the toast.
        app.getSharedPreferences("settings", 0).edit().putInt("current_steps", 4321).commit();
        Robolectric.buildActivity(DiscountActivity.class).setup();
        jumpUrl("app://report/steps");
        TestSupport.waitFor(() -> "已同步4321步".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded parameters, in recorded order, are the step count, a false flag and the
        // sid.
        assertEquals("[4321, false, sid_card]", server.requests("/api/report/steps").get(0).values().toString());

        // With the server stopped, the request fails, and the toast count shows that a failed
        // report shows no toast.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        jumpUrl("app://report/steps");
        TestSupport.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /**
     * getNextStartedActivity consumes the intent, so each call checks a different start. Both
     * NEW_TASK and CLEAR_TASK must be set; any other flags are masked off.
     */
    private void assertLoginSelectNewTask() {
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginSelectActivity.class.getName(), login.getComponent().getClassName());
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, login.getFlags() & newTask);
    }
}
