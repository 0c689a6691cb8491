/*
 * Dispatches clicks on a BatchBuyPanel's views by comparing the clicked view against each panel
 * view in turn. Six views map to option indices 0 through 5 through selectOption. One view shows
 * the charge attention prompt and logs it. The confirm button starts a payment through
 * ReadPaymentManager and logs the purchase click.
 */
package com.lanmelor;

import android.view.View;
import novel.pay.preview.BatchBuyPanel;

public class ChargeClickListener implements View.OnClickListener {
    public final BatchBuyPanel chargeViews;
    public ChargeClickListener(BatchBuyPanel chargeViews) {
        this.chargeViews = chargeViews;
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so the first matching view wins, and a view that
        // matches none falls through without effect.
        if (v == BatchBuyPanel.getTipBar(chargeViews)) {
            BatchBuyPanel.selectOption(chargeViews, 0);
            return;
        }
        if (v == BatchBuyPanel.getOption1View(chargeViews)) {
            BatchBuyPanel.selectOption(chargeViews, 1);
            return;
        }
        if (v == BatchBuyPanel.getOption2View(chargeViews)) {
            BatchBuyPanel.selectOption(chargeViews, 2);
            return;
        }
        if (v == BatchBuyPanel.getLockPanel(chargeViews)) {
            BatchBuyPanel.selectOption(chargeViews, 3);
            return;
        }
        if (v == BatchBuyPanel.getOption4View(chargeViews)) {
            BatchBuyPanel.selectOption(chargeViews, 4);
            return;
        }
        if (v == BatchBuyPanel.getChapterImageView(chargeViews)) {
            BatchBuyPanel.selectOption(chargeViews, 5);
            return;
        }
        if (v == BatchBuyPanel.getRootView2(chargeViews)) {
            if (StatsReporter2.isDoubleClick(500L)) { // 防重复点击
                return;
            }
            BatchBuyPanel.showChargeAttention(chargeViews);
            NovelEventLogger.reportChargeHalf("click",
                    BatchBuyPanel.getPurchaseSource(chargeViews), "charge_attention");
            return;
        }
        // A confirm click is ignored while the panel has no pay helper.
        if (v == BatchBuyPanel.getConfirmButton(chargeViews) && BatchBuyPanel.getPayHelper(chargeViews) != null) {
            // The price string is parsed here, so a non-numeric price throws NumberFormatException
            // before either the charge or the report happens.
            ReadPaymentManager.getInstance().charge(BatchBuyPanel.getPayHelper(chargeViews).id,
                    BatchBuyPanel.getPayHelper(chargeViews).description,
                    Float.parseFloat(BatchBuyPanel.getPayHelper(chargeViews).price),
                    "novel", new ChargeCallback(this));
            NovelEventLogger.reportChargeHalf("click",
                    BatchBuyPanel.getPurchaseSource(chargeViews), "charge_purchase_"
                            + BatchBuyPanel.getPayHelper(chargeViews).id);
            return;
        }
    }
}
