package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Coupon orders. Only a target of the app's links here: it has no content of its own.
 */
public class TicketOrderActivity extends BaseActivity {
}
