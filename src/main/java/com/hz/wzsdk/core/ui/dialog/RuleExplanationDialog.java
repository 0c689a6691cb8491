/*
 * Shows a non-cancellable dialog that renders rule text as HTML in a WebView. When the views are
 * set up, the content string passed to the constructor is formatted by RichTextUtils and loaded as
 * UTF-8 text/html.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.hz.wzsdk.core.R;
import com.lanmelor.RichTextUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class RuleExplanationDialog extends AdDialog {
    public Activity activity;
    public String dialogTitle;
    public int contentResId;
    public String content;

    public WebView webView;
    public TextView titleView;
    public ImageView iconView;
    public FrameLayout adContainer;


    public RuleExplanationDialog(Activity context, String title, String content, int contentId) {
        super(context);
        this.activity = context;
        this.dialogTitle = title;
        this.content = content;
        this.contentResId = contentId;

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78f);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_explain_rules;
    }

    @Override
    public void initAdViews() {
        webView = findViewById(R.id.tv_content);
        // Scrollbars overlay the content outside its padding, and zoom is turned off so the text
        // stays at its laid-out size.
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);

        adContainer = findViewById(R.id.fl_ad_container);


        // RichTextUtils turns the raw content into the HTML that is loaded. No base URL is given,
        // so relative links or images in it have no page address to resolve against.
        String html = RichTextUtils.formatContent(content);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        webView.setVisibility(View.VISIBLE);

    }

    public boolean isFullscreen() {
        return true;
    }

    @Override
    public void initListeners() {}

    @Override
    public boolean canShowAd() {
        return true;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }
}
