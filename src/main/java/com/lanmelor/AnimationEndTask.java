package com.lanmelor;

/**
 * Posted by PostOnAnimationEnd when the animation has ended: hands the fragment and its signal
 * to the callback.
 */
public class AnimationEndTask implements Runnable {
    public final PostOnAnimationEnd end;

    public AnimationEndTask(PostOnAnimationEnd end) {
        this.end = end;
    }

    @Override
    public void run() {
        end.callback.onAnimationEnd(end.fragment, end.listener);
    }
}
