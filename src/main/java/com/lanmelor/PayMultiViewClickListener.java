/*
 * Click handler for a multi-chapter pay view that opens its discount panel. It takes the discount
 * detail from the selected chapter or, failing that, from the buy info. The detail is wrapped in a
 * fresh BuyInfo, the loading view is shown, the panel is opened and the click is recorded. When
 * neither source yields a detail, the click does nothing.
 */
package com.lanmelor;

import android.view.View;

import app.message.ChapterDetail;
import app.message.ChapterInfo;
import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayMultiViewClickListener implements View.OnClickListener {
    public final PayMultiView payView;

    public PayMultiViewClickListener(PayMultiView view) {
        this.payView = view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ChapterDetail detail = null;
        // The selected chapter's discount takes precedence; the quote's is used only without one.
        if (PayMultiView.getSelectedChapter(this.payView) != null) {
            detail = PayMultiView.getSelectedChapter(this.payView).discountInfo;
        } else if (PayMultiView.getBuyInfo(this.payView) != null) {
            detail = PayMultiView.getBuyInfo(this.payView).chapterDetail;
        }
        if (detail != null) {
            // Only the discount field of the new BuyInfo is set; every other field keeps its
            // default.
            ChapterInfo.BuyInfo buyInfo = new ChapterInfo.BuyInfo();
            buyInfo.discount = detail;
            PayMultiView.getLoadingView(this.payView).setVisibility(View.VISIBLE);
            PayMultiView.openDiscountPanel(this.payView, buyInfo);
            ReaderTtsTracker.getInstance().reportMultiPurchaseDiscountClick();
        }
    }
}
