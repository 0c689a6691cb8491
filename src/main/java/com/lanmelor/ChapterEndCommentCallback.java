/*
 * Refreshes the theme of one chapter-end comment view each time this Callback3 is handed a result.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.hudong.comment.widget.NovelChapterEndCommentView;

public class ChapterEndCommentCallback implements Callback3 {
    public final NovelChapterEndCommentView chapterEndView;

    public ChapterEndCommentCallback(NovelChapterEndCommentView view) {
        this.chapterEndView = view;
    }

    @Override // com.lanmelor.Callback3
    public void onResult(Object result) {
        // The cast throws ClassCastException for any result that is not a ThemeChangeEvent, so the
        // refresh only runs for theme events; the event's contents are not read.
        ThemeChangeEvent event = (ThemeChangeEvent) result;
        this.chapterEndView.updateTheme();
    }
}
