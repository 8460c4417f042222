package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Coupons to exchange straight away. Only a target of the app's links here: it has no content of its own.
 */
public class AccountRechargeActivity extends BaseActivity {
}
