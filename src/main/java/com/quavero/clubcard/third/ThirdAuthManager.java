/*
 * A lazily created, process-wide instance holds the currency that travels with the next
 * authorization. authorize asks WeChatLogin for a grant code, then posts code, currency and action
 * to the third-auth API. It hands the JSON answer to the caller's AuthCallback, tagged
 * REQUEST_WECHAT. The currency is read when the code comes back, not when authorize is called.
 */
package com.quavero.clubcard.third;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.controller.AppController;

import java.util.LinkedHashMap;
import java.util.Map;

import sdk.app.base.ResultCallback;
import thirdparty.wechat.WeChatLogin;

/**
 * Third-party (WeChat) authorization: the grant of the WeChat sign-in is exchanged with the
 * server, whose answer goes to the caller.
 */
public class ThirdAuthManager {
    /**
     * This is the only request type handed to AuthCallback by this class.
     */
    public static final int REQUEST_WECHAT = 1;

    public interface AuthCallback {
        void onAuth(int requestType, JSONObject object);
    }

    private static ThirdAuthManager instance;

    private String currency;

    public static synchronized ThirdAuthManager getInstance() {
        if (instance == null) {
            instance = new ThirdAuthManager();
        }
        return instance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Forgets the authorization and its currency (on logout).
     */
    public void clear(Activity activity) {
        currency = null;
    }

    public void authorize(Activity activity, final AuthCallback callback, final String action) {
        WeChatLogin.authorize(action, code -> {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("code", code);
            // A null currency, for example after clear, is still put into the map, as a null
            // value.
            params.put("currency", currency);
            params.put("action", action);
            AppController.getInstance().requestJson(ApiPaths.userThirdAuth, params, new ResultCallback<JSONObject>() {
                @Override
                public void dataCallback(JSONObject object) {
                    // Called for every answer, including null when the request failed, so the
                    // callback must handle a null object.
                    callback.onAuth(REQUEST_WECHAT, object);
                }
            });
        });
    }
}
