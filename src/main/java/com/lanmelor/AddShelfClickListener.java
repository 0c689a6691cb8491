/*
 * Handles a tap on the reader's add-to-shelf control. It first reports the click, then takes one
 * of two paths: an online book with no gid goes to the book helper's addToBookShelf with a
 * NovelIdCallback that gets the helper; otherwise the activity adds the book itself, the helper is
 * asked to show a success toast or dialog carrying the book's gid and cid, and the activity is
 * marked as added before its shelf and menu views refresh.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;

import org.json.JSONObject;

public class AddShelfClickListener implements View.OnClickListener {

    public final LiteReaderActivity activity;

    public AddShelfClickListener(LiteReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatisticsTracker.reportReadSettingClick(LiteReaderActivity.getBookInfo(activity), "addshelf");
        // Only an online book whose gid is null or empty takes the helper path; a null book info,
        // an offline book, or one that already has a gid falls to the direct path.
        if (LiteReaderActivity.getBookInfo(activity) != null && LiteReaderActivity.getBookInfo(activity).isOnline && TextUtils.isEmpty(LiteReaderActivity.getBookInfo(activity).gid)) {
            BookHelper bookHelper = LiteReaderActivity.getBookHelper(activity);
            if (bookHelper != null) {
                bookHelper.addToBookShelf(LiteReaderActivity.getBookInfo(activity), new NovelIdCallback(this, bookHelper));
            }
        } else {
            activity.addBookToShelf();

            BookHelper bookHelper = LiteReaderActivity.getBookHelper(activity);
            if (bookHelper != null) {
                JSONObject data = new JSONObject();
                try {
                    if (LiteReaderActivity.getBookInfo(activity) != null) {
                        data.put("gid", LiteReaderActivity.getBookInfo(activity).gid);
                        data.put("cid", LiteReaderActivity.getBookInfo(activity).cid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bookHelper.notify("SHOW_ADD_TO_BOOK_SHELF_SUCCESS_TOAST_OR_DLG", data);
            }
            LiteReaderActivity.setAddedToShelf(activity, true);
            LiteReaderActivity.refreshShelfView(activity);
            LiteReaderActivity.refreshMenuView(activity);
        }
    }
}
