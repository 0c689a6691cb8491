/*
 * Opens the web comment activity when clicked, passing the item's listCommand as the start URL
 * extra. Debug builds also log that URL. It reads the host view's context at click time, not when
 * the listener is built.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelWebCommentActivity;

public class CommentLinkClickListener implements View.OnClickListener {
    public final CommentCardView host;
    public final ChannelListResponse item;

    public CommentLinkClickListener(CommentCardView view, ChannelListResponse response) {
        this.host = view;
        this.item = response;
    }

    @Override
    public void onClick(View view) {
        Context context = this.host.context;
        // A host with no context yet ignores the click, because building the Intent and starting
        // the activity both need that context.
        if (context != null) {
            Intent intent = new Intent(context, DiscoveryNovelWebCommentActivity.class);
            intent.putExtra("bdsb_light_start_url", this.item.listCommand);
            if (AppEnvironment.DEBUG) {
                StringBuilder sb = new StringBuilder();
                sb.append("lastpage jump h5 comment url: ");
                sb.append(this.item.listCommand);
                Log.d("commentsLayoutManager", sb.toString());
            }
            this.host.context.startActivity(intent);
        }
    }
}
