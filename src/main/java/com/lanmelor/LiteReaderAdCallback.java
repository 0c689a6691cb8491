/*
 * Receives banner ad data for a LiteReaderActivity and copies the slot id into the activity's
 * placeId holder; failures are only logged with their code and message.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

public class LiteReaderAdCallback implements ResultCallback6 {
    public final LiteReaderActivity activity;

    public LiteReaderAdCallback(LiteReaderActivity liteReaderActivity) {
        this.activity = liteReaderActivity;
    }

    @Override // com.lanmelor.ResultCallback6
    public void onSuccess(Object obj) {
        BannerPageData bq = (BannerPageData) obj;
        // A null result, a missing holder or a null slot leaves placeId unchanged.
        if (bq != null && LiteReaderActivity.jCMGǆjCMGདǆ(this.activity) != null) {
            AdSlotInfo slot = bq.slot;
            if (slot != null) {
                LiteReaderActivity.jCMGǆjCMGདǆ(this.activity).placeId = slot.id;
            }
        }
    }

    @Override // com.lanmelor.ResultCallback6
    public void onError(int i, String str) {
        ReaderLog.logMessage("LiteReaderActivity", "loadAdData:" + i + "-" + str);
    }
}
