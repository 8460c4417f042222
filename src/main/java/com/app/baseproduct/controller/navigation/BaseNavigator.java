/*
 * Navigation hooks for the base module. goTo routes an activity class and an optional form through
 * ActivityRouter. Most other methods are empty defaults for a subclass to override. updateSid
 * stores the session id that AppController sends.
 */
package com.app.baseproduct.controller.navigation;

import android.app.Activity;

import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.form.BaseForm;
import com.app.model.form.Form;
import com.app.util.SettingsManager;

import sdk.app.base.ActivityRouter;
import sdk.app.function.AppFunctionCallback;

/**
 * Where the base module sends the user; the app's navigator fills in its own screens.
 */
public abstract class BaseNavigator {

    public void goTo(Class<? extends Activity> target) {
        // Passes a null form.
        goTo(target, null);
    }

    public void goTo(Class<? extends Activity> target, Form form) {
        ActivityRouter.getInstance().navigate(target, form);
    }

    /**
     * Does nothing unless overridden, like every empty hook below. AppController calls needLogin
     * on need-login answers.
     */
    public void goGasList() {
    }

    public void goToLoginWithPhone(BaseForm form) {
    }

    public void goToMainActivity(BaseForm form) {
    }

    public void goToSearch(BaseForm form) {
    }

    public void loginOut() {
    }

    public void needLogin(String message, String action) {
    }

    public void openAppFunction(String url, String sid, AppFunctionCallback callback) {
    }

    public void openJD(String url) {
    }

    /**
     * Keeps the session id that the requests send and that marks the user as logged in.
     */
    public void updateSid(String sid, AppFunctionCallback callback) {
        // Overwrites any earlier value; AppController.logout empties it again.
        SettingsManager.getInstance().putString(AppController.SID, sid);
    }

    protected void initAdSdk(String appId) {
    }
}
