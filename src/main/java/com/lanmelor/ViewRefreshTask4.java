/*
 * Runs a page transition between two fragments through TaskRunner2, with the stored direction and
 * listener and a final false flag. If a target view was given, it then sets that view and the
 * dirty rectangle as the transition epicenter.
 */
package com.lanmelor;

import android.graphics.Rect;
import android.view.View;

public final class ViewRefreshTask4 implements Runnable {
    public final BaseFragment2 pageModel;
    public final BaseFragment2 nextPageModel;
    public final boolean isForward;
    public final TransitionListener listener;
    public final View targetView;
    public final TransitionBridge transitionBridge;
    public final Rect dirtyRect;

    public ViewRefreshTask4(BaseFragment2 page, BaseFragment2 nextPage, boolean forward, TransitionListener transitionListener, View view, TransitionBridge transitionBridge, Rect rect) {
        pageModel = page;
        nextPageModel = nextPage;
        isForward = forward;
        listener = transitionListener;
        targetView = view;
        this.transitionBridge = transitionBridge;
        dirtyRect = rect;
    }

    @Override
    public void run() {
        TaskRunner2.runTask(pageModel, nextPageModel, isForward, listener, false);
        View view = targetView;
        // Only the view is checked here, so transitionBridge must be non-null whenever a view is
        // supplied.
        if (view != null) {
            transitionBridge.setEpicenter(view, dirtyRect);
        }
    }
}
