package com.lanmelor;

/** Written from its callers. */

public class ReaderApplication {
    public com.lanmelor.ReaderApplication.Actions actions = new Actions();
    public static class Actions {
        public com.lanmelor.ReaderAction get(String arg0) {
            return null;
        }

    }

}
