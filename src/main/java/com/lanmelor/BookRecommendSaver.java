/*
 * Runnable that merges a freshly loaded batch of RecommendItem objects into host.owner.items. When
 * a batch arrives, it copies two settings from the first item of the merged list into the owner
 * and saves them as a JSON string under the bookRecommendMetaData reader config key. A null or
 * empty batch leaves everything untouched.
 */
package com.lanmelor;

import java.util.List;

import org.json.JSONObject;

import app.base.core.recommend.feed.data.model.RecommendItem;
import app.ad.model2.ReaderManager;

/**
 * Save the result of loading book-recommendations
 */
public class BookRecommendSaver implements Runnable{

    public final ListCallback2 host;
    public final List<RecommendItem> items;

    public BookRecommendSaver(ListCallback2 host, List<RecommendItem> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public void run() {
        if (items != null && items.size() > 0) {
            host.owner.items.addAll(items);
            if (host.owner.items.size() > 0) {
                // This reads index 0 of the merged list, so once earlier batches are kept the
                // settings come from the oldest item, not from this batch.
                RecommendItem item = host.owner.items.get(0);
                if (item != null) {
                    host.owner.MAX_RETRY_COUNT = item.frequency;
                    host.owner.MAX_THREAD_COUNT = item.eachShowNum;
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fraq", host.owner.MAX_RETRY_COUNT);
                        jsonObject.put("itemCount", host.owner.MAX_THREAD_COUNT);
                        ReaderManager.getInstance(AppEnvironment
                                .getContext())
                                .putReaderConfig("bookRecommendMetaData", jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
