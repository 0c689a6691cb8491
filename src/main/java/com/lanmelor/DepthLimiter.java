package com.lanmelor;

import java.util.Stack;

public class DepthLimiter {
    public static int minStackSize = 1;
    public static int maxDepth = 6;
    public static DepthLimiter instance = new DepthLimiter();

    public Stack<AdData> stack = new Stack<>();
    public boolean exceeded = false;

    public static DepthLimiter getInstance() {
        return instance;
    }

    /** Keeps each chapter-tail ad that loads on the stack, for the next makeAdView to take. */
    public static Callback6<AdData> defaultCallback = new Callback6<AdData>() {
        @Override
        public void onSuccess(Object data) {
            if (data instanceof AdData) {
                instance.stack.push((AdData) data);
            }
        }
    };

    /** Requests the next ad for the book being read (the ad request keyed by the reader session). */
    public void loadAd(Callback6<AdData> callback) {
        String session = "" + NovelUtility.getSessionId();
        NetworkTask<AdData> task = new AdLoadTask(session, session);
        task.callback = callback;
        task.loadAsync();
    }

    /**
     * Flags a positive depth reached with fewer than minStackSize entries stacked; nothing here
     * clears the flag.
     */
    public final void checkDepth(int depth) {
        if (exceeded) return;
        if (depth <= 0) return;
        if (!stack.isEmpty() && stack.size() >= minStackSize) return;
        exceeded = true;
    }
}
