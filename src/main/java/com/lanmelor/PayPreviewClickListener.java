/*
 * Forwards a click to the pay preview comment view's presenter as a comment click carrying that
 * view's comment id. Nothing happens while the presenter is null.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.hudong.comment.widget.NovelPayPreviewCommentView;

public class PayPreviewClickListener implements View.OnClickListener {

    public final NovelPayPreviewCommentView view;

    public PayPreviewClickListener(NovelPayPreviewCommentView commentView) {
        view = commentView;
    }

    @Override
    public void onClick(View view) {
        if (NovelPayPreviewCommentView.accessPresenter(this.view) != null) {
            NovelPayPreviewCommentView.accessPresenter(this.view).onCommentClick(this.view, NovelPayPreviewCommentView.accessCommentId(this.view));
        }
    }
}
