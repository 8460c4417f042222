/*
 * A dialog with two buttons. Share closes it and opens the e-card share page through
 * CommonUtils.openUrl, adding share_source and currency as query parameters when they were set
 * beforehand. Cancel only closes it.
 */
package com.quavero.clubcard.third;

import android.app.Activity;
import android.net.Uri;

import com.app.baseproduct.constants.AppLinks;
import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.utils.CommonUtils;
import com.quavero.clubcard.R;

/**
 * Offers to share the user's e-card; sharing opens the share page for the source that asked.
 */
public class ShareCardDialog extends BasicDialog {
    /**
     * Both values stay on the dialog between shows; null means that parameter is left off the URL.
     */
    private String shareSource;
    private String currency;

    public ShareCardDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_card;
    }

    @Override
    protected void initViews() {
        findViewById(R.id.tv_share_card_share).setOnClickListener(v -> {
            dismiss();
            // buildUpon keeps the query the link already has, so the added parameters follow it,
            // share_source before currency.
            Uri.Builder url = Uri.parse(AppLinks.urlShareECardIndex).buildUpon();
            if (shareSource != null) {
                url.appendQueryParameter("share_source", shareSource);
            }
            if (currency != null) {
                url.appendQueryParameter("currency", currency);
            }
            CommonUtils.openUrl(url.build().toString());
        });
        findViewById(R.id.tv_share_card_cancel).setOnClickListener(v -> dismiss());
    }

    public void setShareSource(String shareSource) {
        this.shareSource = shareSource;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
