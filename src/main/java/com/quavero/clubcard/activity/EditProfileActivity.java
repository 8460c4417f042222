package com.quavero.clubcard.activity;

import com.app.baseproduct.activity.BaseActivity;

/**
 * Edits the user's profile. Only a target of the app's links here: it has no content of its own.
 */
public class EditProfileActivity extends BaseActivity {
}
