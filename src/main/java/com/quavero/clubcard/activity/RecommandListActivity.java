package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Products of a recommendation floor. Only a target of the app's links here: it has no content of its own.
 */
public class RecommandListActivity extends BaseActivity {
}
