/*
 * Singleton that keeps the app's BaseNavigator and sends every server call. A call builds its
 * fields; send copies them, adds the stored session id and joins the path onto the current server
 * url. A cached thread pool then posts the form-encoded fields and parses the reply with Gson or
 * fastjson, and a main-looper Handler hands the result back. On the main thread the answer may
 * trigger the navigator's needLogin, then updates the optional RequestView and reaches the
 * callback, with null standing for any failure.
 */
package com.app.baseproduct.controller;

import android.os.Handler;
import android.os.Looper;

import com.app.baseproduct.constants.ApiPaths;
import com.app.baseproduct.controller.navigation.BaseNavigator;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.iview.RequestView;
import com.app.baseproduct.model.protocol.ReportP;
import com.app.baseproduct.model.protocol.UserP;
import com.app.baseproduct.utils.CommonUtils;
import com.app.model.RuntimeData;
import com.app.model.protocol.GeneralResultP;
import com.app.util.LogUtil;
import com.app.util.SettingsManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sdk.app.base.ResultCallback;

/**
 * Holds the app's navigator and talks to the app's server.
 */
public class AppController {
    /** Setting that holds the session id of the logged-in user. */
    public static final String SID = "sid";
    /**
     * Failure text given to the view whenever no answer was parsed, whatever the cause.
     */
    private static final String NETWORK_FAIL = "网络异常，请稍后再试";

    private static AppController instance;

    /**
     * Set by the app at start-up. goToLoginWithPhone uses it unchecked, so calling that first
     * throws NullPointerException, while needLogin skips a null navigator.
     */
    private BaseNavigator navigator;
    /**
     * Bound to the main looper, so every answer and callback runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each request takes an idle thread or a new one, with no cap on how many run at once.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Shared by all pool threads; one Gson instance may be used from several threads at once.
     */
    private final Gson gson = new Gson();

    public static synchronized AppController getInstance() {
        if (instance == null) {
            instance = new AppController();
        }
        return instance;
    }

    public BaseNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(BaseNavigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Weex pages are not rendered natively: the page opens in the web screen.
     */
    public void openWeex(String url) {
        CommonUtils.openUrl(url);
    }

    public void goToLoginWithPhone(BaseForm form) {
        navigator.goToLoginWithPhone(form);
    }

    /**
     * Ends the session on the server; the local session id goes with it.
     */
    public void logout(final ResultCallback<UserP> callback) {
        // Sends no fields of its own; send still adds the session id.
        request(ApiPaths.userLogout, null, UserP.class, null, new ResultCallback<UserP>() {
            @Override
            public void dataCallback(UserP object) {
                // Runs for every answer, including null when the server was not reached, so the
                // stored session id is emptied either way. The callback must not be null.
                SettingsManager.getInstance().putString(SID, "");
                callback.dataCallback(object);
            }
        });
    }

    public void reportSteps(int steps, boolean isReportStep, ResultCallback<GeneralResultP> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the fields are posted in the order they are put.
        params.put("steps", String.valueOf(steps));
        params.put("is_report_step", String.valueOf(isReportStep));
        request(ApiPaths.reportSteps, params, GeneralResultP.class, null, callback);
    }

    public void reportAdFailed(String adType, String adId, String platform, String errorCode, String errorMessage, ResultCallback<GeneralResultP> callback) {
        Map<String, String> params = new LinkedHashMap<>();
        // A null argument leaves its field out of the posted form, because post skips null values.
        params.put("ad_type", adType);
        params.put("ad_id", adId);
        params.put("platform", platform);
        params.put("error_code", errorCode);
        params.put("error_message", errorMessage);
        request(ApiPaths.adReportError, params, GeneralResultP.class, null, callback);
    }

    public void reportAdReward(String adType, String platform, String currency, String adId, String rewardType, int rewardCount, ResultCallback<ReportP> callback) {
        request(ApiPaths.adReportFinish, adParams(adType, platform, currency, adId, rewardType, rewardCount), ReportP.class, null, callback);
    }

    public void reportAdClick(String adType, String platform, String currency, String adId, String rewardType, int rewardCount, ResultCallback<GeneralResultP> callback) {
        request(ApiPaths.adReportClick, adParams(adType, platform, currency, adId, rewardType, rewardCount), GeneralResultP.class, null, callback);
    }

    public void reportAdPlayStart(String adType, String platform, String currency, String adId, String rewardType, int rewardCount, ResultCallback<GeneralResultP> callback) {
        request(ApiPaths.adReportShow, adParams(adType, platform, currency, adId, rewardType, rewardCount), GeneralResultP.class, null, callback);
    }

    /**
     * Builds the field map shared by the three ad reports; the count is sent as text, so 5 becomes
     * "5".
     */
    private Map<String, String> adParams(String adType, String platform, String currency, String adId, String rewardType, int rewardCount) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("ad_type", adType);
        params.put("platform", platform);
        params.put("currency", currency);
        params.put("ad_id", adId);
        params.put("reward_type", rewardType);
        params.put("reward_count", String.valueOf(rewardCount));
        return params;
    }

    /**
     * Posts the params (and the session id) to the server path on a background thread and hands
     * the parsed answer, or null when the server could not be reached, to the callback on the main
     * thread. A view, when given, sees the request start, finish or fail; a "need login" answer
     * also goes to the navigator.
     */
    public <T extends GeneralResultP> void request(final String path, Map<String, String> params, final Class<T> type,
                                                   final RequestView view, final ResultCallback<T> callback) {
        if (view != null) {
            view.startRequestData();
        }
        send(path, params, body -> gson.fromJson(body, type), answer -> {
            // No answer counts as ERROR_NONE here, so needLogin stays silent and only the view
            // learns of the failure.
            int error = answer == null ? GeneralResultP.ERROR_NONE : answer.getError();
            needLogin(path, error, answer == null ? null : answer.getError_reason());
            if (view != null) {
                if (answer == null) {
                    view.requestDataFail(NETWORK_FAIL);
                } else if (error != GeneralResultP.ERROR_NONE && error != GeneralResultP.ERROR_NEED_LOGIN) {
                    view.requestDataFail(answer.getError_reason());
                } else {
                    view.requestDataFinish();
                }
            }
            // The callback is optional here and gets null on any failure.
            if (callback != null) {
                callback.dataCallback(answer);
            }
        });
    }

    /**
     * Like {@link #request}, for answers that the caller reads as a JSON object.
     */
    public void requestJson(final String path, Map<String, String> params, final ResultCallback<JSONObject> callback) {
        // fastjson parses the body into a JSONObject. No view is involved, and the callback is
        // required.
        send(path, params, JSON::parseObject, answer -> {
            if (answer != null) {
                // The error code and reason are read by the keys "error" and "error_reason".
                needLogin(path, answer.getIntValue("error"), answer.getString("error_reason"));
            }
            callback.dataCallback(answer);
        });
    }

    private void needLogin(String path, int error, String reason) {
        // Acts only when the navigator is set, and passes the path as the action argument.
        if (error == GeneralResultP.ERROR_NEED_LOGIN && navigator != null) {
            navigator.needLogin(reason, path);
        }
    }

    private <T> void send(final String path, Map<String, String> params, final Parser<T> parser, final Answer<T> answer) {
        // A copy, so the caller's map is never changed and can be reused.
        final Map<String, String> body = new LinkedHashMap<>();
        if (params != null) {
            body.putAll(params);
        }
        // Added last. A caller field named "sid" keeps its place in the order but takes the stored
        // value.
        body.put(SID, SettingsManager.getInstance().getString(SID));
        // Joins with exactly one added slash: path "a/b" and path "/a/b" both give the server url
        // plus "/a/b".
        final String url = RuntimeData.getInstance().getCurrentServerUrl() + (path.startsWith("/") ? "" : "/") + path;
        // The url, the body and the session id are fixed on the calling thread before the task
        // runs.
        executor.execute(() -> {
            T result = null;
            try {
                // Network errors, timeouts, HTTP error statuses and parse failures all land in the
                // catch and leave result null.
                result = parser.parse(post(url, body));
            } catch (Exception e) {
                LogUtil.d("AppController", path + ": " + e);
            }
            final T parsed = result;
            handler.post(() -> answer.onAnswer(parsed));
        });
    }

    /**
     * Turns a reply body into the answer type. It may throw, and send treats that as failure.
     */
    private interface Parser<T> {
        T parse(String body) throws Exception;
    }

    private interface Answer<T> {
        void onAnswer(T answer);
    }

    private static String post(String url, Map<String, String> params) throws Exception {
        // Builds an x-www-form-urlencoded body: {steps=10, is_report_step=true} becomes
        // "steps=10&is_report_step=true".
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Null values are dropped entirely, not sent as empty fields.
            if (e.getValue() == null) {
                continue;
            }
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are UTF-8 percent-encoded, and URLEncoder turns a space into '+'.
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds each to connect and to read. Going over either throws, and send then
            // reports null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws here for an error status such as 404 or 500, so those also
            // end as null.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // The reply is decoded as UTF-8 whatever charset the server declares.
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and on failure.
            connection.disconnect();
        }
    }
}
