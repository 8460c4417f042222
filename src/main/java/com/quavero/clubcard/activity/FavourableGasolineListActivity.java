package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Gas stations with discounts. Only a target of the app's links here: it has no content of its own.
 */
public class FavourableGasolineListActivity extends BaseActivity {
}
