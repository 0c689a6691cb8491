package com.lanmelor;

import android.content.Context;

/**
 * Forwards activity resume and pause to the ConfigManager4 singleton; every other callback keeps
 * the superclass behavior.
 */
public class ContextInitializer extends NoOpCallbackAdapter {

    @Override
    public void onResume(Context activity) {
        ConfigManager4.getInstance().resume(activity);
    }

    @Override
    public void onPause(Context activity) {
        ConfigManager4.getInstance().pause(activity);
    }

}
