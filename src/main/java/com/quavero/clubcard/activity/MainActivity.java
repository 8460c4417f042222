/*
 * Keeps one fragment per tab in fl_main_content, under the tag "tab" plus the index. A tab's
 * fragment is added the first time the tab is selected and is afterwards only shown or hidden, so
 * it keeps its state when the user leaves it. Clicks, the launch intent and later intents all go
 * through selectTab.
 */
package com.quavero.clubcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.form.BaseForm;
import com.app.model.form.Form;
import com.quavero.clubcard.R;
import com.quavero.clubcard.fragment.FindNewFragment;
import com.quavero.clubcard.fragment.MineFragment;

/**
 * The launcher: five tabs, numbered as the navigator numbers them (home 0, duke privilege 1,
 * shopping mall 2, oil list 3, profile 4). An intent with {@link #ACTION_CURRENT_TAB} and a
 * BaseForm whose type is the index selects a tab.
 */
public class MainActivity extends BaseActivity {
    public static final String ACTION_CURRENT_TAB = "action.app.current.tab";
    /**
     * The order here matters: a position in this array is the tab index that tabs, tag and newPage
     * all use.
     */
    private static final int[] TAB_IDS = {R.id.tv_main_tab_home, R.id.tv_main_tab_privilege,
            R.id.tv_main_tab_mall, R.id.tv_main_tab_oil, R.id.tv_main_tab_mine};

    private final TextView[] tabs = new TextView[TAB_IDS.length];
    /**
     * -1 matches no tab, so the first selectTab call from onCreate is never skipped.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            tabs[i] = findViewById(TAB_IDS[i]);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // When the intent has no tab action, or its form is missing or out of range, the first
        // screen shown is home.
        selectTab(tabOf(getIntent()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent becomes the activity's current intent before its tab is read.
        setIntent(intent);
        if (ACTION_CURRENT_TAB.equals(intent.getAction())) {
            selectTab(tabOf(intent));
        }
    }

    private int tabOf(Intent intent) {
        Form form = getParam();
        if (ACTION_CURRENT_TAB.equals(intent.getAction()) && form instanceof BaseForm) {
            int type = ((BaseForm) form).getType();
            // e.g. type 4 selects the profile tab, while type 5 or -1 falls back to 0.
            if (type >= 0 && type < TAB_IDS.length) {
                return type;
            }
        }
        return 0;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void selectTab(int index) {
        // Repeated clicks on the tab already shown do nothing.
        if (index == currentTab) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            tabs[i].setSelected(i == index);
            // After the activity is recreated, the fragment manager restores the pages and the tag
            // finds them again, so no duplicates are added.
            Fragment page = manager.findFragmentByTag(tag(i));
            if (i == index) {
                if (page == null) {
                    page = newPage(i);
                    page.setUserVisibleHint(true);
                    transaction.add(R.id.fl_main_content, page, tag(i));
                } else {
                    // The visibility hint mirrors the show and hide state for pages that read it.
                    page.setUserVisibleHint(true);
                    transaction.show(page);
                }
            } else if (page != null) {
                page.setUserVisibleHint(false);
                transaction.hide(page);
            }
        }
        currentTab = index;
        // The transaction commits synchronously. Unlike commitNow, it does not throw when the
        // state is already saved, but such a change can be lost if the activity is then recreated.
        transaction.commitNowAllowingStateLoss();
    }

    private static String tag(int index) {
        return "tab" + index;
    }

    /** Tabs 1 to 3 have no page of their own in this module: they stay empty. */
    private static Fragment newPage(int index) {
        if (index == 0) {
            return new FindNewFragment();
        } else if (index == 4) {
            return new MineFragment();
        }
        return new Fragment(R.layout.fragment_empty);
    }
}
