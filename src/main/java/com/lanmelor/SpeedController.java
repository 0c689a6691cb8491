package com.lanmelor;

/** Written from its callers. */

public class SpeedController {
    public void applySpeed() {
    }

    public com.lanmelor.SpeedController.ProgressBar progressBar;
    public void updateSpeed(int arg0, Object arg1) {
    }

    public static class ProgressBar {
        public Object getContext() {
            return null;
        }

    }

}
