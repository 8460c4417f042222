/*
 * Tests MainActivity's discover tab against a logged-out BackendServer. The bar buttons open the
 * right activities or web page, the recommended list loads three items, and pull to refresh
 * reloads it only when the list is at its top. start builds a fresh MainActivity for each test,
 * and stop takes it through pause, stop and destroy.
 */
package com.quavero.clubcard.discover;

import static com.quavero.clubcard.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.baseproduct.constants.ApiPaths;
import com.app.model.form.WebForm;
import com.quavero.clubcard.R;
import com.quavero.clubcard.activity.MainActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import backend.BackendServer;
import sdk.app.base.ActivityRouter;

/** The discover tab, MainActivity's tab 0. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void start() throws Exception {
        // Passing null logs nobody in.
        server = startBackend(null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle(); // reopens butterknife's click guard
        controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Idles first so that pending posted work runs before the click. Returns the intent the click
     * started, consuming it, or null if none was started.
     */
    private Intent click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private String opened(int id) {
        // Returns the class name relative to the package, for example ".activity.SearchActivity".
        return click(id).getComponent().getShortClassName();
    }

    @Test
    public void barButtons() {
        // The calls run left to right, and each one consumes exactly one started intent.
        assertEquals(".activity.SystemMsgActivity .activity.SearchActivity .activity.SignInActivity",
                opened(R.id.imageView_find_message) + " " + opened(R.id.linear_find_search) + " " + opened(R.id.iv_find_sign_in));
        Intent web = click(R.id.tv_card_member_join_btn);
        // The join button opens a WebForm whose url is built on the current server url.
        assertEquals(server.getUrl() + "/touch/black_card/app_buy_card", ((WebForm) web.getSerializableExtra(ActivityRouter.FORM)).getUrl());
        View bar = controller.get().findViewById(R.id.ll_card_member_join);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(R.id.iv_card_member_close_btn);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Drags down over the layout; true when it starts refreshing. */
    private boolean pull(SwipeRefreshLayout refresh) {
        for (int y = 50; y <= 650; y += 50) {
            MotionEvent e = MotionEvent.obtain(0, 0, y == 50 ? MotionEvent.ACTION_DOWN : y == 650 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y, 0);
            refresh.dispatchTouchEvent(e);
            e.recycle();
        }
        return refresh.isRefreshing();
    }

    @Test
    public void recommendedProductsAndPullToRefresh() throws Exception {
        RecyclerView list = controller.get().findViewById(R.id.recyclerView_find_goods);
        // The three items come from the server's recommend response.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        SwipeRefreshLayout refresh = controller.get().findViewById(R.id.find_refresh_layout);
        settle();
        // Once scrolled 30 px down, the list can still scroll up, so the drag goes to the list and
        // no refresh starts.
        list.scrollBy(0, 30);
        assertFalse(pull(refresh));
        list.scrollBy(0, -30);
        assertTrue(pull(refresh));
        // Robolectric drops the spinner animation's end, after which the layout calls its listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Two requests were made: the first load and the refresh.
        assertEquals(2, server.requests(ApiPaths.productRecommendProducts).size());
        // The refresh replaces the list instead of adding to it, so the count stays at 3.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
