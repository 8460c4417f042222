package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * A TaoBao product and its coupon. Only a target of the app's links here: it has no content of its own.
 */
public class TaoBaoGetTicketDetailsActivity extends BaseActivity {
}
