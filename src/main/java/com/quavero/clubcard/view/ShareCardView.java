/*
 * Adds a white countdown text at the bottom of a PosterView and refreshes it once a second through
 * a main-thread Handler until out_time is reached. setData restarts the chain of ticks, and
 * release stops it. Without release, the handler keeps posting until the time runs out.
 */
package com.quavero.clubcard.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.app.baseproduct.model.bean.PosterB;

import java.util.Locale;

/**
 * The poster that shares the user's e-card, with the time left until the share runs out.
 */
public class ShareCardView extends PosterView {
    private final TextView countdownView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTimeLeft();
        }
    };

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        countdownView = new TextView(context);
        countdownView.setTextColor(0xFFFFFFFF);
        addView(countdownView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * @param poster out_time: when the share runs out, in seconds since the epoch
     */
    @Override
    public void setData(PosterB poster) {
        super.setData(poster);
        // Removes any pending tick before showing, so repeated setData calls keep a single chain
        // of ticks instead of several.
        handler.removeCallbacks(tick);
        showTimeLeft();
    }

    public void release() {
        handler.removeCallbacks(tick);
    }

    private void showTimeLeft() {
        // Clamped at 0, so an expired share shows 00:00:00 and stops ticking. Example: an out_time
        // 3725 seconds ahead shows 01:02:05. Hours do not wrap, so 100000 seconds shows 27:46:40.
        long left = Math.max(0, poster.getOut_time() - System.currentTimeMillis() / 1000);
        countdownView.setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        if (left > 0) {
            handler.postDelayed(tick, 1000);
        }
    }
}
