package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Gas orders. Only a target of the app's links here: it has no content of its own.
 */
public class AddGasOrderActivity extends BaseActivity {
}
