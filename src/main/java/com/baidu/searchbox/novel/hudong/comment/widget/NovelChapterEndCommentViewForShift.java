/*
 * Same chapter-end comment card as its parent, with identical data, theme and click handling, but
 * inflated from a different layout resource.
 */
package com.baidu.searchbox.novel.hudong.comment.widget;

import android.content.Context;

import com.example.novelaarmerge.R;

public class NovelChapterEndCommentViewForShift extends NovelChapterEndCommentView {

    public NovelChapterEndCommentViewForShift(Context context) {
        super(context);
    }

    @Override public int getLayoutId() {
        return R.layout.novel_view_chapter_end_comment_for_shift;
    }
}
