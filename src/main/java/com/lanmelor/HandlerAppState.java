package com.lanmelor;

/** Written from its callers. */

public class HandlerAppState extends com.lanmelor.AppState {
    public static com.lanmelor.HandlerAppState.Handlers handlers;
    public static class Handlers {
        public com.lanmelor.ConditionalAction get(String arg0) {
            return null;
        }

    }

}
