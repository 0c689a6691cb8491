/*
 * Gives ANR diagnostics: a formatted error-state string for the current process only, and a JSON
 * object holding the main thread's formatted stack. Both use the state as it stands at the moment
 * of the call.
 */
package com.lanmelor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AnrStackUtils {
    public static String getOwnProcessErrorState(Context context, int i) {
        ActivityManager.ProcessErrorStateInfo info = ActivityManagerHelper.findProcessErrorState(context, i);
        if (info != null) {
            // A found error state whose pid is another process's gives null, the same as finding
            // none.
            return android.os.Process.myPid() == info.pid ? ProcessErrorParser.formatErrorState(info) : null;
        } else {
            return null;
        }
    }

    public static JSONObject getMainThreadStack(boolean z) throws JSONException {
        // The main looper's thread is sampled at call time, so the stack shows wherever it is
        // right then.
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("thread_number", 1);
        jSONObject.put("mainStackFromTrace", StackTraceFormatter2.formatStackTrace(stackTrace));
        return jSONObject;
    }
}
