package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;

/**
 * Posted on the anchor view once the toast's exit animation has ended: the anchor goes with the
 * toast, so it is detached from its parent too.
 */
public class ClearAnchorTask implements Runnable {
    public final AnimationEndRemover owner;

    public ClearAnchorTask(AnimationEndRemover owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        View anchor = owner.exitRunnable.anchor;
        if (anchor.getParent() instanceof ViewGroup) {
            ((ViewGroup) anchor.getParent()).removeView(anchor);
        }
    }
}
