/*
 * Lazily created singleton that shows short toasts. It does nothing when the context is null or
 * the text is null or empty.
 */
package com.app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastHelper {
    private static ToastHelper instance;

    public static synchronized ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    public void show(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
