package com.lanmelor;

/**
 * After a book is deleted: the shelf is told (when notify), and the stamped record goes to the
 * cloud shelf sync like ListCheckTask's rows.
 */
public class DeleteCallback implements ResultCallback13 {
    public final BookDatabase2 owner;
    public final boolean notify;
    public final DownloadInfo download;

    public DeleteCallback(BookDatabase2 owner, boolean notify, DownloadInfo download) {
        this.owner = owner;
        this.notify = notify;
        this.download = download;
    }

    @Override
    public void onResult() {
        if (download == null) {
            return;
        }
        // The cloud sync takes shelf records (LocalBook): the book's stored row, with the stamps.
        LocalBook book = owner.findBookByGid(String.valueOf(download.gid));
        if (book == null) {
            return;
        }
        book.operateStatus = download.operateStatus;
        book.operateTime = download.operateTime;
        java.util.List<LocalBook> novels = new java.util.ArrayList<>();
        novels.add(book);
        new ListCheckTask(owner, notify, novels).onResult();
    }
}
