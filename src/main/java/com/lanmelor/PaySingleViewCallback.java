/*
 * Forwards pay-view events to static PaySingleView methods for the view given at construction. A
 * refresh triggers the buy-failed path and any status change reloads the view. A buy click starts
 * a purchase and then opens the batch buy panel.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PaySingleView;

import app.message.Message;

public class PaySingleViewCallback implements ActionHandler {

    @Override
    public void onPayViewRefresh() {
        PaySingleView.triggerBuyFailed(mPaySingleView);
    }

    @Override
    public void onPayStatusChanged(int payStatus) {
        // payStatus is ignored, so every status change reloads the view.
        PaySingleView.triggerReload(mPaySingleView);
    }

    @Override
    public void onBuyClick(Message msg) {
        // readMode is set on the shared ReadPaymentManager before purchase runs, so purchase sees
        // the new value.
        ReadPaymentManager.getInstance().readMode = 3;
        ReadPaymentManager.getInstance().purchase(PaySingleView.getBook(mPaySingleView), "", PaySingleView.getBookId(mPaySingleView));
        PaySingleView.openBatchBuyPanel(mPaySingleView, false, "chapter_purchase");
    }


    public final PaySingleView mPaySingleView;

    public PaySingleViewCallback(PaySingleView paySingleView) {

        this.mPaySingleView = paySingleView;
    }
}
