/*
 * Binds a comment row's child views from a ViewGroup and paints them with fixed colors and a frame
 * drawable. One bind call per row fills the public view fields and sets the inherited container
 * and enabled flag. Callers can read enabled to know whether the fields were filled.
 */
package com.lanmelor;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

public class CommentViewHolder extends ViewHolderBase {
    public TextView contentView;
    public TextView replyNumView;
    public BdBaseImageView replyIconView;
    public NovelContainerImageView userAvatar;
    public TextView userNameView;
    public TextView timeView;
    public TextView upCountView;


    public void bind(ViewGroup viewGroup) {
        // Without a group or a context the fields stay unset and enabled is false, so none of the
        // lookups or styling below run.
        if (viewGroup == null || viewGroup.getContext() == null) {
            this.enabled = false;
            return;
        }
        this.container = viewGroup;
        this.userAvatar = (NovelContainerImageView) viewGroup.findViewById(R.id.comment_user_image);
        // The avatar frame and the divider are kept only as locals because they are styled once
        // here and not touched later.
        BdBaseImageView userFrameView = (BdBaseImageView) viewGroup.findViewById(R.id.comment_user_frame);
        this.userNameView = (TextView) viewGroup.findViewById(R.id.comment_user_name);
        this.contentView = (TextView) viewGroup.findViewById(R.id.comment_content);
        this.timeView = (TextView) viewGroup.findViewById(R.id.comment_time);
        this.upCountView = (TextView) viewGroup.findViewById(R.id.comment_up_num);
        this.replyNumView = (TextView) viewGroup.findViewById(R.id.comment_reply_num);
        this.replyIconView = (BdBaseImageView) viewGroup.findViewById(R.id.novel_comment_reply_icon);
        View divider = viewGroup.findViewById(R.id.divider);
        // Each looked-up view is used below without a null check, so the layout must provide every
        // one of these ids.
        this.enabled = true;
        Resources resources = viewGroup.getContext().getResources();
        this.container.setBackgroundColor(resources.getColor(R.color.novel_color_ffffff));
        userFrameView.setImageDrawable(resources.getDrawable(R.drawable.novel_comment_user_image_frame));
        this.userNameView.setTextColor(resources.getColor(R.color.novel_color_405b95));
        // Content, time, up count and reply count share one gray text color; only the user name
        // gets its own color.
        this.contentView.setTextColor(resources.getColor(R.color.novel_color_999999_text3));
        this.timeView.setTextColor(resources.getColor(R.color.novel_color_999999_text3));
        this.upCountView.setTextColor(resources.getColor(R.color.novel_color_999999_text3));
        this.replyNumView.setTextColor(resources.getColor(R.color.novel_color_999999_text3));
        divider.setBackgroundColor(resources.getColor(R.color.novel_color_eeeeee));
    }
}
