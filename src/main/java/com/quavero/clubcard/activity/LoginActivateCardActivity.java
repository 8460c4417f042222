package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Login for a user whose card is not activated. Only a target of the app's links here: it has no content of its own.
 */
public class LoginActivateCardActivity extends BaseActivity {
}
