package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * The privileges of a floor. Only a target of the app's links here: it has no content of its own.
 */
public class PrivilegeListActivity extends BaseActivity {
}
