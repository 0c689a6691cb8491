/*
 * Callback view that receives a download bean through onDownload.
 */
package com.lanmelor;

import com.hz.wzsdk.ui.entity.download.WzDownloadBean;

public interface DownloadListener4 extends BaseView {
    void onDownload(WzDownloadBean tips);

}
