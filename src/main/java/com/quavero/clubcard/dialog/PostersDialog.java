/*
 * Shows one poster image: setPoster stores the poster and loads its image into the view found in
 * initViews.
 */
package com.quavero.clubcard.dialog;

import android.app.Activity;
import android.widget.ImageView;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.utils.ImageUtils;
import com.quavero.clubcard.R;

/**
 * A big poster over the page; tapping it opens its link, the close icon only closes.
 */
public class PostersDialog extends BasicDialog {
    private ImageView imageView;
    private PosterB poster;

    public PostersDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_posters;
    }

    @Override
    protected void initViews() {
        imageView = findViewById(R.id.iv_poster_image);
        imageView.setOnClickListener(v -> {
            dismiss();
            // The poster is read at tap time, so a tap before setPoster only closes the dialog.
            if (poster != null) {
                CommonUtils.jumpUrl(poster.getUrl());
            }
        });
        findViewById(R.id.iv_poster_close).setOnClickListener(v -> dismiss());
    }

    /**
     * poster must not be null, because its image url is read at once.
     */
    public void setPoster(PosterB poster) {
        this.poster = poster;
        ImageUtils.displayImageWithPlaceholder(context, poster.getImage_url(), imageView, R.drawable.img_default_place_holder);
    }
}
