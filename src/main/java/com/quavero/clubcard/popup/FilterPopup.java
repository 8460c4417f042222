/*
 * Builds a new drop-down on each show: one text row per price range, stacked in a white,
 * full-width list under the anchor. Choosing a row closes the popup, marks the screen filter view
 * as selected, sets the range on the presenter and then asks it to reload products. The range is
 * set before the reload so that the reload uses the new range.
 */
package com.quavero.clubcard.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.app.baseproduct.model.bean.AmountRangeB;
import com.quavero.clubcard.presenter.SearchPresenter;

import java.util.List;

/**
 * Offers a page's price ranges; a choice filters the search by it and refreshes.
 */
public class FilterPopup {
    private final TextView screenView;
    private final SearchPresenter presenter;
    private final List<AmountRangeB> ranges;
    private final Context context;

    public FilterPopup(TextView screenView, SearchPresenter presenter, List<AmountRangeB> ranges, Context context) {
        this.screenView = screenView;
        this.presenter = presenter;
        this.ranges = ranges;
        this.context = context;
    }

    public void show(View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With null ranges the popup still opens, but it is empty.
        if (ranges != null) {
            // This turns 12 dp into pixels; on a display density of 3 it gives 36.
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            for (final AmountRangeB range : ranges) {
                TextView item = new TextView(context);
                item.setText(range.getName());
                item.setTextColor(0xFF333333);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(v -> {
                    popup.dismiss();
                    screenView.setSelected(true);
                    presenter.setAmountRange(range);
                    presenter.refreshProducts();
                });
                list.addView(item);
            }
        }
        popup.showAsDropDown(anchor);
    }
}
