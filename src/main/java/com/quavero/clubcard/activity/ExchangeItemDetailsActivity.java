package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * An exchange product. Only a target of the app's links here: it has no content of its own.
 */
public class ExchangeItemDetailsActivity extends BaseActivity {
}
