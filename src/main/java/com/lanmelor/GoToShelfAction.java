/*
 * Clears any shown toasts, then either opens a float guide screen or switches the novel home to
 * its bookshelf tab. On the bookshelf path it also runs a registered exit handler and reports a
 * click event. The form of that event depends on whether the book was just added to the shelf.
 */
package com.lanmelor;

import android.content.Intent;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import app.common.ui.helper.ActivityTracker;

public final class GoToShelfAction implements Callback9 {
    public final boolean addedToShelf;
    public final String source;
    public final String page;
    public final String bookId;
    public final String chapterId;
    public final String ext;

    @Override
    public void call() {
        ToastHelper.cancelToasts();
        ToastUtils3.dismissToast();
        // With the guide flag set, the method returns right after starting the guide, so the shelf
        // tab, the exit handler and the reporting are all skipped.
        if (FloatGuideFlag.enabled) {
            Intent intent = new Intent(ActivityTracker.getTopActivity(), NovelFloatGuideActivity.class);
            intent.putExtra("guide_type", "stop_tts_for_goto_book_shelf_dlg");
            intent.putExtra("is_fullscreen", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityTracker.getTopActivity().startActivity(intent);
            return;
        }
        NovelHomeActivity.openTab(AppEnvironment.getContext(), "reader", NovelHomeActivity.HomeTab.BOOKSHELF);
        AppState state = AppState.instance;
        // The cast assumes the shared AppState instance is a JsEnvironment. The exit handler gets
        // an empty argument array and is skipped when none is registered.
        if (state != null) {
            PluginUtils.reset();
            Object[] args = new Object[0];
            BaseTask task = ((JsEnvironment) state).handlers.get("exit");
            if (task != null) {
                task.run(args);
            }
        }
        if (this.addedToShelf) {
            CursorUtils.reportCommonEvent("novel", "click", "addedtoshelf", "goshelf", null);
        } else {
            String str = this.source;
            String str2 = this.page;
            CursorUtils.reportGidCidEvent(str, "click", str2, "toast_gotoshelf", this.bookId, this.chapterId, this.ext);
        }
    }

    public GoToShelfAction(boolean addedToShelf, String source, String page, String bookId, String chapterId, String ext) {
        this.addedToShelf = addedToShelf;
        this.source = source;
        this.page = page;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.ext = ext;
    }
}
