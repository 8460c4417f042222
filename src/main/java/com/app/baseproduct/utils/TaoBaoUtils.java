/*
 * Wraps the TaoBaoLogin session: a login check, logout, and sign-in that reports through a
 * callback. It also opens the server's tbkAuthNotify page in WebActivity, with the account's
 * open_id and a currency added as query parameters.
 */
package com.app.baseproduct.utils;

import android.net.Uri;

import com.app.baseproduct.activity.BaseActivity;
import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.model.bean.TaoBaoB;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;

import sdk.app.base.ActivityRouter;
import sdk.app.base.ResultCallback;
import thirdparty.taobao.TaoBaoLogin;

/**
 * TaoBao sign-in, and the authorization of the signed-in account for the TaoBao union.
 */
public class TaoBaoUtils {

    public static boolean isAuthorized() {
        return TaoBaoLogin.isLogin();
    }

    public static void logout(ResultCallback<Boolean> callback) {
        TaoBaoLogin.logout();
        if (callback != null) {
            // The callback always receives true after logout; no result is read back from
            // TaoBaoLogin.
            callback.dataCallback(true);
        }
    }

    /**
     * Asks the user to sign in to TaoBao; the callback gets the account, or null when not signed
     * in.
     */
    public static void requestAuth(ResultCallback<TaoBaoB> callback) {
        // callback must not be null here. The login result is handed to it synchronously, on the
        // calling thread.
        callback.dataCallback(TaoBaoLogin.login());
    }

    /**
     * Opens the server's authorization page for the signed-in account.
     */
    public static void authorize(BaseActivity activity, String currency) {
        // The base url is the current server url plus the tbkAuthNotify path; buildUpon keeps any
        // query the path already carries.
        Uri.Builder url = Uri.parse(RuntimeData.getInstance().getCurrentServerUrl() + ApiPaths.tbkAuthNotify).buildUpon();
        TaoBaoB account = TaoBaoLogin.login();
        // Each parameter is added only when present, so a missing account or a null currency
        // simply leaves it out, e.g. currency x with no account gives only ?currency=x.
        if (account != null && account.getOpen_id() != null) {
            url.appendQueryParameter("open_id", account.getOpen_id());
        }
        if (currency != null) {
            url.appendQueryParameter("currency", currency);
        }
        WebForm form = new WebForm();
        form.setUrl(url.build().toString());
        ActivityRouter.getInstance().navigate(WebActivity.class, form);
    }
}
