/*
 * Fills the dialog's text in the constructor and decides the button's action at tap time. The
 * constructor reads the view fields straight after super(activity), so initViews must have
 * assigned them by then. On a tap the dialog closes first. With a non-empty adId it builds the
 * reward-video link, adding currency and type only when they are not null; otherwise it opens url.
 */
package com.quavero.clubcard.dialog;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.app.baseproduct.constants.AppLinks;
import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.utils.CommonUtils;
import com.quavero.clubcard.R;

/**
 * A reward offer: its title, text and reward. The button plays the reward video of its ad, or
 * opens its link when it has no ad.
 */
public class AdCurrencyDialog extends BasicDialog {
    private TextView titleView;
    private TextView descView;
    private TextView rewardView;
    private TextView buttonView;

    public AdCurrencyDialog(Activity activity, String title, String desc, String reward, String buttonText,
                            final String url, final String videoType, final String adId, final String currency) {
        super(activity);
        titleView.setText(title);
        descView.setText(desc);
        rewardView.setText(reward);
        // An empty or null buttonText keeps the label from the layout.
        if (!TextUtils.isEmpty(buttonText)) {
            buttonView.setText(buttonText);
        }
        buttonView.setOnClickListener(v -> {
            dismiss();
            if (!TextUtils.isEmpty(adId)) {
                // For example, adId a1, a null currency and type 2 add ad_id=a1 and then type=2 as
                // query parameters.
                Uri.Builder video = Uri.parse(AppLinks.appRewardVideoV2).buildUpon().appendQueryParameter("ad_id", adId);
                if (currency != null) {
                    video.appendQueryParameter("currency", currency);
                }
                if (videoType != null) {
                    video.appendQueryParameter("type", videoType);
                }
                CommonUtils.jumpUrl(video.build().toString());
            } else {
                CommonUtils.jumpUrl(url);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_currency;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_ad_currency_title);
        descView = findViewById(R.id.tv_ad_currency_desc);
        rewardView = findViewById(R.id.tv_ad_currency_reward);
        buttonView = findViewById(R.id.tv_ad_currency_button);
        findViewById(R.id.iv_ad_currency_close).setOnClickListener(v -> dismiss());
    }
}
