/*
 * Routes a reader menu item click to ReaderMenuManager by the item's title resource id, passing
 * the tag given at construction to the reward action.
 */
package com.lanmelor;

import android.content.Context;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.ReaderMenuManager;

public class IconActionHandler implements MenuItemClickHandler {
    public final String tag;

    public final ReaderMenuManager reader;

    public IconActionHandler(ReaderMenuManager reader, String tag) {
        this.reader = reader;
        this.tag = tag;
    }

    public void onAction(DialogBuilder view, Context context, BookInfo model) {
        // If any argument is null, the click is dropped silently.
        if (view != null && context != null && model != null) {
            // Ids 3 and 4 share the comment action, and any other id does nothing.
            switch (view.titleResId) {
                case 3:
                case 4:
                    ReaderMenuManager.dispatchCommentClick(this.reader, view, context, model);
                    break;
                case 5:
                    reader.showOfflineGuide("memberReaderTopIcon");
                    break;
                case 6:
                    ReaderMenuManager.dispatchRewardAction(this.reader, this.tag);
                    break;
            }
        }
    }
}
