/*
 * Handles the two buttons of a floating guide popup: cancel reports a popupcancel click event,
 * shows a non-cancelable toast and closes the activity; confirm passes the message to
 * ReadPaymentManager, reports popupyes and closes the activity.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.novel.sdk.message.model.MessageInfo;

public class FloatGuideHandler {
    public final NovelFloatGuideActivity activity;

    public FloatGuideHandler(NovelFloatGuideActivity activity) {
        this.activity = activity;
    }

    public void onCancelClicked() {
        EventTracker.reportSecondPageEvent("click", "popupcancel");
        ToastHelper.showToast(AppEnvironment.getContext(), com.example.novelaarmerge.R.string.novel_pay_preview_total_pay_whole_book_cancel).setCancelable(false);
        // finish comes last, so the event and toast are issued before the activity closes.
        this.activity.finish();
    }

    public void onConfirmClicked(MessageInfo messageInfo) {
        // The confirmation is handed on before the event is reported and before the activity
        // finishes.
        ReadPaymentManager.getInstance().handleConfirm(messageInfo);
        EventTracker.reportSecondPageEvent("click", "popupyes");
        this.activity.finish();
    }
}
