package com.lanmelor;

import ch.qos.logback.classic.spi.StackTraceElementProxy;

public class StackTraceUtil {

    /**
     * Counts the frames that the two stack traces have in common, starting from the bottom.
     *
     * @param immediateStack the stack trace that may have common frames with the caller
     * @param adjacentStack  the caller stack trace
     * @return number of common frames
     */
    public static int commonFrameCount(StackTraceElement[] immediateStack,
                                       StackTraceElementProxy[] adjacentStack) {

        // no caller frames, so there is nothing in common
        if (adjacentStack == null) {
            return 0;
        }

        // Walks both traces from their last, outermost frame upward and stops at the first
        // mismatch. For example, [a,b,c] against [x,b,c] gives 2.
        int currentIndex = immediateStack.length - 1;
        int callerIndex = adjacentStack.length - 1;
        int numberEqual = 0;
        while (currentIndex >= 0 && callerIndex >= 0) {
            // Compares with the element wrapped by the proxy. An empty array on either side yields
            // 0, while a null immediateStack throws.
            if (immediateStack[currentIndex].equals(adjacentStack[callerIndex].getStackTraceElement())) {
                numberEqual++;
            } else {
                break;
            }
            currentIndex--;
            callerIndex--;
        }

        return numberEqual;
    }

}
