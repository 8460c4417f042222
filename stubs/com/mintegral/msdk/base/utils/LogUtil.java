/*
 * Stand-in for the ad SDK's logger (Mintegral, not served): debug lines go to the Android log.
 */
package com.mintegral.msdk.base.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
