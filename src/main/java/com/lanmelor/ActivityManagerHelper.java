package com.lanmelor;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Looks up the processes that the system reports in an error state.
 */
public final class ActivityManagerHelper {
    private ActivityManagerHelper() {
    }

    /**
     * The first process in the given error condition (ProcessErrorStateInfo.CRASHED or
     * NOT_RESPONDING), or null when there is none or the system can't be asked.
     */
    public static ActivityManager.ProcessErrorStateInfo findProcessErrorState(Context context, int condition) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.ProcessErrorStateInfo> states;
        try {
            states = manager.getProcessesInErrorState();
        } catch (RuntimeException e) {
            return null;
        }
        if (states == null) {
            return null;
        }
        for (ActivityManager.ProcessErrorStateInfo state : states) {
            if (state.condition == condition) {
                return state;
            }
        }
        return null;
    }
}
