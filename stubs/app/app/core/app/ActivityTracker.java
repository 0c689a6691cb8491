package app.app.core.app;

import android.content.Context;

import com.lanmelor.AppDirectories;

/**
 * Stand-in for the SDK's application holder (outside code): the running Application, taken when
 * the class is first used.
 */
public class ActivityTracker {

    public static Context appContext = AppDirectories.getContext();
}
