package com.lanmelor;

import android.view.View;

/**
 * The chapter-tail ad view's attach listener: on attach the controller subscribes to the reward
 * video's close and incomplete events (with its reward data); on detach it is unregistered.
 */
public class ChapterAdAttachListener implements View.OnAttachStateChangeListener {
    public final ChapterTailAdController controller;

    public ChapterAdAttachListener(ChapterTailAdController controller) {
        this.controller = controller;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ChapterTailAdController.invokeRegisterRewardListener(controller, ChapterTailAdController.getTailAdData(controller));
        ChapterTailAdController.invokeRegisterRewardIncompleteListener(controller);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ServiceLocator2.getInstance().unregister(controller);
    }
}
