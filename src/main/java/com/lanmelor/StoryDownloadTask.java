/*
 * A Runnable that records a download for a book at a given offset, then posts a bus event. The
 * receiver argument is not kept.
 */
package com.lanmelor;

import app.ad.model2.BookInfo;
import com.baidu.searchbox.story.NovelCoreDownloadStoryReceiver;

public class StoryDownloadTask implements Runnable {
    public final BookInfo info;
    public final int offset;

    public StoryDownloadTask(NovelCoreDownloadStoryReceiver receiver, BookInfo bookInfo, int i) {
        this.info = bookInfo;
        this.offset = i;
    }

    @Override
    public void run() {
        BlurUtils.recordDownload(this.info, this.offset);
        NovelShelfUtils.postBusEvent(new NullListener());
    }
    public Object callback;
    public Object lastChapterId;
    /**
     * Does nothing and always returns false.
     */
    public boolean start() {
        return false;
    }
}
