/*
 * Click handler that forwards a click to the comment view's presenter, passing the view and its
 * comment id; when the view has no presenter, the click does nothing.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.hudong.comment.widget.NovelChapterEndCommentView;

public class CommentClickListener implements View.OnClickListener {
    public final NovelChapterEndCommentView view;

    public CommentClickListener(NovelChapterEndCommentView view2) {
        this.view = view2;
    }

    @Override
    public void onClick(View view2) {
        if (NovelChapterEndCommentView.accessPresenter(this.view) != null) {
            NovelChapterEndCommentView.accessPresenter(this.view).onCommentClick(this.view, NovelChapterEndCommentView.accessCommentId(this.view));
        }
    }
}
