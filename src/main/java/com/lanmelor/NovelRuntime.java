package com.lanmelor;

import android.content.Context;

/**
 * The novel module's runtime: hands out the application context.
 */
public final class NovelRuntime {
    public static final NovelRuntime instance = new NovelRuntime();

    /** Told when a reader page enters or leaves multi-window mode; the host may replace it. */
    public MultiWindowCallback multiWindowCallback = new MultiWindowCallback() {
        @Override
        public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        }
    };

    private NovelRuntime() {
    }

    public interface MultiWindowCallback {
        void onMultiWindowModeChanged(boolean isInMultiWindowMode);
    }

    public static Context getAppContext() {
        return AppEnvironment.getContext();
    }
}
