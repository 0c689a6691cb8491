package com.lanmelor;

/** Receives the reader's chapter purchase info for the pay preview that asked for it. */

public class ViewHolderData implements Callback6<app.message.BuyInfo> {
    public ViewHolderData(com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager manager) {
        this.manager = manager;
    }

    public final com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager manager;
}
