/*
 * Shows a full-screen dialog to a user who is not logged in. It offers three actions, a
 * card-buying page, phone login and gift-card activation, plus a close icon. Each action hands off
 * to AppController or CommonUtils and then dismisses the dialog.
 */
package com.app.baseproduct.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.baseproduct.R;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.form.BaseForm;
import com.app.baseproduct.utils.CommonUtils;

public class NotLoggedDialog extends Dialog implements View.OnClickListener {

    TextView handleView;
    TextView signView;//立即登录
    TextView activationView;//激活礼品卡
    ImageView closeView;

    public NotLoggedDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_not_logged);
        // Runs after setContentView and before the listeners are wired, and makes the window match
        // the parent in both width and height.
        fillScreen();
        initViews();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void initViews(){
        handleView = findViewById(R.id.txt_not_logged_handle);
        signView = findViewById(R.id.txt_not_logged_sign);
        activationView = findViewById(R.id.txt_not_logged_activation);
        closeView = findViewById(R.id.image_not_logged_close);

        handleView.setOnClickListener(this);
        signView.setOnClickListener(this);
        activationView.setOnClickListener(this);
        closeView.setOnClickListener(this);
    }

    /**
     * 填充满屏幕
     */
    protected void fillScreen() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // One listener serves all four views and dispatches on the clicked view's id. An id
        // outside these four does nothing.
        if (v.getId() == R.id.txt_not_logged_handle){
            AppController.getInstance().openWeex("url://touch/black_card/app_buy_card");
            // The dialog is dismissed only after the navigation call, so the destination is opened
            // first.
            dismiss();
        }else if (v.getId() == R.id.txt_not_logged_sign){
            // Each login request gets a fresh, empty BaseForm.
            AppController.getInstance().goToLoginWithPhone(new BaseForm());
            dismiss();
        }else if (v.getId() == R.id.txt_not_logged_activation){
            CommonUtils.openUrl("url://m/gift_cards/active_card");
            dismiss();
        }else if (v.getId() == R.id.image_not_logged_close){
            dismiss();
        }
    }
}
