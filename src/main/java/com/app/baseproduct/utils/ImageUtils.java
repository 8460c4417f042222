/*
 * Thin wrappers over Glide that each build one request from a url into an image view. The Fragment
 * variants bind the request to that fragment's lifecycle, and the Context variants bind it to
 * whatever Glide derives from the context.
 */
package com.app.baseproduct.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from their urls into image views (Glide).
 */
public class ImageUtils {
    public static void loadImage(Fragment fragment, String url, ImageView imageView) {
        Glide.with(fragment).load(url).into(imageView);
    }

    public static void loadImageWithPlaceholder(Fragment fragment, String url, ImageView imageView, int placeholder) {
        // The same drawable shows both while the image loads and when loading fails.
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadGif(Context context, String url, ImageView imageView, int placeholder) {
        // asGif asks Glide to decode the url as an animated GIF; the placeholder again covers both
        // loading and failure.
        Glide.with(context).asGif().load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
