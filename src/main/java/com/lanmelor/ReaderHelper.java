package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

import org.json.JSONObject;

/**
 * The host side of the reader's "last page": before the last page shows, the reader sends
 * "beforelastpage" with its catalog size; the host reloads the catalog of the book being read and
 * then shows the last page, or tells the user the catalog grew.
 */
public final class ReaderHelper {

    private ReaderHelper() {
    }

    /**
     * extra is the reader's JSON, e.g. {"old_catalog_size":12}; a missing or unreadable size
     * gives -1, which shows the last page whatever the reloaded catalog holds.
     */
    public static void loadLastPageCatalog(String extra) {
        int oldSize = -1;
        if (!TextUtils.isEmpty(extra)) {
            try {
                oldSize = new JSONObject(extra).optInt("old_catalog_size", -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DataServiceCallbackImpl.loadCatalogFromServer(0, DataServiceCallbackImpl.currentGid, "", 0, null,
                new CatalogLoadCallback(oldSize), false);
    }

    public static void showLastPage() {
        LastPageHelper.restoreLastPage();
    }

    /**
     * The reader dropped its waiting round (stamp) for the book (BookTask clears the callback
     * right after). The host's loads are not tied to a round, so nothing is left to stop here.
     */
    public static void onCancel(long stamp, app.ad.model2.BookInfo book) {
    }
}
