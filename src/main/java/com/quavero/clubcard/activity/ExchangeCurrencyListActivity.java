package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Products to exchange for duke coins. Only a target of the app's links here: it has no content of its own.
 */
public class ExchangeCurrencyListActivity extends BaseActivity {
}
