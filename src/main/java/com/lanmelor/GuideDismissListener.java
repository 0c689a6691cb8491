/*
 * Finishes the held NovelFloatGuideActivity whenever a dialog it listens to is dismissed, whatever
 * caused the dismissal; the dialog argument is not used.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideDismissListener implements DialogInterface.OnDismissListener {
    public final NovelFloatGuideActivity activity;

    public GuideDismissListener(NovelFloatGuideActivity novelFloatGuideActivity) {
        this.activity = novelFloatGuideActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
