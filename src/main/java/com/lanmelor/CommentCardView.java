/*
 * Fills a comment card with up to three comment rows, or with a write-a-comment prompt when there
 * are none, then sets the header and buttons for one of three card types. initViews must run
 * first: it stores the root group, finds the header views, styles them and sets enabled, and
 * bindData then writes into those same fields. Each row is inflated from a layout, inserted into
 * the root, and its holder is kept in commentViews.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import java.util.ArrayList;
import java.util.List;

public class CommentCardView extends BaseCardView {
    /**
     * Holders of the rows made by the latest bindData call; the list is cleared and refilled on
     * each bind.
     */
    public List<CommentViewHolder> commentViews = new ArrayList<>();
    public TextView titleView;
    public TextView subtitleView;
    public TextView moreButton;
    public TextView writeCommentButton;

    /**
     * Returns without changing anything unless canBind passes, the root has a context and the card
     * is a ChannelListResponse.
     */
    public void bindData(CardModel card) {
        if (!canBind(card)) {
            return;
        }
        Context context = rootView.getContext();
        if (context == null) {
            return;
        }
        if (!(card instanceof ChannelListResponse)) {
            return;
        }
        if (commentViews == null) {
            commentViews = new ArrayList<>();
        }
        ChannelListResponse response = (ChannelListResponse) card;
        // A null or empty type counts as "0", which takes the default header branch below.
        String type = TextUtils.isEmpty(response.type) ? "0" : response.type;
        // count is the smaller of 3 and the item count: 5 items give 3 rows, 2 items give 2, and
        // none gives 0, which shows the write-comment card instead.
        int count = 3;
        if (3 > response.items.size()) {
            count = response.items.size();
        }
        commentViews.clear();
        if (count > 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            for (int i = 0; i < count; i++) {
                CommentItem item;
                if (i < response.items.size()) {
                    item = response.items.get(i);
                } else {
                    item = null;
                }
                // A null item gets no row and no holder, so the next row is still inserted right
                // after the last row added.
                if (item != null) {
                    ViewGroup gp = (ViewGroup) inflater.inflate(R.layout.novel_lastpage_single_comment_layout, rootView, false);
                    // Each row is inserted after the root's first child and the rows added before
                    // it, so items A, B, C display in that order.
                    rootView.addView(gp, 1 + commentViews.size());
                    CommentViewHolder holder = new CommentViewHolder();
                    holder.bind(gp);
                    // The row's fields are filled only if bindItem accepts the item, but the
                    // holder is kept in commentViews either way.
                    if (holder.bindItem(item)) {
                        Context itemContext = holder.itemView.getContext();
                        if (itemContext != null) {
                            // Only items of type "1" show the reply count and open clickUrl on
                            // tap; any other type hides the reply views and removes the row's
                            // click listener.
                            boolean equals = "1".equals(item.type);
                            holder.userNameView.setText(item.name);
                            holder.commentView.setText(item.content);
                            holder.upCountView.setText(AdUtils.formatCount(itemContext, item.upCount));
                            String timeText = AdUtils.formatCommentTime(holder.itemView.getContext(), item.time);
                            // When the formatted time is empty, the time view keeps the text from
                            // its layout.
                            if (!TextUtils.isEmpty(timeText)) {
                                holder.timeView.setText(timeText);
                            }
                            if (!TextUtils.isEmpty(item.avatarUrl)) {
                                holder.userAvatar.setImageURI(item.avatarUrl);
                            }
                            String clickUrl = item.clickUrl;
                            if (equals) {
                                // For replyCountView 0 is View.VISIBLE and 8 is View.GONE.
                                holder.replyIconView.setVisibility(View.VISIBLE);
                                holder.replyCountView.setVisibility(0);
                                holder.replyCountView.setText(AdUtils.formatCount(itemContext, item.replyCount));
                                holder.itemView.setOnClickListener(new TiebaClickListener(holder, clickUrl, itemContext));
                            } else {
                                holder.replyIconView.setVisibility(View.GONE);
                                holder.replyCountView.setVisibility(8);
                                holder.itemView.setOnClickListener(null);
                            }
                        }
                    }
                    holder.context = this.context;
                    commentViews.add(holder);
                }
            }
        } else {
            // With no rows, the write-comment card goes at index 1, where the first row would
            // otherwise sit.
            View writeCard = LayoutInflater.from(context).inflate(R.layout.discovery_novel_write_comment_card, rootView, false);
            if (writeCard != null) {
                // A failure while recoloring is only printed, and the card is still added without
                // the new colors.
                try {
                    writeCard.findViewById(R.id.comment).setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_ffffff));
                    ((TextView) writeCard.findViewById(R.id.tips)).setTextColor(NovelUtils4.getColorById(R.color.novel_color_999999));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            rootView.addView(writeCard, 1);
        }
        titleView.setText(response.title);
        // For type "1" the title is fixed, the more button opens listCommand, and the write button
        // opens webUrl with the context.
        if (type.equals("1")) {
            titleView.setText(context.getResources().getString(R.string.novel_comment_title_tieba));
            String followSuffix = context.getResources().getString(R.string.novel_comment_follow_num_suffix);
            String totalSuffix = context.getResources().getString(R.string.novel_comment_total_num_suffix);
            // If the formatted counts are "A" and "B", the subtitle reads "A" + followSuffix + "/"
            // + "B" + totalSuffix.
            String subtitle = AdUtils.formatCount(context, response.followNum) + followSuffix + "/" + AdUtils.formatCount(context, response.totalNum) + totalSuffix;
            subtitleView.setText(subtitle);
            String gotoTieba = context.getResources().getString(R.string.novel_comment_goto_tieba);
            moreButton.setText(gotoTieba);
            String listCommand = response.listCommand;
            moreButton.setOnClickListener(new GotoTiebaListener(this, listCommand));
            String webUrl = response.webUrl;
            this.writeCommentButton.setOnClickListener(new WriteCommentListener(this, webUrl, context));
        } else {
            TextView button;
            View.OnClickListener listener;
            // For type "2" the subtitle and more button are hidden, and the write button is
            // relabelled and given a listener that holds the whole response.
            if (type.equals("2")) {
                titleView.setText(context.getResources().getString(R.string.novel_comment_title_searchbox));
                subtitleView.setVisibility(View.GONE);
                moreButton.setVisibility(View.GONE);
                this.writeCommentButton.setText(context.getResources().getString(R.string.novel_comment_web_more));
                button = this.writeCommentButton;
                listener = new CommentLinkClickListener(this, response);
            } else {
                // Any other type, including the default "0", hides only the subtitle and gives the
                // more button its own label and listener.
                titleView.setText(context.getResources().getString(R.string.novel_comment_title_searchbox));
                subtitleView.setVisibility(View.GONE);
                String moreText = context.getResources().getString(R.string.novel_comment_more);
                moreButton.setText(moreText);
                moreButton.setOnClickListener(new NovelCommentClickListener(this));
                button = this.writeCommentButton;
                listener = new SearchMoreListener(this);
            }
            // Both branches that are not type "1" choose the write button and its listener above,
            // and it is attached here once.
            button.setOnClickListener(listener);
        }
    }

    /**
     * A null group, or one with no context, only sets enabled to false and leaves the view fields
     * as they were.
     */
    public void initViews(ViewGroup viewGroup) {
        if (viewGroup != null && viewGroup.getContext() != null) {
            rootView = viewGroup;
            titleView = viewGroup.findViewById(R.id.comment_header_title);
            subtitleView = viewGroup.findViewById(R.id.comment_header_subtitle);
            moreButton = viewGroup.findViewById(R.id.comment_button_all_comments);
            writeCommentButton = viewGroup.findViewById(R.id.comment_button_write_comment);
            enabled = true;
            Resources resources = rootView.getContext().getResources();
            viewGroup.setBackgroundColor(resources.getColor(R.color.novel_color_ffffff));
            titleView.setTextColor(resources.getColor(R.color.novel_color_333333));
            subtitleView.setTextColor(resources.getColor(R.color.novel_color_999999));
            moreButton.setTextColor(resources.getColor(R.color.novel_color_999999));
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the triangle
            // is sized to its intrinsic width and height before it is placed at the right of the
            // more button.
            Drawable drawable1 = resources.getDrawable(R.drawable.novel_last_page_triangle);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
            moreButton.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.novel_dimens_5dp));
            moreButton.setCompoundDrawables(null, null, drawable1, null);
            writeCommentButton.setTextColor(resources.getColor(R.color.novel_color_333333));
            writeCommentButton.setBackground(resources.getDrawable(R.drawable.novel_private_prompt_update_bg));
            return;
        }
        enabled = false;
    }
}
