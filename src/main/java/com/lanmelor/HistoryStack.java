package com.lanmelor;

/**
 * Written from its callers: where a shown page's text runs, as the engine keeps it on the page
 * (PageItem.history): the text element at its start (getCurrent) and at its end (getPrevious),
 * whose chapter offsets ReaderUtility.buildPageParams reports as the page's range (si, ei).
 */
public class HistoryStack {
    private final Current current = new Current();
    private final Previous previous = new Previous();

    public HistoryStack(ConstraintMode start, ConstraintMode end) {
        current.constraint = start;
        previous.constraint = end;
    }

    public com.lanmelor.HistoryStack.Current getCurrent() {
        return current;
    }

    public com.lanmelor.HistoryStack.Previous getPrevious() {
        return previous;
    }

    public static class Current {
        public com.lanmelor.ConstraintMode constraint;
    }

    public static class Previous {
        public com.lanmelor.ConstraintMode constraint;
    }

}
