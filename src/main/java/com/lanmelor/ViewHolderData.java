package com.lanmelor;

/** Receives the reader's chapter purchase info for the pay preview that asked for it. */

public class ViewHolderData implements Callback6<app.message.DownloadBuyInfo> {
    public ViewHolderData(com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager manager) {
        this.manager = manager;
    }

    public final com.baidu.searchbox.discovery.novel.view.pay.PayPreviewManager manager;

    /** On the UI thread, ends the loading and opens the pay dialog on the multi-chapter offer. */
    @Override
    public void onSuccess(Object o) {
        NovelShelfUtils.runOnUiThread(new PayPreviewDismissTask(this, (app.message.DownloadBuyInfo) o));
    }

    @Override
    public void onFailure() {
        NovelShelfUtils.runOnUiThread(new PayPreviewDismissTask(this, null));
    }
}
