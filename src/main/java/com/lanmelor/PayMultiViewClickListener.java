package com.lanmelor;

import android.view.View;

import app.message.ChapterDetail;
import app.message.ChapterInfo;
import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

/**
 * Starts a discounted multi-chapter purchase from the pay view.
 */
public class PayMultiViewClickListener implements View.OnClickListener {
    public final PayMultiView payView;

    public PayMultiViewClickListener(PayMultiView view) {
        this.payView = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ChapterDetail detail = null;
        // Pay info takes precedence; preview info is consulted only when pay info is null.
        if (PayMultiView.getPayInfo(this.payView) != null) {
            detail = PayMultiView.getPayInfo(this.payView).saveAll;
        } else if (PayMultiView.getPreviewInfo(this.payView) != null) {
            detail = PayMultiView.getPreviewInfo(this.payView).previewDetail;
        }
        // With no detail from either source, the click does nothing: no loading state and no
        // report.
        if (detail != null) {
            ChapterInfo.BuyInfo buyInfo = new ChapterInfo.BuyInfo();
            buyInfo.discount = detail;
            // Loading is shown before the buy info is passed on and the click is reported.
            PayMultiView.setLoading(this.payView, true);
            PayMultiView.openDiscountPanel(this.payView, buyInfo);
            ReaderTtsTracker.getInstance().reportMultiPurchaseDiscountClick();
        }
    }
}
