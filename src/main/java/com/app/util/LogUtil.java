/*
 * Logcat wrappers. String.valueOf makes a null message log as "null", and info without a tag uses
 * "app".
 */
package com.app.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "app";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
