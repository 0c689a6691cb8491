/*
 * Dialog button handler that closes the given novel float-guide activity when any button of the
 * dialog is clicked, whatever button index arrives.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FloatGuideDismissListener2 implements DialogInterface.OnClickListener {
    public final NovelFloatGuideActivity activity;
    public FloatGuideDismissListener2(NovelFloatGuideActivity ctx) {
        this.activity = ctx;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
