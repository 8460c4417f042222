/*
 * Base for dialogs whose subclasses supply a layout and wire up their views once it is set.
 */
package com.app.baseproduct.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.app.baseproduct.R;

/**
 * A dialog in the app's dialog style, built from {@link #getLayoutId()}.
 */
public abstract class BasicDialog extends Dialog {
    protected Context context;

    public BasicDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.context = context;
        // Both abstract calls run inside this constructor, before a subclass's own fields are
        // initialized, so they must not rely on those fields.
        setContentView(getLayoutId());
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();
}
