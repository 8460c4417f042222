package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Chooses how to log in. Only a target of the app's links here: it has no content of its own.
 */
public class LoginSelectActivity extends BaseActivity {
}
