/*
 * Runnable that reloads the top controller and refreshes the bottom controller of a chapter-change
 * menu view using the view's context, skipping whichever controller is currently null.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.ChangeChapterMenuView;

public class ChapterMenuUpdater implements Runnable {

    public ChapterMenuUpdater(ChangeChapterMenuView view) {
        this.view = view;
    }

    public final ChangeChapterMenuView view;

    @Override
    public void run() {
        if (ChangeChapterMenuView.getTopController(view) != null) {
            ChangeChapterMenuView.getTopController(view).load
                    (view.getContext());
        }
        if (ChangeChapterMenuView.getBottomController(view) != null) {
            ChangeChapterMenuView.getBottomController(view).refresh
                    (view.getContext());
        }
    }
}
