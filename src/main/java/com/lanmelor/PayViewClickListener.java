package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.pay.PayMultiView;

public class PayViewClickListener implements View.OnClickListener {
    public final PayMultiView payMultiView;

    public PayViewClickListener(PayMultiView multiView) {
        payMultiView = multiView;
    }

    @Override
    public void onClick(View v) {
        // Each option view selects its index, 0 to 4, and returns, so an option click never
        // reaches the buy handling.
        if (v == PayMultiView.getCell0Container(payMultiView)) {
            PayMultiView.selectChapterCell(payMultiView, 0, false);
            return;
        } else if (v == PayMultiView.getCell1Container(payMultiView)) {
            PayMultiView.selectChapterCell(payMultiView, 1, false);
            return;
        } else if (v == PayMultiView.getCell2Container(payMultiView)) {
            PayMultiView.selectChapterCell(payMultiView, 2, false);
            return;
        } else if (v == PayMultiView.getCell3Container(payMultiView)) {
            PayMultiView.selectChapterCell(payMultiView, 3, false);
            return;
        } else if (v == PayMultiView.getCell4Container(payMultiView)) {
            PayMultiView.selectChapterCell(payMultiView, 4, false);
            return;
        }
        if (v == PayMultiView.getSubmitButton(payMultiView)) {
            // 购买按钮
            ConfigManager4.getTtsTracker().reportBookshelfClick();

            // -1 means nothing to buy; pay data takes precedence, and the preview chapter index
            // counts only when positive.
            int target = -1;
            boolean isBuy = false;
            if (PayMultiView.getPayData(payMultiView) != null) {
                target = PayMultiView.getPayData(payMultiView).chapterId;
                // vipFlag 1 buys directly; any other value charges first, then buys.
                isBuy = (PayMultiView.getPayData(payMultiView).vipFlag == 1);
            } else if (PayMultiView.getPreviewChapterIndex(payMultiView) > 0) {
                isBuy = (PayMultiView.getChapterInfo(payMultiView) != null && PayMultiView.getChapterInfo(payMultiView).vipFlag == 1);
                target = PayMultiView.getPreviewChapterIndex(payMultiView);
            }
            // VIP status only changes the tracking label, not which purchase runs.
            boolean isVip = AccountManager.getInstance().isVip();

            // Without a positive target the click is only reported.
            if (target > 0) {
                if (isBuy) {
                    PayMultiView.getLoadingView(payMultiView).setMsg(com.example.novelaarmerge.R.string.novel_pay_preview_loading_text);
                    PayMultiView.getLoadingView(payMultiView).setVisibility(View.VISIBLE);
                    PayMultiView.getPayPresenter(payMultiView).buyChapter(target);
                    ReaderTtsTracker.getInstance().reportMultiPurchaseClick(isVip ? "buy_chapters_vip" : "buy_chapters");
                } else {
                    PayMultiView.getPayPresenter(payMultiView).chargeAndBuy(target);
                    ReaderTtsTracker.getInstance().reportMultiPurchaseClick(isVip ? "charge_buy_vip" : "charge_buy");
                }
            }
        }
    }
}
