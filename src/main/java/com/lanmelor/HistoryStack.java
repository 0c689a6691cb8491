package com.lanmelor;

/** Written from its callers. */

public class HistoryStack {
    public com.lanmelor.HistoryStack.Current getCurrent() {
        return null;
    }

    public com.lanmelor.HistoryStack.Previous getPrevious() {
        return null;
    }

    public static class Current {
        public static com.lanmelor.HistoryStack.Current.Constraint constraint;
        public static class Constraint extends com.lanmelor.ConstraintMode {
        }

    }

    public static class Previous {
        public static com.lanmelor.HistoryStack.Previous.Constraint constraint;
        public static class Constraint extends com.lanmelor.ConstraintMode {
        }

    }

}
