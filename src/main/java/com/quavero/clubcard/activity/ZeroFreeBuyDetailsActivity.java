package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * A TaoBao zero-buy product. Only a target of the app's links here: it has no content of its own.
 */
public class ZeroFreeBuyDetailsActivity extends BaseActivity {
}
