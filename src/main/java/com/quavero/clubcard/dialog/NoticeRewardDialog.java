/*
 * Holds its four text views, found in initViews, and lets the caller fill them through the setters
 * after construction. The setters write straight to the views, so they only work once initViews
 * has run. A null title or content shows as empty text.
 */
package com.quavero.clubcard.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.baseproduct.dialog.BasicDialog;
import com.quavero.clubcard.R;

/**
 * Tells the user of a reward; the button closes it.
 */
public class NoticeRewardDialog extends BasicDialog {
    private TextView titleView;
    private TextView contentView;
    private TextView contentEndView;
    private TextView buttonView;

    public NoticeRewardDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice_reward;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_notice_title);
        contentView = findViewById(R.id.tv_notice_content);
        contentEndView = findViewById(R.id.tv_notice_content_end);
        buttonView = findViewById(R.id.tv_notice_button);
        buttonView.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setContentEnd(String contentEnd) {
        contentEndView.setText(contentEnd);
    }

    /**
     * Unlike the other setters, this one keeps the label from the layout when the text is empty or
     * null.
     */
    public void setButtonText(String text) {
        if (!TextUtils.isEmpty(text)) {
            buttonView.setText(text);
        }
    }
}
