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
