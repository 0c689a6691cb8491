package com.lanmelor;

/** Written from its callers. */

public class TimedTaskScheduler {
    public com.lanmelor.TimedTaskScheduler.Actions actions;
    public com.lanmelor.TimedTaskScheduler.Handlers handlers;
    public void resetState() {
    }

    public static class Actions {
        public com.lanmelor.ReaderMenuListener get(String arg0) {
            return null;
        }

    }

    public static class Handlers {
        public com.lanmelor.EventHandler get(String arg0) {
            return null;
        }

    }

}
