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
        // A null or empty result leaves the owner unchanged; new items are appended and never
        // replace earlier ones.
        if (items != null && items.size() > 0) {
            host.owner.recommendItems.addAll(items);
            if (host.owner.recommendItems.size() > 0) {
                // The first accumulated item, not the newest, supplies retryLimit and threadCount.
                RecommendItem item = host.owner.recommendItems.get(0);
                if (item != null) {
                    host.owner.retryLimit = item.fraq;
                    host.owner.threadCount = item.itemCount;
                    // A failure while saving is only logged; the in-memory values set above stay
                    // in place.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("fraq", host.owner.retryLimit);
                        jsonObject.put("itemCount", host.owner.threadCount);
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
