package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * A PDD product and its coupon. Only a target of the app's links here: it has no content of its own.
 */
public class PddGetTicketDetailsActivity extends BaseActivity {
}
