/*
 * Shows a privacy notice, which cannot be cancelled, whose text embeds tappable links to the user
 * service agreement and the privacy policy. It also has agree and not-agree buttons reported
 * through OnDescCallback. initAdViews builds the notice around the app name and attaches one
 * ClickableSpan per link by locating its bracketed title in the string. It also wires both
 * buttons, each of which dismisses before notifying the callback. Each link records a throttled
 * statistic and opens WebViewActivity through openWebPage, and the privacy link also picks a
 * company parameter from the dynamic config.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.activity.WebViewActivity;
import com.lanmelor.ConfigManager3;

public class PrivacyDescDialog extends AdDialog {
    public OnDescCallback callback;

    public PrivacyDescDialog(Activity activity, OnDescCallback callback) {
        super(activity, 0L);
        this.callback = callback;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public boolean shouldShowIntervals() {
        return false;
    }

    @Override
    public void initListeners() {

    }


    /**
     * Both the Intent context and the startActivity call use the Activity held in activityRef.
     */
    public final void openWebPage(String url) {
        Intent intent = new Intent();
        intent.setClass(activityRef.get(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        activityRef.get().startActivity(intent);
    }

    @Override
    public void initAdViews() {
        TextView tvTitle = findViewById(R.id.ctv_title);
        TextView tvProtocol = findViewById(R.id.tv_protocol);
        TextView tvNotAgree = findViewById(R.id.btn_not_agree);
        TextView tvAgree = findViewById(R.id.btn_agree);
        tvTitle.setText(AppUtils.getAppName());
        // The app name goes inside the square brackets. Span positions are found afterwards with
        // indexOf, so they follow wherever a longer or shorter name moves the titles.
        String protocol = "欢迎使用[" + AppUtils.getAppName() + "]，我们非常重视您的个人信息和隐私保护。在您使用本产品服务之前，请仔细阅读《隐私政策》和《用户服务协议》我们将按照您同意的条款使用您的个人信息，以便为您提供服务。";
        SpannableString werSpanString = new SpannableString(protocol);
        // The end offset adds the title length, including both book-title marks: 《用户服务协议》 is 8
        // characters, so a title starting at index i is linked from i up to, but not including,
        // i+8. The title must stay in the string, because a missing title makes indexOf return -1
        // and setSpan throw.
        werSpanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.AGREEMENT_SHOW.loc);
                openWebPage(ContentConfig.mBaseFinalBean.getWebUrlConstants().getService_protocol_url());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drawing each link in hzwz_color_0c84 with an underline marks it as tappable,
                // replacing the default link styling.
                ds.setColor(ResUtils.getColor(R.color.hzwz_color_0c84));
                ds.setUnderlineText(true);
            }
        }, protocol.indexOf("《用户服务协议》"),
                protocol.indexOf("《用户服务协议》") + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 《隐私政策》 is 6 characters, hence the +6 end offset below.
        werSpanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DelayPutStatHelper.getInstance().putStatThrottled(DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.key, DelayPutStatHelper.DelayPutStatMnum.PRIVACY_SHOW.loc);
                String companyParam = AppUtils.getAppName();
                String url = ContentConfig.mBaseFinalBean.getWebUrlConstants().getUser_protocol_url() + "?name=" + companyParam;
                NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
                // Only a config whose AppIn and privacy entries are all present, with companyShow
                // 0, gets the longer company wording. companyShow 1, any other value, or a null at
                // any level falls back to the short form.
                if (null != newDynamicConfig) {
                    NewDynamicConfig.AppIn appInBeanX = newDynamicConfig.getAppIn();
                    if (null != appInBeanX) {
                        NewDynamicConfig.PrivacyConfig privacyBean = appInBeanX.getPrivacy();
                        if (null != privacyBean) {
                            int company_show = privacyBean.getCompanyShow();
                            if (company_show == 0) {
                                url = url + "&company=某某网络集团（以下称为\"我司\"）";
                            } else {
                                url = url + "&company=我司";
                            }
                        } else {
                            url = url + "&company=我司";
                        }
                    } else {
                        url = url + "&company=我司";
                    }
                } else {
                    url = url + "&company=我司";
                }

                openWebPage(url);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ResUtils.getColor(R.color.hzwz_color_0c84));
                ds.setUnderlineText(true);
            }
        }, protocol.indexOf("《隐私政策》"),
                protocol.indexOf("《隐私政策》") + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(werSpanString);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, so the callback runs after the dialog
                // has been dismissed, and a null callback simply closes it.
                dismiss();
                if (null != callback) {
                    callback.onCancel();
                }
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != callback) {
                    callback.onOk();
                }
            }
        });
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_privacy_desc_dialog;
    }

    public interface OnDescCallback {
        void onOk();

        void onCancel();
    }
}
