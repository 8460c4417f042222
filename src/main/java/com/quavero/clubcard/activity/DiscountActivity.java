package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Coupons of a category. Only a target of the app's links here: it has no content of its own.
 */
public class DiscountActivity extends BaseActivity {
}
