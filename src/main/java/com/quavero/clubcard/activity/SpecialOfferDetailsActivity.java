package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * A self-run coupon. Only a target of the app's links here: it has no content of its own.
 */
public class SpecialOfferDetailsActivity extends BaseActivity {
}
