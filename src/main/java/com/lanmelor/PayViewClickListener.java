/*
 * Routes clicks inside a pay view. A click on one of five cell containers selects that chapter
 * cell by index. A click on the submit button works out a chapter count and passes it to the
 * view's index listener, on either the direct-buy path or the charge path. All selection state is
 * read from the pay view at click time.
 */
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
        // Views are matched by reference, and each cell branch returns early, so a cell click
        // never reaches the submit handling below.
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
        // Any click that is not on a cell container or the submit button falls through and does
        // nothing.
        if (v == PayMultiView.getSubmitButton(payMultiView)) {
            // 购买按钮
            ConfigManager4.getTtsTracker().reportBookshelfClick();

            // -1 means nothing to buy; the chosen preset takes precedence, and the typed count
            // counts only when positive.
            int target = -1;
            boolean isBuy = false;
            if (PayMultiView.getSelectedChapter(payMultiView) != null) {
                target = PayMultiView.getSelectedChapter(payMultiView).chapterInfo;
                // affordable 1 buys directly; any other value charges first, then buys.
                isBuy = (PayMultiView.getSelectedChapter(payMultiView).affordable == 1);
            } else if (PayMultiView.getSelectedCount(payMultiView) > 0) {
                // With only a typed count, missing buy info leaves isBuy false and sends the count
                // to the charge path.
                isBuy = (PayMultiView.getBuyInfo(payMultiView) != null && PayMultiView.getBuyInfo(payMultiView).affordable == 1);
                target = PayMultiView.getSelectedCount(payMultiView);
            }
            // VIP status changes only the reported label, not which path runs.
            boolean isVip = AccountManager.getInstance().isVip();

            // A preset whose chapterInfo is 0 or less is also skipped here, as is the -1 default.
            if (target > 0) {
                if (isBuy) {
                    PayMultiView.getLoadingView(payMultiView).setMsg(com.example.novelaarmerge.R.string.novel_pay_preview_loading_text);
                    PayMultiView.getLoadingView(payMultiView).setVisibility(View.VISIBLE);
                    PayMultiView.getIndexListener(payMultiView).onHide(target);
                    ReaderTtsTracker.getInstance().reportMultiPurchaseClick(isVip ? "buy_chapters_vip" : "buy_chapters");
                } else {
                    // Unlike the buy path, the charge path shows no loading view.
                    PayMultiView.getIndexListener(payMultiView).onShow(target);
                    ReaderTtsTracker.getInstance().reportMultiPurchaseClick(isVip ? "charge_buy_vip" : "charge_buy");
                }
            }
        }
    }
}
