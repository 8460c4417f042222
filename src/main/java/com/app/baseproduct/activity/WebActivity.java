/*
 * Screen that fills itself with a single WebView, with JavaScript on, and loads the url of the
 * WebForm it was started with.
 */
package com.app.baseproduct.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.model.form.Form;
import com.app.model.form.WebForm;

/**
 * Shows the page of a {@link WebForm}'s url.
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page follows load in this view instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        Form form = getParam();
        // Any other form, no form at all or a null url leaves the view blank.
        if (form instanceof WebForm && ((WebForm) form).getUrl() != null) {
            webView.loadUrl(((WebForm) form).getUrl());
        }
    }

    /**
     * Null until onCreate has run.
     */
    public WebView getWebView() {
        return webView;
    }
}
