/*
 * Handles a novel id result in the lite reader. A non-empty id is written into the reader core and
 * the novel info, then the shelf is refreshed and the dialog dismissed. When a BookHelper is
 * present, a success event carrying gid and cid is logged. Finally the activity is marked as added
 * to the shelf, notified, and its add-shelf dialog closed. An empty id and onFailure change
 * nothing.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import org.json.JSONObject;

public class NovelIdCallback implements StatusCallback {
    public final AddShelfClickListener listener;
    public final BookHelper bookHelper;

    public NovelIdCallback(AddShelfClickListener listener, BookHelper bookHelper) {
        this.listener = listener;
        this.bookHelper = bookHelper;
    }

    @Override
    public void onSuccess(String novelId) {
        if (!TextUtils.isEmpty(novelId)) {
            LiteReaderActivity.getReaderCore(listener.activity).setNovelId(novelId);
            // getNovelInfo is null-checked before each use, so the id still reaches the reader
            // core, and an empty extInfo is logged, when there is no novel info.
            if (LiteReaderActivity.getNovelInfo(listener.activity) != null) {
                LiteReaderActivity.getNovelInfo(listener.activity).gid = novelId;
            }
            LiteReaderActivity.refreshBookShelf(listener.activity);
            listener.activity.dismissDialog();
            if(bookHelper != null) {
                JSONObject extInfo = new JSONObject();
                try {
                    if (LiteReaderActivity.getNovelInfo(listener.activity) != null) {
                        extInfo.put("gid", LiteReaderActivity.getNovelInfo(listener.activity).gid);
                        extInfo.put("cid", LiteReaderActivity.getNovelInfo(listener.activity).cid);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
                bookHelper.logEvent("SHOW_ADD_TO_BOOK_SHELF_SUCCESS_TOAST_OR_DLG", extInfo);
            }
            LiteReaderActivity.setAddedToShelf(listener.activity, true);
            LiteReaderActivity.notifyAddedToShelf(listener.activity);
            LiteReaderActivity.dismissAddShelfDialog(listener.activity);
        }
    }

    @Override
    public void onFailure(String novelId) {
    }
}
