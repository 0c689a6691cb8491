/*
 * Forwards a click to the red-tip click listener that the layout exposes, passing the layout
 * rather than the clicked view.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.toolbar.CommentRedTipLayout;

public class CommentRedTipClickListener implements View.OnClickListener {

    public final CommentRedTipLayout layout;

    public CommentRedTipClickListener(CommentRedTipLayout layout) {
        this.layout=layout;
    }

    @Override
    public void onClick(View v) {
        CommentRedTipLayout.getRedTipClickListener(layout).onClick(layout);
    }
}
