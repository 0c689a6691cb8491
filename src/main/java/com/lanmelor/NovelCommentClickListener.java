/*
 * Opens DiscoveryNovelCommentActivity on click, passing the card's getDuration value as gid and
 * "readover" as fromaction. Nothing happens when the card has no context.
 */
package com.lanmelor;

import android.content.Intent;
import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelCommentActivity;

public class NovelCommentClickListener implements View.OnClickListener{
    public final CommentCardView mCommentCard;

    public NovelCommentClickListener(CommentCardView view) {
        mCommentCard = view;
    }

    @Override
    public void onClick(View view) {
        if (mCommentCard.context != null) {
            long nid = mCommentCard.getDuration();
            // A value of 0 is treated as no id, so the click is ignored and no activity starts.
            if (0 == nid){
                return;
            }
            Intent intent = new Intent(mCommentCard.context,
                                               DiscoveryNovelCommentActivity.class);
            intent.putExtra("gid", nid);
            intent.putExtra("fromaction", "readover");
            mCommentCard.context.startActivity(intent);
        }
    }
}
