/*
 * Callback for a consent dialog's buttons that passes the choice and the clicked view.
 */
package com.app.baseproduct.listener;

import android.view.View;

/**
 * The choice made in a consent dialog: 0 declines, 1 agrees.
 */
public interface PolicyChoiceListener {
    void onChoice(int choice, View view);
}
