/*
 * Handles the reply to a request for a book's free-reading end time. On failure, it calls
 * setDisabled(false) and then parseResponse(null) on the new-act manager, reports null to the
 * result callback and logs. On success, it forwards a non-null info, and if that info is completed
 * it stores the end time, scaled by 1000, as the book's deadline.
 */
package com.lanmelor;

public class FreeEndTimeCallback implements Callback6 {
    public final ResultCallback8 callback;
    public final long bookId;
    public final NovelShelfManager manager;

    @Override
    public void onFailure() {
        NovelNewActManager.getInstance().setDisabled(false);
        NovelNewActManager.getInstance().parseResponse(null);
        callback.onResult(null);
        LogUtil.info(NovelShelfManager.TAG, "fetchNovelFreeEndTime():onFail()");
    }

    @Override
    public void onSuccess(Object data) {
        DownloadTaskInfo info = (DownloadTaskInfo) data;
        // Null data ends here, and the callback is not called at all.
        if (info != null) {
            callback.onResult(info);
            LogUtil.info(NovelShelfManager.getTag(), "fetchNovelFreeEndTime():onSuccess()");
            if (info.completed) {
                // For example, an endTime of "3600" becomes a deadline of 3,600,000.
                long deadline = ReaderUtility.parseLongOrDefault(info.endTime);
                manager.setDeadline(bookId, deadline * 1000);
            }
        }
    }

    public FreeEndTimeCallback(final NovelShelfManager owner, final ResultCallback8 inputCallback, long inputBookId) {
        manager = owner;
        callback = inputCallback;
        bookId = inputBookId;
    }
}
