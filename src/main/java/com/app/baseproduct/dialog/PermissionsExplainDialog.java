/*
 * Explains a device-information permission request and reports the user's choice to a
 * PolicyChoiceListener, with 0 for back and 1 for confirm. It fills BasicDialog's getLayoutId and
 * initViews hooks.
 */
package com.app.baseproduct.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.baseproduct.R;
import com.app.baseproduct.listener.PolicyChoiceListener;
import com.app.baseproduct.utils.CommonUtils;

public class PermissionsExplainDialog extends BasicDialog {

    private TextView backView;
    private TextView confirmView;
    private TextView contentView;

    private PolicyChoiceListener listener;

    public PermissionsExplainDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_permissions_explain;
    }

    @Override
    protected void initViews() {
        backView = findViewById(R.id.tv_privacy_policy_back);
        confirmView = findViewById(R.id.tv_privacy_policy_confirm);
        contentView = findViewById(R.id.tv_privacy_policy_content);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back cancels the dialog before reporting, so the listener sees it already
                // closed.
                cancel();
                if (listener != null) {
                    listener.onChoice(0, v);
                }
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not close the dialog; the listener must do so.
                if (listener != null) {
                    listener.onChoice(1, v);
                }
            }
        });

        // The body text starts with the app name, taken from the context field.
        contentView.setText(CommonUtils.getAppName(context) + "（设备信息）权限，以保证功能的正常使用和良好体验");
    }

    /**
     * Clicks read the field at tap time, so the listener may be set after construction.
     */
    public void setListener(PolicyChoiceListener listener) {
        this.listener = listener;
    }
}
