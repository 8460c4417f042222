/*
 * A banner image loader that reads the image URL from each banner item and loads it with a
 * placeholder until the image arrives.
 */
package com.quavero.clubcard.utils;

import android.content.Context;
import android.widget.ImageView;

import com.app.baseproduct.model.bean.BannerB;
import com.app.baseproduct.utils.ImageUtils;
import com.quavero.clubcard.R;
import com.youth.banner.Banner;

/**
 * Shows a banner's picture.
 */
public class GlideImageLoader implements Banner.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner must be given BannerB items; any other item type throws ClassCastException at
        // this cast.
        ImageUtils.displayImageWithPlaceholder(context, ((BannerB) path).getImage_url(), imageView, R.drawable.img_default_place_holder);
    }
}
