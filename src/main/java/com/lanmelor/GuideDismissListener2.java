/*
 * Ties a dialog's dismissal to the guide activity it was built with, so closing the dialog also
 * finishes that activity.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideDismissListener2 implements DialogInterface.OnDismissListener {
    public final NovelFloatGuideActivity activity;

    public GuideDismissListener2(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs however the dialog is dismissed, whether by a button, back press or code.
        this.activity.finish();
    }
}
