/*
 * Stand-in for the Banner 1.4 view (com.youth.banner), which is not served: a small working
 * carousel with only the members the app calls. It shows one image at a time through the image
 * loader, moves to the next one every delay while auto-play runs, and reports the position of a
 * click.
 */
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** Puts one banner item into an image view. */
    public interface ImageLoader {
        void displayImage(Context context, Object path, ImageView imageView);
    }

    /** Told the position of the item the user tapped. */
    public interface OnBannerListener {
        void OnBannerClick(int position);
    }

    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int current;
    private boolean started;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!images.isEmpty()) {
                show((current + 1) % images.size());
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> {
            if (listener != null && !images.isEmpty()) {
                listener.OnBannerClick(current);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        started = true;
        show(0);
        startAutoPlay();
        return this;
    }

    /**
     * Unlike Banner 1.4, whose update refills its pages and runs start again, this stub only swaps
     * the list and shows the first image, so a pending auto-play step keeps its old timing.
     */
    public void update(List<?> list) {
        setImages(list);
        show(0);
    }

    /**
     * Unlike Banner 1.4, which always cancels and reposts its timer here, this stub does nothing
     * before start() or while already playing, so a second call does not restart the delay.
     */
    public void startAutoPlay() {
        if (!started || playing) {
            return;
        }
        playing = true;
        handler.postDelayed(next, delayTime);
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(next);
    }

    private void show(int position) {
        current = position;
        if (imageLoader != null && position < images.size()) {
            imageLoader.displayImage(getContext(), images.get(position), imageView);
        }
    }
}
