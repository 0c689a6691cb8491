/*
 * Handles the reply to a paged comment request for the novel comment activity, sharing state with
 * it only through the activity's static accessors. On success it drops comments whose ids are
 * already loaded, records the new ids and the highest numeric id, and appends the rest to the
 * activity's list. It then updates the total, page, loading and footer state, sorts the list and
 * sends message 0 to the UI handler. On failure it resets the loading state and footer, and sends
 * message 2 only while no comments are shown.
 */
package com.lanmelor;

import android.os.Message;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelCommentActivity;

import java.util.Collections;
import java.util.List;

import app.message.CommentItem;

public class CommentLoadCallback implements Callback6 {
    public final DiscoveryNovelCommentActivity activity;

    public CommentLoadCallback(DiscoveryNovelCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        ItemList commentCollection = (ItemList) object;
        int loadedCount = 0;
        if (commentCollection == null || commentCollection.items == null) {
            return;
        }

        List<CommentItem> pageComments = commentCollection.items;
        // Size of the page as received, before already loaded comments are dropped
        loadedCount = pageComments.size();

        for (int i = 0; i < pageComments.size(); i++) {
            CommentItem currentComment = pageComments.get(i);
            String id = currentComment.commentId;
            if (DiscoveryNovelCommentActivity.getLoadedIds(activity).contains(id)) {
                pageComments.remove(i);
                // Step back after removing, because the next comment has shifted into index i and
                // must still be checked.
                i--;
            } else {
                try {
                    // An id that is not numeric only prints a stack trace; it is still added to
                    // the loaded ids below.
                    int commentId = Integer.parseInt(id);
                    if (commentId > DiscoveryNovelCommentActivity.getMaxId(activity)) {
                        DiscoveryNovelCommentActivity.setMaxId(activity, commentId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DiscoveryNovelCommentActivity.getLoadedIds(activity).add(id);
            }
        }

        DiscoveryNovelCommentActivity.getComments(activity).addAll(pageComments);

        DiscoveryNovelCommentActivity.setTotal(activity, commentCollection.total);
        DiscoveryNovelCommentActivity.notifyDataChanged(activity);

        // The page advances whenever the raw reply held items, even if every one was a duplicate
        // and was dropped.
        if (loadedCount > 0) {
            DiscoveryNovelCommentActivity.increasePage(activity);
        }

        // A raw page of fewer than 20 items, such as 12, takes this branch; exactly 20 or more
        // takes the else branch.
        if (loadedCount < 20) {
            DiscoveryNovelCommentActivity.setLoading(activity, DiscoveryNovelCommentActivity.getCurrentPage(activity), false);
            DiscoveryNovelCommentActivity.setNoMore(activity, DiscoveryNovelCommentActivity.getCurrentPage(activity), false);
        } else {
            DiscoveryNovelCommentActivity.setLoading(activity, DiscoveryNovelCommentActivity.getCurrentPage(activity), true);
        }

        DiscoveryNovelCommentActivity.updateFooter(activity, DiscoveryNovelCommentActivity.getCurrentPage(activity));

        // With comments already listed and nothing new on this page, the sort and UI message are
        // skipped; an empty list with an empty page still sends message 0.
        if (DiscoveryNovelCommentActivity.getComments(activity).size() > 0 && pageComments.size() == 0) {
            return;
        } else {
            Collections.sort(DiscoveryNovelCommentActivity.getComments(activity), DiscoveryNovelCommentActivity.getCommentComparator(activity));
            Message msg = Message.obtain();
            msg.what = 0;
            DiscoveryNovelCommentActivity.getUiHandler(activity).sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        DiscoveryNovelCommentActivity.setLoading(activity, DiscoveryNovelCommentActivity.getCurrentPage(activity), true);

        DiscoveryNovelCommentActivity.updateFooter(activity, DiscoveryNovelCommentActivity.getCurrentPage(activity));

        // When comments are already shown, the failure message is not sent, so the existing list
        // stays on screen.
        if (DiscoveryNovelCommentActivity.getComments(activity).size() > 0) {
            return;
        }

        Message msg = Message.obtain();
        msg.what = 2;
        DiscoveryNovelCommentActivity.getUiHandler(activity).sendMessage(msg);
    }
}
