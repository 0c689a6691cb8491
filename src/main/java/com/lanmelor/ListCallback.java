/*
 * Callback with one method for a loaded list of recommend items and one for completion.
 */
package com.lanmelor;

import java.util.List;

import app.base.core.recommend.feed.data.model.RecommendItem;

public interface ListCallback {
    void onItemsLoaded(List<RecommendItem> items);
    void onComplete();
}
