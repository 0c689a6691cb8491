/*
 * Handles the reply to a bookshelf sync request. On success it logs a non-empty book list and
 * passes it to NovelShelfSync.syncShelfFromServer, then reports a payload built with code 0. On
 * failure it reports a payload built with code 1001. Both paths report through the stored session
 * and risk data.
 */
package com.lanmelor;

import java.util.List;

import org.json.JSONObject;

/**
 * 书籍同步回调
 */
public class NovelSyncCallback implements Callback6 {
    public final OrderPayload session;
    public final RiskDataWrapper riskData;

    public NovelSyncCallback(CurrentTask currentTask, OrderPayload session, RiskDataWrapper riskData) {
        this.session = session;
        this.riskData = riskData;
    }

    @Override
    public void onSuccess(Object object) {
        ShelfData data = (ShelfData) object;
        if (data != null && data.books != null && data.books.size() > 0) {
            LogUtil.info("NovelCloudSync", StringUtils3.newBuilder("onSuccess").append(data.toString()).toString());
            List<OnlineBookInfo> items = data.books;
            if (items != null && !items.isEmpty()) {
                NovelShelfSync.syncShelfFromServer(data.books);
            }
        }
        // The success code is reported even when the reply is null or has no books.
        JSONObject payload = NovelShelfUtils.buildEmptyPayload(0);
        NovelShelfUtils.reportResult(session, riskData, payload);
    }

    @Override
    public void onFailure() {
        JSONObject payload = NovelShelfUtils.buildEmptyPayload(1001);
        NovelShelfUtils.reportResult(session, riskData, payload);
    }
}
