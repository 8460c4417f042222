/*
 * Lazily created singleton that the other helpers read for the context, the front activity, one
 * AppConfig and the server url. The server url is not kept in a field but in SettingsManager,
 * under SERVER_URL.
 */
package com.app.model;

import android.app.Activity;
import android.content.Context;

import com.app.util.SettingsManager;

/**
 * Process-wide state: the application context, the activity in front, the app config and the
 * server url (a setting, empty until pointed at a backend).
 */
public class RuntimeData {
    public static final String SERVER_URL = "server_url";

    private static RuntimeData instance;

    private Context context;
    private Activity currentActivity;
    private final AppConfig appConfig = new AppConfig();

    public static synchronized RuntimeData getInstance() {
        if (instance == null) {
            instance = new RuntimeData();
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        // Stores the application context, which outlives any single activity; the argument must
        // not be null.
        this.context = context.getApplicationContext();
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public String getCurrentServerUrl() {
        // SettingsManager reads through getContext, so setContext must run before this call; an
        // unset url comes back as "".
        return SettingsManager.getInstance().getString(SERVER_URL);
    }

    public void setCurrentServerUrl(String url) {
        SettingsManager.getInstance().putString(SERVER_URL, url);
    }
}
