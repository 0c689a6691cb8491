/*
 * Hides the pay preview's loading view. When buy info and a pay dialog both exist, it then starts
 * the dialog's countdown with the MUTIBUY pay type.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager;

import app.message.DownloadBuyInfo;
import novel.pay.preview.PayType;

public class PayPreviewDismissTask implements Runnable {
    public final ViewHolderData holder;
    public final DownloadBuyInfo buyInfo;

    public PayPreviewDismissTask(ViewHolderData holder, DownloadBuyInfo buyInfo) {
        this.holder = holder;
        this.buyInfo = buyInfo;
    }

    @Override
    public void run() {
        PayPreviewManager.getLoadingView(holder.manager).setVisibility(View.GONE);
        // The loading view is already hidden, so a null buyInfo or an absent dialog still leaves
        // it gone.
        if (buyInfo == null || PayPreviewManager.getPayDialog(holder.manager) == null) return;
        PayPreviewManager.getPayDialog(holder.manager).startCountDown(buyInfo, PayType.MUTIBUY);
    }
}
