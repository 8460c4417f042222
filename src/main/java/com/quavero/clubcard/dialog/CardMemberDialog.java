/*
 * Inflates the member-card layout, and initViews wires its two buttons. Both buttons close the
 * dialog first, and the buy button then asks AppController to open the card purchase page through
 * openWeex.
 */
package com.quavero.clubcard.dialog;

import android.app.Activity;

import com.app.baseproduct.constants.AppLinks;
import com.app.baseproduct.controller.AppController;
import com.app.baseproduct.dialog.BasicDialog;
import com.quavero.clubcard.R;

/**
 * Invites the user to buy the member card; the button opens the card purchase page.
 */
public class CardMemberDialog extends BasicDialog {

    public CardMemberDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_member;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_card_member_buy).setOnClickListener(v -> {
            dismiss();
            AppController.getInstance().openWeex(AppLinks.urlBlackCardBuy);
        });
        findViewById(R.id.iv_card_member_close).setOnClickListener(v -> dismiss());
    }
}
