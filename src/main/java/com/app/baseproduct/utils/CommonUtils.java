/*
 * Static helpers that route link strings either to the in-app navigator or to a web screen. They
 * also read device and session facts: the app name, the status bar height, dp-to-pixel sizes, the
 * login state, and whether an activity can still be used.
 */
package com.app.baseproduct.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.controller.AppController;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import com.app.util.SettingsManager;

import sdk.app.base.ActivityRouter;

public class CommonUtils {
    private static final String APP = "app://";
    private static final String URL = "url://";

    /**
     * Does the same routing as jumpUrl; both names reach one code path.
     */
    public static void openUrl(String url) {
        jumpUrl(url);
    }

    /**
     * app:// links go to the navigator, url://path opens the server's page at /path, and http(s)
     * links open as they are.
     */
    public static void jumpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith(APP)) {
            AppController.getInstance().getNavigator().openAppFunction(url,
                    SettingsManager.getInstance().getString(AppController.SID), null);
        } else if (url.startsWith(URL)) {
            openWeb(RuntimeData.getInstance().getCurrentServerUrl() + "/" + url.substring(URL.length()));
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            openWeb(url);
        }
    }

    private static void openWeb(String url) {
        WebForm form = new WebForm();
        form.setUrl(url);
        ActivityRouter.getInstance().navigate(WebActivity.class, form);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimen, and the height is then
        // reported as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive sizes: 10dp at
        // density 2.75 gives 27.5 + 0.5, which is cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isLogin() {
        // Logged in means only that a non-empty sid is stored in the settings; the server is not
        // asked.
        return !TextUtils.isEmpty(SettingsManager.getInstance().getString(AppController.SID));
    }

    public static String getAppId() {
        return RuntimeData.getInstance().getContext().getPackageName();
    }

    public static boolean checkActivity(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
