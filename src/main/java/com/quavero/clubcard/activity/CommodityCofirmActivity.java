package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Confirms a web-shop order. Only a target of the app's links here: it has no content of its own.
 */
public class CommodityCofirmActivity extends BaseActivity {
}
