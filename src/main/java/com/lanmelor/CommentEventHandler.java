package com.lanmelor;

import android.view.View;

/** Reloads a comment view's comments when a CommentEvent arrives after its comment entry was tapped. */
public class CommentEventHandler implements Callback3 {
    public final CommentClickHandler handler;
    public final View container;

    public CommentEventHandler(CommentClickHandler handler, View container) {
        this.handler = handler;
        this.container = container;
    }

    @Override
    public void onEvent(Object event) {
        handler.loadComments(container);
    }
}
