package com.lanmelor;

/** Written from its callers. */

public class CountdownMenuHolder {
    public static com.lanmelor.CountdownMenuHolder.CountdownMenuView countdownMenuView;
    public static class CountdownMenuView {
        public boolean a() {
            return false;
        }

        public void dismiss() {
        }

    }

}
