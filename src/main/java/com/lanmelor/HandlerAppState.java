package com.lanmelor;

/** Written from its callers. */

public class HandlerAppState {
    public static com.lanmelor.HandlerAppState.Handlers handlers;
    public static class Handlers {
        public ConditionalAction get(String arg0) {
            return null;
        }

        public static class ConditionalAction {
        }

    }

}
