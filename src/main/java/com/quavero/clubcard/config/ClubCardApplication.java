/*
 * Prepares the shared runtime state when the process starts. It stores the application context and
 * the code from resources, registers a lifecycle hook that keeps the activity stack and the
 * current activity in step, and sets the navigator that AppController uses. The ad SDK is started
 * through that navigator last.
 */
package com.quavero.clubcard.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.model.RuntimeData;
import com.quavero.clubcard.R;

/**
 * Wires the framework at start: the context, the activity stack, the navigator and the ad SDK.
 */
public class ClubCardApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RuntimeData.getInstance().setContext(this);
        RuntimeData.getInstance().getAppConfig().xCode = getString(R.string.x_code);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CardRuntimeData.getInstance().addActivity(activity);
                // The activity is set as current on create as well as on resume, so it counts as
                // current before it first resumes.
                RuntimeData.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                RuntimeData.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                CardRuntimeData.getInstance().removeActivity(activity);
                // The reference is cleared only if the destroyed activity is still the current
                // one, so a destroy that arrives after another activity has resumed does not wipe
                // the newer reference.
                if (RuntimeData.getInstance().getCurrentActivity() == activity) {
                    RuntimeData.getInstance().setCurrentActivity(null);
                }
            }
        });
        AppNavigator navigator = new AppNavigator();
        AppController.getInstance().setNavigator(navigator);
        navigator.initAdSdk(getString(R.string.ad_app_id));
    }
}
