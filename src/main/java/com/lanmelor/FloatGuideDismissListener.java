/*
 * When a dialog is dismissed, this finishes the guide activity it was built with. It then records
 * the dismissal with the stored page id, passing false as the first argument.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FloatGuideDismissListener implements DialogInterface.OnDismissListener {
    public final NovelFloatGuideActivity mActivity;
    public final String mPageId;

    public FloatGuideDismissListener(NovelFloatGuideActivity novelFloatGuideActivity, String str) {
        this.mActivity = novelFloatGuideActivity;
        this.mPageId = str;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.mActivity.finish();
        FloatGuideStats.getInstance().recordDismiss(false, this.mPageId);
    }
}
