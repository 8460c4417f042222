/*
 * Gives every list item the same top offset, read once from the map when the decoration is
 * constructed.
 */
package com.app.baseproduct.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Space above each item of a list, in pixels, given under "top_decoration".
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int top;

    /**
     * spaces must not be null; if the key is missing, the offset is 0 and items get no space.
     */
    public SpaceItemDecoration(Map<String, Integer> spaces) {
        Integer value = spaces.get("top_decoration");
        top = value == null ? 0 : value;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only top is set, for the first item as well; the other sides keep whatever outRect
        // already holds.
        outRect.top = top;
    }
}
