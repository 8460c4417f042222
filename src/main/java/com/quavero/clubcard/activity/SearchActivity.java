/*
 * Fetches the search tables from the server, then builds one SeachListFragment per table in a
 * ViewPager tied to a TabLayout. The search button passes the text in the box to search, which
 * updates the pages. The tables and pages lists are filled in step, so index i in each belongs to
 * the same tab.
 */
package com.quavero.clubcard.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.model.bean.SearchTableB;
import com.app.baseproduct.model.protocol.SearchTablesP;
import com.app.model.form.Form;
import com.google.android.material.tabs.TabLayout;
import com.quavero.clubcard.R;
import com.quavero.clubcard.fragment.SeachListFragment;

import java.util.ArrayList;
import java.util.List;

import sdk.app.base.ResultCallback;

/**
 * Product search: one result page per platform the server offers, and a search box over them.
 * The keyword and the platform to show first come from the form (nickname, union type).
 */
public class SearchActivity extends BaseActivity {
    private EditText keyView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * pages and tables run in parallel: pager position i is pages[i], titled from tables[i].
     */
    private final List<SeachListFragment> pages = new ArrayList<>();
    private final List<SearchTableB> tables = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        keyView = findViewById(R.id.et_search_key);
        viewPager = findViewById(R.id.view_pager_search);
        tabLayout = findViewById(R.id.tab_layout_search);
        // Without a BaseForm, a new one is used, so the keyword and preferred union type are
        // whatever a fresh form holds.
        final BaseForm form = getParam() instanceof BaseForm ? (BaseForm) getParam() : new BaseForm();
        keyView.setText(form.getNickname());
        findViewById(R.id.tv_search_button).setOnClickListener(v -> search(keyView.getText().toString()));
        // The pager stays empty until this answer arrives. On an error, a null table list or a
        // finishing activity, nothing is shown.
        AppController.getInstance().request(ApiPaths.productSearchTables, null, SearchTablesP.class, null, new ResultCallback<SearchTablesP>() {
            @Override
            public void dataCallback(SearchTablesP object) {
                if (object != null && object.isErrorNone() && object.getTables() != null && !isFinishing()) {
                    showTables(object.getTables(), form);
                }
            }
        });
    }

    private void showTables(List<SearchTableB> list, BaseForm form) {
        int selected = 0;
        // All pages stay made: a page made again takes the keyword of its arguments, not the last search.
        viewPager.setOffscreenPageLimit(list.size());
        for (int i = 0; i < list.size(); i++) {
            SearchTableB table = list.get(i);
            tables.add(table);
            // Every page starts with the form's keyword and learns its own index.
            pages.add(SeachListFragment.newInstance(table.getUnion_type(), table.getAmount_range(), form.getNickname(), i, table.getState()));
            // If several tables match the form's union type, the last one wins; with no match,
            // page 0 is shown.
            if (TextUtils.equals(table.getUnion_type(), form.getUnion_type())) {
                selected = i;
            }
        }
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the visibility-hint signal rather than capping
        // hidden pages at a lower lifecycle state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tables.get(position).getName();
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle, so each tab shows its table's
        // name.
        tabLayout.setupWithViewPager(viewPager);
        // Made while shown, a page other than 0 would also search without its union type: show it after.
        final int shown = selected;
        // post runs the switch after the pending layout, and false makes it jump without a scroll
        // animation.
        viewPager.post(() -> viewPager.setCurrentItem(shown, false));
    }

    /**
     * Searches the page shown and page 0; the others keep the key and search it when they are shown.
     */
    public void search(String key) {
        // e.g. with 3 pages and page 2 shown, pages 0 and 2 search now and page 1 only stores the
        // key; with page 0 shown, only page 0 searches. Before the tables arrive, pages is empty
        // and nothing happens.
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setKey(key);
            if (i == current || i == 0) {
                pages.get(i).search(key);
            }
        }
    }
}
