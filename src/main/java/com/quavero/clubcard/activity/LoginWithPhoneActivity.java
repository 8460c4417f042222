package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Login with a phone number. Only a target of the app's links here: it has no content of its own.
 */
public class LoginWithPhoneActivity extends BaseActivity {
}
