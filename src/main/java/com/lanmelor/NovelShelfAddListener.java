/*
 * Handles a click on the add-to-bookshelf view. When enterBookShelf is true, it either launches
 * the floating guide activity (if FloatGuideFlag.enabled) or opens the novel home's bookshelf tab.
 * In the shelf-tab case it also runs the registered "exit" handler when an app state exists. When
 * enterBookShelf is false, it records the book through BlurUtils. Both paths end by reporting the
 * click event.
 */
package com.lanmelor;

import android.content.Intent;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView;

import app.common.ui.helper.ActivityTracker;
import app.ad.model2.BookInfo;

public class NovelShelfAddListener implements NovelAddToBookShelfView.AddToBookShelfListener {
    @Override
    public void onShelfClick(boolean enterBookShelf, BookInfo bookInfo) {
        if (enterBookShelf) {
            if (FloatGuideFlag.enabled) {
                // The intent is built from, and started by, the activity ActivityTracker reports
                // as current.
                Intent intent = new Intent(ActivityTracker.getCurrentActivity(), NovelFloatGuideActivity.class);
                intent.putExtra("guide_type", "stop_tts_for_goto_book_shelf_dlg");
                intent.putExtra("is_fullscreen", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityTracker.getCurrentActivity().startActivity(intent);
            } else {
                NovelHomeActivity.openTab(
                        AppEnvironment.getContext(),
                        "reader",
                        NovelHomeActivity.HomeTab.BOOKSHELF);
                // The plugin reset and the "exit" handler run only when a global app state exists;
                // without one, only the tab switch happens.
                AppState instance = AppState.instance;
                if (instance != null) {
                    PluginUtils.reset();
                    Object[] args = new Object[0];
                    // The instance is the reader's JsEnvironment; "exit" runs only when registered
                    // and enabled, with no arguments.
                    BaseTask witch = ((JsEnvironment) instance).handlers.get("exit");
                    if (witch != null && witch.isEnabled()) {
                        witch.run(args);
                    }
                }
            }
        } else {
            // Add-to-shelf path: records the book with a count of 1 through BlurUtils.
            BlurUtils.recordDownload(bookInfo, 1);
        }
        // Runs after either branch; the label is "goshelf" when entering the shelf and "addshelf"
        // otherwise.
        NovelShelfUtils.reportCommonEvent("novel", "click", "reader_setting", enterBookShelf ? "goshelf" : "addshelf", null);
    }
}
