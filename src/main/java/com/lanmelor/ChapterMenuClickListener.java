/*
 * Handles clicks on a BatchBuyPanel's views: five of them switch the panel's chapter mode, and the
 * buy button works out a chapter count and a flag, calls the panel's listener, then logs the
 * purchase click.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import novel.pay.preview.BatchBuyPanel;
import novel.pay.preview.VipBannerListener;

public class ChapterMenuClickListener implements View.OnClickListener {
    public final BatchBuyPanel toolbar;

    public ChapterMenuClickListener(
            BatchBuyPanel BatchBuyPanel
    ) {
        this.toolbar = BatchBuyPanel;
    }
    @Override
    public void onClick(View view) {
        // Views are matched by identity in this order: gate 1, gate 2, content, branch and buy
        // view select modes 0 to 4.
        if (view == BatchBuyPanel.getPanel1Gate(this.toolbar)) {
            BatchBuyPanel.setChapterMode(this.toolbar,0);
        } else if (view == BatchBuyPanel.getPanel2Gate(this.toolbar)) {
            BatchBuyPanel.setChapterMode(this.toolbar,1);
        } else if (view == BatchBuyPanel.getContentView(this.toolbar)) {
            BatchBuyPanel.setChapterMode(this.toolbar,2);
        } else if (view == BatchBuyPanel.getBranchView(this.toolbar)) {
            BatchBuyPanel.setChapterMode(this.toolbar,3);
        } else if (view == BatchBuyPanel.getBuyView(this.toolbar)) {
            BatchBuyPanel.setChapterMode(this.toolbar,4);
        } else if (view == BatchBuyPanel.getBuyButton(this.toolbar)) {
            // i is the value given to the listener, -1 meaning nothing chosen; z picks onHide over
            // onShow.
            int i = -1;
            boolean z = false;
            // Preview data wins over the selection: a preview at position 3 with type 1 leads to
            // onHide(3), while no preview and 5 selected chapters with a style of type 0 lead to
            // onShow(5).
            if (BatchBuyPanel.getPreviewData(this.toolbar) != null) {
                i = BatchBuyPanel.getPreviewData(this.toolbar).position;
                if (BatchBuyPanel.getPreviewData(this.toolbar).type == 1) {
                    z = true;
                }
            } else if (BatchBuyPanel.getSelectedCount(this.toolbar) > 0) {
                if (BatchBuyPanel.getSelectedStyle(this.toolbar) != null) {
                    boolean z2 = z;
                    if (BatchBuyPanel.getSelectedStyle(this.toolbar).type == 1) {
                        z2 = true;
                    }
                    z = z2;
                }
                i = BatchBuyPanel.getSelectedCount(this.toolbar);
            }
            AppUtils2.hideKeyboard(BatchBuyPanel.getPopupView(this.toolbar));
            // The listener is called only when i is positive, but the keyboard is hidden and the
            // click tracked either way.
            if (i > 0) {
                VipBannerListener listener = BatchBuyPanel.getListener(this.toolbar);
                if (z) {
                    listener.onHide(i);
                } else {
                    listener.onShow(i);
                }
            }
            BatchBuyPanel.trackChapterClick(this.toolbar);
            // The label comes from the button text: "购买所选章节" logs buy_chapters, "充值并购买" logs
            // charge_buy, and any other text an empty label.
            NovelEventLogger.reportMultiPurchase("click", TextUtils.equals(BatchBuyPanel.getBuyButton(this.toolbar).getText(), "购买所选章节") ? "buy_chapters" : TextUtils.equals(BatchBuyPanel.getBuyButton(this.toolbar).getText(), "充值并购买") ? "charge_buy" : "");
        }
    }
}
