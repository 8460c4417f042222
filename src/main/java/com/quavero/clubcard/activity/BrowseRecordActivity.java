package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Recently viewed products. Only a target of the app's links here: it has no content of its own.
 */
public class BrowseRecordActivity extends BaseActivity {
}
