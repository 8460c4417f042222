/*
 * Drives SearchActivity under Robolectric, opening it the way the app does: a link is passed to
 * CommonUtils.jumpUrl, and a fresh BackendServer per test records every search request. The search
 * pages sit in a ViewPager whose fragments are found by their "android:switcher:<pager id>:<page>"
 * tag; page 0 holds the sort tabs, the price filter and the refresh layout. Helpers bind adapter
 * rows into new view holders to read them. Tests wait on request counts and list contents, because
 * loads finish on their own time. After each test, stop drains the looper, tears the activity down
 * and stops the server.
 */
package com.quavero.clubcard.search;

import static org.junit.Assert.*;
import static com.quavero.clubcard.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.*;
import androidx.viewpager.widget.ViewPager;

import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.utils.CommonUtils;
import com.app.model.RuntimeData;
import com.google.android.material.tabs.TabLayout;
import com.quavero.clubcard.R;
import com.quavero.clubcard.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** SearchActivity and its pages, opened by their links. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private BackendServer server;
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle(); // reopens butterknife's click guard
        controller.pause().stop().destroy();
        server.stop();
    }

    private void open(String url, int pageShown) throws Exception {
        server = startBackend(null);
        RuntimeData.getInstance().setCurrentActivity(null); // may be another test's
        CommonUtils.jumpUrl(url);
        // jumpUrl starts an intent on the shadow application; that intent is taken and used to
        // build the activity, so the activity receives the link's parameters as on a real jump.
        controller = Robolectric.buildActivity(SearchActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        activity = controller.get();
        // Every open makes three searches, one per platform page (keyword 纯棉 with union types 4, 2
        // and 3, as the first test checks). The wait also needs the pager on the page that the
        // link's union_type selects: 2 gives page 1, and 4 or none gives page 0.
        waitFor(() -> searches().size() == 3 && ((ViewPager) activity.findViewById(R.id.view_pager_search)).getCurrentItem() == pageShown);
    }

    private List<Map<String, String>> searches() {
        return server.requests(ApiPaths.productSearchList);
    }

    /**
     * Param of the latest search. An absent param gives null, which becomes the text "null" when
     * concatenated, as in "total_salesnull".
     */
    private String last(String param) {
        return searches().get(searches().size() - 1).get(param);
    }

    /**
     * A page whose fragment was never created gives a NullPointerException here.
     */
    private <T extends View> T view(int page, int id) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_search + ":" + page)
                .getView().findViewById(id);
    }

    private GridLayoutManager grid() {
        return (GridLayoutManager) this.<RecyclerView>view(0, R.id.recy_seach_list).getLayoutManager();
    }

    private RecyclerView.Adapter adapter(int page) {
        return this.<RecyclerView>view(page, R.id.recy_seach_list).getAdapter();
    }

    /**
     * A new holder is created and bound on each call, so any position can be read even when no row
     * for it is laid out. A TextView that is not VISIBLE gives null, which lets tests assert that
     * a field is hidden.
     */
    private String text(int page, int position, int id) {
        RecyclerView.Adapter a = adapter(page);
        RecyclerView.ViewHolder holder = a.createViewHolder(view(page, R.id.recy_seach_list), a.getItemViewType(position));
        a.bindViewHolder(holder, position);
        TextView text = holder.itemView.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    /**
     * The count check makes an empty list give false instead of failing at position 0, so this can
     * serve as a waitFor condition.
     */
    private boolean first(String name) {
        return adapter(0).getItemCount() > 0 && name.equals(text(0, 0, R.id.tv_product_name));
    }

    /**
     * One digit per tab, in the order comprehensive, sales volume, preferential, price, screen;
     * e.g. "00011" means price and screen are selected.
     */
    private String selected() {
        String s = "";
        for (int id : new int[]{R.id.txt_fragment_seach_comprehensive, R.id.txt_fragment_seach_sales_volume,
                R.id.txt_fragment_seach_preferential, R.id.txt_fragment_seach_price, R.id.txt_fragment_seach_screen}) {
            s += view(0, id).isSelected() ? 1 : 0;
        }
        return s;
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable, the price arrow; the result is
     * its resource id.
     */
    private int arrow() {
        return shadowOf(this.<TextView>view(0, R.id.txt_fragment_seach_price).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /**
     * Idling first lets the click guard left by the previous click reopen, as in stop, so this
     * click is not blocked by it.
     */
    private void click(int id, BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idle();
        view(0, id).performClick();
        waitFor(done);
    }

    private void searchBox(String key, BooleanSupplier done) {
        ((EditText) activity.findViewById(R.id.et_search_key)).setText(key);
        activity.findViewById(R.id.tv_search_button).performClick();
        waitFor(done);
    }

    /**
     * setCurrentItem without smooth scrolling switches at once; settle then gives the newly shown
     * page time to start its load.
     */
    private void show(int page) {
        ((ViewPager) activity.findViewById(R.id.view_pager_search)).setCurrentItem(page, false);
        settle();
    }

    /** Pulls page 0 down (or up) and runs the clock until the layout rests and done holds. */
    private void pull(boolean down, BooleanSupplier done) {
        SmartRefreshLayout refresh = view(0, R.id.refreshLayout_seach_list);
        // Both calls return false when the layout does not begin a pull, so the assert confirms
        // that one actually started.
        assertTrue(down ? refresh.autoRefresh() : refresh.autoLoadMore());
        waitFor(() -> {
            // Each poll moves the clock 50 ms so the refresh animation advances. Also waiting for
            // RefreshState.None keeps the next pull from meeting a layout that is still busy.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean() && refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void pagePerPlatformAndSearchBox() throws Exception {
        open("app://products/search_list?key_word=纯棉&union_type=2", 1);
        assertEquals("拼多多", ((TabLayout) activity.findViewById(R.id.tab_layout_search)).getTabAt(2).getText().toString());
        // Shows each search's keyword followed by its union type, in the order 4, 2, 3.
        assertEquals("纯棉4纯棉2纯棉3", searches().stream().map(m -> m.get("keyword") + m.get("union_type")).reduce("", String::concat));
        waitFor(() -> adapter(1).getItemCount() == 1 && "纯棉口罩".equals(text(1, 0, R.id.tv_product_name)));

        // The search box searches again only on the shown page. Page 0 searches when it is shown,
        // making five searches, and page 2 makes its own search when shown and ends with its hint
        // text visible.
        searchBox("耳机", () -> adapter(1).getItemCount() == 1 && "蓝牙耳机".equals(text(1, 0, R.id.tv_product_name)));
        show(0);
        waitFor(() -> adapter(0).getItemCount() == 1 && "耳机特权".equals(text(0, 0, R.id.tv_privilege_name)));
        assertEquals(5, searches().size());
        show(2);
        assertEquals("耳机3", last("keyword") + last("union_type"));
        waitFor(() -> view(2, R.id.txt_seach_list).getVisibility() == View.VISIBLE);
    }

    @Test
    public void resultsGridRefreshAndLoadMore() throws Exception {
        open("app://products/search", 0);
        // Ten items fill one page, BackendServer's PAGE_SIZE; the hint text stays GONE while there
        // are results.
        waitFor(() -> adapter(0).getItemCount() == 10);
        assertEquals(2, grid().getSpanCount());
        assertEquals(View.GONE, view(0, R.id.txt_seach_list).getVisibility());

        // Loading more asks for page 2, which adds two rows (12). Another load asks for page 3,
        // the fifth search, and the list stays at 12. Pulling down asks for page 1 again and
        // replaces the list with its 10 rows.
        pull(false, () -> adapter(0).getItemCount() == 12);
        assertEquals("2", last("page"));
        assertEquals("纯棉背心", text(0, 10, R.id.tv_product_name));
        pull(false, () -> searches().size() == 5);
        assertEquals("3", last("page"));
        assertEquals(12, adapter(0).getItemCount());
        pull(true, () -> adapter(0).getItemCount() == 10);
        assertEquals("1", last("page"));
    }

    @Test
    public void sortTabs() throws Exception {
        open("app://products/search_list?key_word=纯棉&union_type=4", 0);
        // Each step gives the tab to click, the product expected first, and then sorting plus
        // sort_order, the selected() digits and the arrow id. The price text sends sort_order 2
        // with arrow_3, and the price view flips it to 1 with arrow_2. The sales tab sends no
        // sort_order at first ("null"), but sends 2 once the price tab has set it.
        Object[][] steps = {{R.id.txt_fragment_seach_sales_volume, "纯棉袜子", "total_salesnull 01000 " + R.drawable.image_arrow_1},
                {R.id.txt_fragment_seach_price, "纯棉手帕", "price2 00010 " + R.drawable.image_arrow_3},
                {R.id.view_fragment_seach_price, "纯棉衬衫", "price1 00010 " + R.drawable.image_arrow_2},
                {R.id.txt_fragment_seach_preferential, "纯棉手帕", "tk_rate1 00100 " + R.drawable.image_arrow_1},
                {R.id.txt_fragment_seach_comprehensive, "纯棉T恤", "1 10000 " + R.drawable.image_arrow_1},
                {R.id.txt_fragment_seach_price, "纯棉手帕", "price2 00010 " + R.drawable.image_arrow_3},
                {R.id.txt_fragment_seach_sales_volume, "纯棉袜子", "total_sales2 01000 " + R.drawable.image_arrow_1}};
        for (Object[] step : steps) {
            click((int) step[0], () -> first((String) step[1]));
            assertEquals(step[2], last("sorting") + last("sort_order") + " " + selected() + " " + arrow());
            // The sales field shows 5300 only when 纯棉袜子 leads; otherwise it is hidden and reads as
            // null.
            assertEquals("纯棉袜子".equals(step[1]) ? "5300" : null, text(0, 0, R.id.tv_product_sales));
        }
    }

    @Test
    public void filterKeptForANewKey() throws Exception {
        open("app://products/search_list?key_word=纯棉&union_type=4", 0);
        // The price sort is set first, so the filter can be seen keeping it.
        click(R.id.txt_fragment_seach_price, () -> first("纯棉手帕"));
        click(R.id.view_fragment_seach_screen, () -> true);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout ranges = (LinearLayout) popup.getContentView();
        // The popup offers two ranges. Choosing the first sends min 0 and max 50 with the price
        // sort kept, narrows the list to nine rows and closes the popup.
        assertEquals(2, ranges.getChildCount());
        assertEquals("50元以上", ((TextView) ranges.getChildAt(1)).getText().toString());
        ranges.getChildAt(0).performClick();
        waitFor(() -> adapter(0).getItemCount() == 9 && first("纯棉手帕"));
        assertFalse(popup.isShowing());
        assertEquals("0-50-price 00011", last("min_amount") + "-" + last("max_amount") + "-" + last("sorting") + " " + selected());

        // A new key searched while page 1 is shown still reaches page 0 with the filter, the price
        // sort and arrow_3 kept.
        show(1);
        searchBox("毛巾", () -> searches().size() == 7 && first("纯棉毛巾"));
        assertEquals("00011 " + R.drawable.image_arrow_3, selected() + " " + arrow());
    }

    @Test
    public void taobaoPrivileges() throws Exception {
        open("app://products/search_list?key_word=纯棉&union_type=4", 0);
        // With union_type 4, page 0 shows its privilege section and starts with the comprehensive
        // tab selected.
        assertEquals(View.VISIBLE, view(0, R.id.view_seach_taobao).getVisibility());
        assertEquals("10000", selected());
        // The ten products are followed by one privilege found by the same keyword, at position
        // 10; its span size of 2 fills a whole row of the two-column grid.
        waitFor(() -> adapter(0).getItemCount() == 11);
        assertEquals("纯棉", server.requests(ApiPaths.homePrivilegeSearch).get(0).get("keyword"));
        assertEquals("纯棉专享券", text(0, 10, R.id.tv_privilege_name));
        assertEquals(2, grid().getSpanSizeLookup().getSpanSize(10));

        // For 耳机 the list holds only the privilege and the hint stays hidden; for 毛衣 nothing
        // matches, so the list is empty and the hint shows.
        searchBox("耳机", () -> adapter(0).getItemCount() == 1);
        assertEquals("耳机特权", text(0, 0, R.id.tv_privilege_name));
        assertEquals(View.GONE, view(0, R.id.txt_seach_list).getVisibility());
        searchBox("毛衣", () -> adapter(0).getItemCount() == 0 && view(0, R.id.txt_seach_list).getVisibility() == View.VISIBLE);
    }
}
