package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/**
 * Receives the bean products of the download list's charge offer (product id) for the screen.
 */
public class DownloadHolder implements Callback6<BeanProductResult> {
    public final NovelDownloadListActivity activity;
    public final int productId;

    public DownloadHolder(NovelDownloadListActivity activity, int productId) {
        this.activity = activity;
        this.productId = productId;
    }
}
