/*
 * Robolectric tests of the base dialogs, the dialog fragment, the mine tab's loading, and a
 * search's progress dialog and failure toast. Each test is driven on a MainActivity or
 * SearchActivity host. Started screens are read back from the application's shadow one at a time.
 * Web links are checked by the URL of the WebForm carried under ActivityRouter.FORM.
 */
package com.app.baseproduct;

import static org.junit.Assert.*;
import static com.quavero.clubcard.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.dialog.*;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.fragment.BaseFragment;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.util.SettingsManager;
import com.quavero.clubcard.activity.*;
import com.quavero.clubcard.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import sdk.app.base.ActivityRouter;

@RunWith(RobolectricTestRunner.class)
public class BaseModuleTest {

    /**
     * A minimal BaseDialogFragment with an existing layout, used only to watch show and window
     * setup.
     */
    public static class SampleDialog extends BaseDialogFragment {
        @Override
        protected void initViews(View view) { }

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_permissions_explain;
        }
    }

    private static MainActivity host() {
        // Sets the server URL the dialogs build their web links from, so the asserted URLs start
        // with it.
        RuntimeData.getInstance().setCurrentServerUrl("http://srv");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent started() {
        // Each call pops the next started intent, so repeated calls walk through them in order and
        // return null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Asserts that the started screen is WebActivity and returns its form's URL. It fails when
     * nothing was started.
     */
    private static String webUrl() {
        Intent intent = started();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return ((WebForm) intent.getSerializableExtra(ActivityRouter.FORM)).getUrl();
    }

    private static String click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Turns the state after the click into a word, so assertions read as open or closed.
        return dialog.isShowing() ? "open" : "closed";
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void authorizationAsksConsentThenShowsMessage() {
        Activity activity = host();
        AuthorizationDialog ask = new AuthorizationDialog(activity, "找到了");
        ask.show();
        assertEquals("同意并搜索", text(ask, R.id.txt_sure_event));
        assertEquals(View.VISIBLE, ask.findViewById(R.id.txt_sure_cancel).getVisibility());
        // With no callback set, confirming stores nothing. The authorization setting is stored
        // only once a callback is set and confirm is pressed again.
        click(ask, R.id.txt_sure_event);
        assertFalse(SettingsManager.getInstance().getBoolean("authorization"));
        List<Dialog> confirmed = new ArrayList<>();
        ask.setCallback(confirmed::add);
        click(ask, R.id.txt_sure_event);
        assertEquals(List.of(ask), confirmed);
        assertTrue(SettingsManager.getInstance().getBoolean("authorization"));
        assertEquals("closed", click(ask, R.id.txt_sure_cancel));

        // With the setting now stored, a new dialog with the same arguments shows the message
        // instead, with no cancel button.
        AuthorizationDialog told = new AuthorizationDialog(activity, "找到了");
        told.show();
        assertEquals("找到了", text(told, R.id.txt_content));
        assertEquals(View.GONE, told.findViewById(R.id.txt_sure_cancel).getVisibility());
        assertEquals("closed", click(told, R.id.image_close));
        // A null message gives empty text rather than an error.
        assertEquals("", text(new AuthorizationDialog(activity, null), R.id.txt_content));
    }

    @Test
    public void notLoggedActionsOpenScreensAndClose() {
        NotLoggedDialog dialog = new NotLoggedDialog(host());
        dialog.show();
        assertEquals("closed", click(dialog, R.id.txt_not_logged_handle));
        assertEquals("http://srv/touch/black_card/app_buy_card", webUrl());
        dialog.show();
        assertEquals("closed", click(dialog, R.id.txt_not_logged_sign));
        Intent login = started();
        assertEquals(LoginWithPhoneActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getSerializableExtra(ActivityRouter.FORM) instanceof BaseForm);
        dialog.show();
        assertEquals("closed", click(dialog, R.id.txt_not_logged_activation));
        assertEquals("http://srv/m/gift_cards/active_card", webUrl());
        dialog.show();
        assertEquals("closed", click(dialog, R.id.image_not_logged_close));
        // The close icon closes the dialog without starting any screen.
        assertNull(started());
    }

    @Test
    public void permissionsExplainBackClosesConfirmKeepsOpen() {
        PermissionsExplainDialog dialog = new PermissionsExplainDialog(host());
        List<String> choices = new ArrayList<>();
        // Records each choice together with whether the dialog was still showing at that moment.
        dialog.setListener((choice, view) -> choices.add(choice + "" + dialog.isShowing()));
        dialog.show();
        assertTrue(text(dialog, R.id.tv_privacy_policy_content).startsWith("ClubCard（设备信息）权限"));
        assertEquals("open", click(dialog, R.id.tv_privacy_policy_confirm));
        click(dialog, R.id.tv_privacy_policy_back);
        // Confirm reports 1 and leaves the dialog open; back reports 0 after the dialog has
        // closed.
        assertEquals(List.of("1true", "0false"), choices);
    }

    @Test
    public void privacyPolicyLinksOpenPagesOnlyButtonsClose() {
        PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(host());
        List<Integer> choices = new ArrayList<>();
        dialog.setListener((choice, view) -> choices.add(dialog.isShowing() ? -1 : choice));
        dialog.show();
        assertEquals("欢迎使用ClubCard", text(dialog, R.id.tv_privacy_policy_name));
        TextView content = dialog.findViewById(R.id.tv_privacy_policy_content);
        Spanned spanned = (Spanned) content.getText();
        List<String> links = new ArrayList<>();
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            link.onClick(content);
            // Each span's text is joined with the web URL its click opened, so each link's text
            // and target are checked together.
            links.add(spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)) + webUrl());
        }
        assertEquals(List.of("《ClubCard服务协议》http://srv/m/agreement/service?code=clubcard",
                "《ClubCard隐私政策》http://srv/m/agreement/privacy_policies?code=clubcard"), links);

        dialog.onBackPressed();
        dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        // Back and touches outside the dialog do not close it; only the two buttons do.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tv_privacy_policy_agree);
        dialog.show();
        click(dialog, R.id.tv_privacy_policy_disagree);
        // A -1 would mean the listener ran while the dialog was still showing. Getting 1 and 0
        // shows it runs after the dialog is dismissed.
        assertEquals(List.of(1, 0), choices);
    }

    @Test
    public void dialogFragmentShowsOnceCentredFullWidthNoTitle() {
        FragmentManager manager = host().getSupportFragmentManager();
        SampleDialog dialog = new SampleDialog();
        dialog.show(manager);
        // The dialog is shown twice before the pending transaction runs and once after. Even so,
        // only one fragment is added, tagged with the class's simple name.
        dialog.show(manager);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.show(manager);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, manager.findFragmentByTag("SampleDialog"));
        assertEquals(1, manager.getFragments().stream().filter(f -> f instanceof SampleDialog).count());
        assertTrue(dialog.getDialog().isShowing());
        Window window = dialog.getDialog().getWindow();
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(Gravity.CENTER, window.getAttributes().gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, window.getAttributes().width);
        // Colour 0 is a fully transparent background.
        assertEquals(0, ((ColorDrawable) window.getDecorView().getBackground()).getColor());
    }

    /**
     * Records load and visibility calls instead of doing their real work.
     */
    public static class NotingMine extends MineFragment {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void lazyLoadData() {
            calls.add("load");
        }

        @Override
        protected void onVisibilityChanged(boolean visible) {
            calls.add(String.valueOf(visible));
        }
    }

    @Test
    public void mineTabLoadsOnceAndReportsHidingOnce() {
        MainActivity activity = host();
        NotingMine mine = new NotingMine();
        // Added hidden and not user-visible, like an unselected tab.
        mine.setUserVisibleHint(false);
        activity.getSupportFragmentManager().beginTransaction()
                .add(com.quavero.clubcard.R.id.fl_main_content, mine, "tab4").hide(mine).commitNow();
        activity.selectTab(4);
        activity.selectTab(0);
        activity.selectTab(1);
        activity.selectTab(4);
        // The first showing gives one load. Leaving gives one false even though two other tabs
        // follow. Returning gives true without a second load.
        assertEquals(List.of("load", "true", "false", "true"), mine.calls);
    }

    @Test
    public void searchShowsProgressAndToastsFailures() throws Exception {
        BackendServer server = startBackend(null);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        FragmentManager pages = activity.getSupportFragmentManager();
        waitFor(() -> !pages.getFragments().isEmpty());
        settle();
        // Stopping the backend after the page has settled makes the next search fail.
        server.stop();
        activity.search("毛巾");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("加载中…", shadowOf((ProgressDialog) progress).getMessage().toString());
        // The failure must both show its toast and hide the progress dialog before the wait ends.
        waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast())
                && !progress.isShowing());

        BaseFragment page = (BaseFragment) pages.getFragments().get(0);
        page.startRequestData();
        // requestDataFail hides the progress dialog that startRequestData opened.
        page.requestDataFail(null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With an empty server URL, startRequestData leaves no progress dialog showing.
        RuntimeData.getInstance().setCurrentServerUrl("");
        page.startRequestData();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
