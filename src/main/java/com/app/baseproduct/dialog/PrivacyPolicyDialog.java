/*
 * Shows a privacy consent dialog that cannot be dismissed by back press or outside touch. It has a
 * welcome title and a body in which the service-agreement and privacy-policy titles are tappable
 * links to web pages. Its disagree and agree buttons each cancel the dialog and then report 0 or 1
 * to a PolicyChoiceListener.
 */
package com.app.baseproduct.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.baseproduct.R;
import com.app.baseproduct.activity.WebActivity;
import com.app.baseproduct.listener.PolicyChoiceListener;
import com.app.baseproduct.utils.CommonUtils;
import com.app.model.RuntimeData;
import com.app.model.form.WebForm;
import sdk.app.base.ActivityRouter;

public class PrivacyPolicyDialog extends BasicDialog {

    private TextView disagreeView;
    private TextView agreeView;
    private TextView contentView;
    private TextView nameView;

    private PolicyChoiceListener listener;

    public PrivacyPolicyDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy_policy;
    }

    private void setupPolicyText() {
        // Without a context, the body keeps its layout text and gets no links.
        if (context == null) return;
        // Both titles are wrapped in 《》 and embedded in the content, so the indexOf calls below
        // find them. The app name also appears earlier on its own, but without the bracket, so the
        // first match is the embedded title.
        String agreement = "《" + CommonUtils.getAppName(context) + "服务协议》";
        String policy = "《" + CommonUtils.getAppName(context) + "隐私政策》";
        String content = "感谢您选择" + CommonUtils.getAppName(context) + "app，我们非常重视您的个人信息和隐私保护。为了更好的保障您的权益，在您使用我们产品时，请务必阅读" + agreement + policy + "内的条款。强调如下：为向您提供产品的核心基本功能，我们会收集使用必要的信息；我们会采取业界先进的安全措施保护您的信息安全；未经您的同意，我们不会从第三方获取共享或提供您的信息。\n基于您的授权我们可能会获取您的以下权限，您有权拒绝或取消授权：";
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);

        // Worked example: for an app name of "Foo", the agreement title "《Foo服务协议》" is 9 chars, so
        // its span covers [agreementIndex, agreementIndex + 9).
        int agreementIndex = content.indexOf(agreement);
        int policyIndex = content.indexOf(policy);
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the title does not join
        // the link.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The URL is built at tap time from the current server URL and the app config's
                // xCode, so it uses whichever server is current when the link is tapped.
                String url = RuntimeData.getInstance().getCurrentServerUrl() + "/m/agreement/service?code=" + RuntimeData.getInstance().getAppConfig().xCode;
                WebForm webForm = new WebForm();
                webForm.setUrl(url);
                ActivityRouter.getInstance().navigate(WebActivity.class, webForm);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super sets the default link look; only the color is replaced afterwards, so the
                // underline stays.
                ds.setColor(context.getResources().getColor(R.color.start_color));
            }
        }, agreementIndex, agreementIndex + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same as the agreement link but with the privacy-policy path.
                String url = RuntimeData.getInstance().getCurrentServerUrl() + "/m/agreement/privacy_policies?code=" + RuntimeData.getInstance().getAppConfig().xCode;
                WebForm webForm = new WebForm();
                webForm.setUrl(url);
                ActivityRouter.getInstance().navigate(WebActivity.class, webForm);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.start_color));
            }
        }, policyIndex, policyIndex + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The size of 15 is in sp, the unit TextView.setTextSize(float) uses.
        contentView.setTextSize(15);
        contentView.setTextColor(Color.parseColor("#333333"));
        contentView.setText(ssb);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the titles
        // are plain colored text.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initViews() {
        disagreeView = findViewById(R.id.tv_privacy_policy_disagree);
        agreeView = findViewById(R.id.tv_privacy_policy_agree);
        contentView = findViewById(R.id.tv_privacy_policy_content);
        nameView = findViewById(R.id.tv_privacy_policy_name);

        if (context != null) {
            nameView.setText("欢迎使用" + CommonUtils.getAppName(context));
        }
        setupPolicyText();
        // The dialog is made non-cancellable, so the user can only leave through one of the two
        // buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        disagreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree cancels before reporting 0.
                cancel();
                if (listener != null) {
                    listener.onChoice(0, v);
                }
            }
        });
        agreeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree also cancels before reporting 1, unlike the confirm button in the
                // permissions dialog.
                cancel();
                if (listener != null) {
                    listener.onChoice(1, v);
                }
            }
        });
    }

    public void setListener(PolicyChoiceListener listener) {
        this.listener = listener;
    }
}
