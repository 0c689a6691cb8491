package com.lanmelor;

import java.util.List;

import app.base.core.recommend.feed.data.model.RecommendItem;

/**
 * Written from its callers: StatTracker's request for the books recommended to the reader of a book
 * (by tag, book id and extra data), the novel API's type "recommend" as RecommendRequest builds and
 * parses it, for the launcher's current page of that book.
 */
public class BookStateRequest extends NovelRequest<List<RecommendItem>> {
    public final String tag;
    public final String bookId;
    public final String extra;
    public final RecommendRequest request;

    public BookStateRequest(String tag, String bookId, String extra) {
        super("recommend", DialogIds.divider2Id);
        this.tag = tag;
        this.bookId = bookId;
        this.extra = extra;
        this.request = new RecommendRequest(bookId, NovelDetailLauncher.getInstance().loadCount);
    }

    @Override
    public List<KeyValuePair<?>> buildParams() {
        return request.buildParams();
    }

    @Override
    public ApiRequest<List<RecommendItem>> createParser() {
        return request.createParser();
    }
}
