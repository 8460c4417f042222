package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Confirms an activity (exchange) order. Only a target of the app's links here: it has no content of its own.
 */
public class ExchangeCommodityCofirmActivity extends BaseActivity {
}
