package com.lanmelor;

import java.util.List;

import app.base.core.recommend.feed.data.model.RecommendItem;

/**
 * Written from its callers: takes the recommended books of StatTracker's request into the tracker's
 * queue (appended, never replacing earlier ones); the first queued book's frequency and show count
 * become the tracker's MAX_RETRY_COUNT and MAX_THREAD_COUNT.
 */
public class BookStateCallback implements Callback6<List<RecommendItem>> {
    public final StatTracker owner;

    public BookStateCallback(com.lanmelor.StatTracker arg0) {
        this.owner = arg0;
    }

    @Override
    public void onSuccess(Object result) {
        List<RecommendItem> items = (List<RecommendItem>) result;
        if (items == null || items.isEmpty()) {
            return;
        }
        owner.items.addAll(items);
        RecommendItem first = owner.items.get(0);
        if (first != null) {
            owner.MAX_RETRY_COUNT = first.frequency;
            owner.MAX_THREAD_COUNT = first.eachShowNum;
        }
    }
}
