package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Binds (updates) the phone number. Only a target of the app's links here: it has no content of its own.
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity {
}
