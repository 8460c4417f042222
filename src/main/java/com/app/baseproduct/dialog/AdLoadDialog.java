/*
 * Modal loading dialog in the app's dialog style, showing the standard loading text.
 */
package com.app.baseproduct.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.app.baseproduct.R;

/**
 * Shown while an ad loads.
 */
public class AdLoadDialog extends Dialog {
    public AdLoadDialog(Activity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.process_dialog_ios);
        ((TextView) findViewById(android.R.id.message)).setText(R.string.txt_loading);
        // Back presses and outside touches do not close it, so the code that shows it must dismiss
        // it.
        setCancelable(false);
    }
}
