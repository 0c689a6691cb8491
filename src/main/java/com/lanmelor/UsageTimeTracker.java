/*
 * Measures how long activities spend in the foreground and reports each span to a listener.
 * registerListener hooks lifecycle callbacks on the application: a resume records the current time
 * under the activity's hashCode, and a pause adds the time since then to totalUsedMillis and
 * passes that span to the listener. The application field must be set before registerListener, or
 * nothing is registered.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class UsageTimeTracker {
    public Application application;
    public long totalUsedMillis = 0;
    /**
     * Taken at construction; used as the start time when a pause has no matching resume.
     */
    public long lastStartMillis = elapsedMillis();

    public final Map<Integer, Long> resumeTimes = new HashMap<>();

    public static long elapsedMillis() {
        // Nanoseconds divided by 1,000,000 give milliseconds on a clock that includes deep sleep
        // and never goes backwards.
        return SystemClock.elapsedRealtimeNanos() / 1000000;
    }

    public final void registerListener(final UsageListener listener) {
        final Application app = application;
        // Returns without registering when the application is unset.
        if (app == null) return;

        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                resumeTimes.put(activity.hashCode(), elapsedMillis());
            }

            @Override
            public final void onActivityPaused(Activity activity) {
                int acId = activity.hashCode();
                Long resumeTime = resumeTimes.get(acId);
                long timeUsed;
                // With no recorded resume, such as for an activity resumed before registration,
                // the span runs from lastStartMillis, which then moves to now; for example, a
                // lastStartMillis of 1000 and a pause at 4000 add 3000.
                if (resumeTime == null) {
                    long currentTime = elapsedMillis();
                    timeUsed = currentTime - lastStartMillis;
                    totalUsedMillis += timeUsed;
                    lastStartMillis = elapsedMillis();
                } else {
                    timeUsed = elapsedMillis() - resumeTime;
                    totalUsedMillis += timeUsed;
                    // The entry is removed so that each resume is counted once.
                    resumeTimes.remove(acId);
                }
                listener.onUsageRecorded(timeUsed);

                AdLog.logDebug("AppLifeCycle", "activity: " + acId + ", used: " + timeUsed + ", allTime: " + totalUsedMillis);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public interface UsageListener {
        void onUsageRecorded(long foregroundTimeMillis);
    }
}
