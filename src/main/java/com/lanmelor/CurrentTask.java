package com.lanmelor;

/** Written from its callers. */

public class CurrentTask implements com.lanmelor.ConfigurableComponent {
    public static com.lanmelor.CurrentTask.PiratedCallback piratedCallback;
    public static class PiratedCallback {
        public void onBookRemoved() {
        }

    }

}
