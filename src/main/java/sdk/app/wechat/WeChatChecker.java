/*
 * Checks whether the WeChat package is installed by asking the PackageManager for its package
 * info.
 */
package sdk.app.wechat;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells whether the WeChat app is installed on the device.
 */
public class WeChatChecker {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;

    private WeChatChecker(Context context) {
        // Keeps the application context, so no activity is held.
        this.context = context.getApplicationContext();
    }

    public static WeChatChecker getInstance(Context context) {
        // Builds a new checker on every call; nothing is cached.
        return new WeChatChecker(context);
    }

    public boolean isInstalled() {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
