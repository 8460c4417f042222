/*
 * A frame holding one full-size image, set from a PosterB either as a bundled drawable or as a
 * downloaded image. A click jumps to the poster's URL. ShareCardView extends this class and reads
 * imageView and poster directly.
 */
package com.quavero.clubcard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.utils.ImageUtils;
import com.quavero.clubcard.R;

/**
 * A small poster on top of a page; a tap opens its link.
 */
public class PosterView extends FrameLayout {
    protected final ImageView imageView;
    protected PosterB poster;

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            // Taps before the first setData are ignored.
            if (poster != null) {
                CommonUtils.jumpUrl(poster.getUrl());
            }
        });
    }

    public void setData(PosterB poster) {
        this.poster = poster;
        // A non-zero resource id takes precedence over the image URL. poster must not be null
        // here.
        if (poster.getResId() != 0) {
            imageView.setImageResource(poster.getResId());
        } else {
            ImageUtils.displayImageWithPlaceholder(getContext(), poster.getImage_url(), imageView, R.drawable.img_default_place_holder);
        }
    }
}
