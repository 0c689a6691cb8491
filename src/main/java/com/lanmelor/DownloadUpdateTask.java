/*
 * A Runnable that gives its product result to the pay dialog of the held activity, then rebinds
 * that dialog's preview items at the holder's productId. It does nothing when the payload is null
 * or the activity has no pay dialog.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

import novel.pay.preview.BatchBuyPanel;

public class DownloadUpdateTask implements Runnable {
    public final DownloadHolder activityHolder;
    public final BeanProductResult payload;

    public DownloadUpdateTask(DownloadHolder activity, BeanProductResult payload){
        this.activityHolder = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (payload != null && NovelDownloadListActivity.getPayDialog(
                activityHolder.activity) != null) {
            BatchBuyPanel batchBuyPanel = NovelDownloadListActivity.getPayDialog(activityHolder.activity);
            BeanProductResult payload = this.payload;
            // The holder's productId is passed as the position to bindPreviewItems.
            int position = activityHolder.productId;

            batchBuyPanel.value = payload;
            batchBuyPanel.bindPreviewItems(position);
        }
    }
}
