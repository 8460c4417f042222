/*
 * Nested scroll view that reports each vertical scroll change to one optional listener, either as
 * reaching the top or as moving down.
 */
package com.app.baseproduct.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view holding recycler views, that tells when it is back at the top and when it
 * scrolls down.
 */
public class ScrollviewNestedRecyclerview extends NestedScrollView {

    public interface OnScrollStatusListener {
        void onScrollTop();

        void onScrollDown();
    }

    private OnScrollStatusListener listener;

    public ScrollviewNestedRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener == null) {
            return;
        }
        // The top test comes first, so a change that lands on 0 counts as the top even when it
        // came from scrolling up.
        if (t <= 0) {
            listener.onScrollTop();
        } else if (t > oldt) {
            listener.onScrollDown();
        }
    }
}
