/*
 * Shows a confirm dialog whose wording depends on the stored "authorization" flag, read once while
 * the views are built. Without the flag it shows a fixed consent prompt with a cancel button. With
 * the flag it shows the caller's message and hides cancel. Confirming records the flag and hands
 * the dialog to a ConfirmCallback, which decides what happens next.
 */
package com.app.baseproduct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.baseproduct.R;
import com.app.util.SettingsManager;

public class AuthorizationDialog extends Dialog {

    TextView titleView;
    TextView contentView;
    TextView sureView;
    TextView cancelView;
    ImageView closeView;

    private ConfirmCallback callback;

    /**
     * Only ever false in this class, so the constructor leaves the dialog closable by back press
     * and by outside touch.
     */
    private boolean noCancel = false;
    private boolean authorized = true;
    private String message;

    public AuthorizationDialog(@NonNull Context context, String message) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_seach);
        // Stored before initViews runs, because the authorized branch there reads it.
        this.message = message;
        initViews();
        setCanceledOnTouchOutside(!noCancel);
        setCancelable(!noCancel);
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    private void initViews(){
        // Read only here, so a change to the setting after construction does not change an already
        // built dialog.
        authorized = SettingsManager.getInstance().getBoolean("authorization");
        titleView = findViewById(R.id.txt_title);
        contentView = findViewById(R.id.txt_content);
        sureView = findViewById(R.id.txt_sure_event);
        cancelView = findViewById(R.id.txt_sure_cancel);
        closeView = findViewById(R.id.image_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (!authorized){
            contentView.setText("您是否同意授权示例优选通过商品标题或链接帮你查找优惠商品.");
            sureView.setText("同意并搜索");
        }else{
            // A null or empty message shows blank text.
            contentView.setText(TextUtils.isEmpty(message) ? "" : message);
            cancelView.setVisibility(View.GONE);
        }

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, tapping does nothing at all, not even dismiss. Closing the
                // dialog is left to the callback, which receives it.
                if (callback != null) {
                    if (!authorized) {
                        SettingsManager.getInstance().putBoolean("authorization", true);
                    }
                    callback.onConfirm(AuthorizationDialog.this);
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface ConfirmCallback {
        void onConfirm(Dialog dialog);
    }
}
