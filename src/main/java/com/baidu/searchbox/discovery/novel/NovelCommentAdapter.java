/*
 * Builds the rows of a comment list and handles one-time praise taps on them. getView inflates or
 * reuses a row and bindView decides, from currentUsername and praisedIds, whether the row's praise
 * area is tappable; tappable rows get the shared PraiseClickHandler, all others a do-nothing
 * listener. A tap checks the network, plays an animation on the praise icon, and only when it ends
 * forwards the tap to the listener set through setPraiseClickListener, then disables further taps
 * on that area. praisedIds must be set before any row is bound, and the setters only store values
 * without refreshing the list.
 */
package com.baidu.searchbox.discovery.novel;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;
import com.lanmelor.NovelUtils3;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.message.CommentItem;
import app.novel.sdk.ui.widget.toast.ToastHelper;

/***
 * comment list adapter
 * 
 */
public class NovelCommentAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    public List<CommentItem> comments = new ArrayList<CommentItem>();

    /**
     * Comment ids already praised by the current user; bindView reads it for every row, so it must
     * be non-null before binding.
     */
    public Set<String> praisedIds;

    public String currentUsername;

    public void setPraisedIds(Set<String> praisedIds) {
        this.praisedIds = praisedIds;
    }

    /**
     * Receives the tap after the praise animation ends; its view is the praise container, tagged
     * with the comment id under R.id.novel_comment_id.
     */
    public View.OnClickListener praiseClickListener;

    public void setPraiseClickListener(View.OnClickListener listener) {
        this.praiseClickListener = listener;
    }

    public static View.OnClickListener getPraiseClickListener(NovelCommentAdapter adapter) {
        return adapter.praiseClickListener;
    }

    public static View.OnClickListener getNoOpClickListener(NovelCommentAdapter adapter) {
        return adapter.noOpClickListener;
    }

    public final PraiseClickHandler praiseClickHandler = new PraiseClickHandler();

    /**
     * handler for real simple handle
     * 
     */
    public class PraiseClickHandler implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            //need online 
            final Context context = view.getContext().getApplicationContext();
            // Offline taps only show a toast; nothing animates and the area stays tappable for
            // another try.
            if (!NovelUtils3.isNetworkAvailable()) {
                ToastHelper.makeToast(view.getContext(), R.string.novel_net_error).setCancelable(false);
                return;
            }
            final ImageView logoView = (ImageView) view.findViewById(R.id.coment_logo);
            // Switches to the praised icon at once, before the animation plays.
            logoView.setImageResource(R.drawable.comment_praise_handle_anim);
            TextView praiseNumText = (TextView) view.findViewById(R.id.comment_praise_number);
            

            Animation animation = AnimationUtils.loadAnimation(view.getContext(), R.anim.novel_praise_animation);
            
            final TextView praiseCountView=praiseNumText;
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(android.view.animation.Animation animation) {
                }

                @Override
                public void onAnimationRepeat(android.view.animation.Animation animation) {
                }

                @Override
                public void onAnimationEnd(android.view.animation.Animation animation) {
                    //animation end, set praise clicked color
                	praiseCountView.setTextColor(ColorResolver.getColorById(R.color.novel_comment_forbid_praise_anim));
                    if (NovelCommentAdapter.getPraiseClickListener(NovelCommentAdapter.this) != null) {
                        NovelCommentAdapter.getPraiseClickListener(NovelCommentAdapter.this).onClick(view);
                        //set single clicked
                        view.setOnClickListener(NovelCommentAdapter.getNoOpClickListener(NovelCommentAdapter.this));
                    }
                }
            });
            logoView.startAnimation(animation);
        }
    }

    /**
     * Shared do-nothing listener; assigning it replaces any praise handler a recycled row kept
     * from an earlier binding, and on the row itself it takes row clicks so they do nothing.
     */
    public View.OnClickListener noOpClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };

    /**
     * comment list item view holder for avoid lookup
     * 
     */
    public static class CommentViewHolder {
        public TextView usernameView;

        public TextView contentView;

        public TextView publishTimeView;

        public TextView praiseCountView;

        public ImageView logoView;

        public LinearLayout praiseContainer;
    }

    public NovelCommentAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return this.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * position is used directly; rows must come from getView so the tag holds a CommentViewHolder.
     */
    public final void bindView(int position, View rowView) {
        CommentViewHolder holder = (CommentViewHolder) rowView.getTag();
        CommentItem commentItem = comments.get(position);
        holder.usernameView.setText(commentItem.username);
        holder.contentView.setText(commentItem.content);

        //judge current if praised
        if (!TextUtils.isEmpty(currentUsername) && !TextUtils.equals(currentUsername, commentItem.username) && !praisedIds.contains(commentItem.commentId)) {
            // Reached only when a user name is set, the comment is by someone else and its id is
            // not in praisedIds; e.g. user "a" viewing an unpraised comment by "b" gets a
            // tappable, colored count.
            holder.praiseCountView.setTextColor(ColorResolver.getColorById(R.color.novel_comment_clickable_praise));
            holder.praiseContainer.setBackgroundResource(R.drawable.comment_praise_number_bg_selector);
            holder.praiseCountView.setText(String.valueOf(commentItem.praiseCount));
            holder.praiseContainer.setOnClickListener(this.praiseClickHandler);
            holder.logoView.setImageResource(R.drawable.comment_praise_handle);

        } else {
            // Non-tappable rows: no user name, the user's own comment, or already praised; only
            // the praised case shows the praised icon and color.
            if (praisedIds.contains(commentItem.commentId)) {
                holder.logoView.setImageResource(R.drawable.comment_praise_handle_anim);
                holder.praiseCountView.setTextColor(ColorResolver.getColorById(R.color.novel_comment_forbid_praise_anim));
            } else {
                holder.logoView.setImageResource(R.drawable.comment_praise_handle);
                holder.praiseCountView.setTextColor(ColorResolver.getColorById(R.color.novel_comment_forbid_praise));
            }

            holder.praiseContainer.setBackgroundResource(R.drawable.comment_praise_number_forbid_bg);
            holder.praiseCountView.setText(String.valueOf(commentItem.praiseCount));
            // Must be set on every bind, since a reused row may still carry the praise handler
            // from a tappable comment.
            holder.praiseContainer.setOnClickListener(this.noOpClickListener);
        }
        holder.publishTimeView.setText(commentItem.publishTime);
        // Lets the praise listener find which comment was tapped.
        holder.praiseContainer.setTag(R.id.novel_comment_id, commentItem.commentId);

        // Row clicks are swallowed; only the praise area reacts.
        rowView.setOnClickListener(this.noOpClickListener);
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        if (rowView == null) {
            // Child views are looked up once per new row; reused rows keep their holder in the
            // tag.
            rowView = inflater.inflate(R.layout.novel_comment_list_item, parent, false);
            CommentViewHolder holder = new CommentViewHolder();
            holder.praiseContainer = (LinearLayout) rowView.findViewById(R.id.comment_praise_container);
            holder.contentView = (TextView) rowView.findViewById(R.id.commentContent);
            holder.praiseCountView = (TextView) rowView.findViewById(R.id.comment_praise_number);
            holder.publishTimeView = (TextView) rowView.findViewById(R.id.publish_time);
            holder.usernameView = (TextView) rowView.findViewById(R.id.username);
            holder.logoView = (ImageView) rowView.findViewById(R.id.coment_logo);
            rowView.setTag(holder);
        }

        bindView(position, rowView);

        return rowView;
    }

    public void setCurrentUsername(String username) {
        this.currentUsername = username;
    }

    public void setComments(List<CommentItem> comments) {
        this.comments = comments;
    }
}
