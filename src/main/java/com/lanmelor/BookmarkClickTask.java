package com.lanmelor;

import app.reader.holder.ReaderEvent;
import com.baidu.searchbox.reader.view.ReaderMarkMoreView;

public class BookmarkClickTask implements Runnable {

    public final ReaderMarkMoreView parent;
    public final StatsReporter listener;
    public final String bookmarkId;

    public BookmarkClickTask(ReaderMarkMoreView parent, StatsReporter listener, String bookmarkId) {
        this.parent = parent;
        this.listener = listener;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public void run() {
        // Reporting is optional. Without a listener the click is not reported, but the menu is
        // still dismissed below.
        if (listener != null) {
            listener.report(ReaderEvent.EVENT_CLICK_BOOKMARK, bookmarkId);
        }
        parent.dismissMenu(true);
    }
}
