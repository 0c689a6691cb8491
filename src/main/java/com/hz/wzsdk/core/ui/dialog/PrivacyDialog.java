/*
 * Shows a centred consent dialog that touches outside and the back key cannot close, titled with
 * the app name, whose two buttons each close it and then report the user's choice to a
 * PrivacyCallback. Ad display, early closing and back-key dismissal are all switched off through
 * the parent's hook overrides. The buttons are wired in initAdViews against the layout from
 * getCustomViewLayoutId, and openWebPage starts WebViewActivity for a given address.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ui.activity.WebViewActivity;

public class PrivacyDialog extends AdDialog {

    /**
     * onCancel answers the "not agree" button and onOk the "agree" button; each runs only after
     * the dialog is dismissed.
     */
    public interface PrivacyCallback{
        void onCancel();
        void onOk();
    }

    public TextView titleView;

    /**
     * May be null; both click handlers check it before calling, so a null callback just closes the
     * dialog.
     */
    public PrivacyCallback callback;

    public PrivacyDialog(Activity activity, PrivacyCallback callback) {
        super(activity, 3000L);
        this.callback = callback;
        // With both cancel paths off, the dialog can only be left through its two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravityWidth(Gravity.CENTER, 0.85f);
    }

    /**
     * Uses the parent's activityRef as both the Intent's context and the starter, passing the
     * address under the extra key "url".
     */
    public final void openWebPage(String url){
        Intent intent = new Intent();
        intent.setClass(activityRef.get(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        activityRef.get().startActivity(intent);
    }

    @Override
    public void initAdViews() {
        titleView = (TextView) findViewById(R.id.ctv_title);
        TextView agree = (TextView) findViewById(R.id.btn_agree);
        TextView not_agree = (TextView) findViewById(R.id.btn_not_agree);

        // The title is a fixed greeting followed by whatever AppUtils.getAppName returns.
        String title = "欢迎使用" + AppUtils.getAppName();
        titleView.setText(title);

        not_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the callback runs with the dialog already closed.
                dismiss();
                if(callback!=null){
                    callback.onCancel();;
                }
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(callback!=null){
                    callback.onOk();;
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.layout_privacy_dialog;
    }

    /**
     * These three false returns turn off early closing, back-key dismissal and ads for this
     * dialog.
     */
    @Override
    public boolean canCloseEarly() {
        return false;
    }

    @Override
    public boolean canDismissOnBack() {
        return false;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }
}
