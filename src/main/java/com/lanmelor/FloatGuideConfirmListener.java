/*
 * Handles the confirm button of the floating-window guide dialog by parsing any supplied JSON and
 * passing it, with the application context, to the settings object from AppEnvironment, then
 * logging a click statistic, dismissing the dialog and finishing the activity.
 */
package com.lanmelor;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import org.json.JSONObject;

/**
 * 浮窗设置弹窗确认按钮点击事件
 */
public class FloatGuideConfirmListener implements DialogInterface.OnClickListener {

    public final NovelFloatGuideActivity activity;
    public final String json;

    public FloatGuideConfirmListener(NovelFloatGuideActivity activity, String json) {
        this.activity = activity;
        this.json = json;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!TextUtils.isEmpty(json)) {
            // Parse or invocation failures are only logged, so the statistic, dismissal and finish
            // still run.
            try {
                AppEnvironment.createSettings()
                        .invokeWithParams(activity.getApplicationContext(), new JSONObject(json));
            } catch (Exception e) {
                Log.e(NovelFloatGuideActivity.TAG, e.getMessage());
            }
        }
        NovelStatsLogger.logCouponReminder("click", "confirm_button");
        dialog.dismiss();
        activity.finish();
    }
}
