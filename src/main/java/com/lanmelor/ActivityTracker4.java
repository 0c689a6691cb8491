/*
 * Tracks which activity page is on screen through the application's activity lifecycle callbacks
 * and reports page events to AppLog. A resume creates and reports a PageEvent with the previous
 * page as referrer. A pause reports a clone of it with the time spent, then clears it. All state
 * is static, so every registered instance shares it: the current event, the last paused page, the
 * started-activity count, and the set of created but not yet resumed activity hash codes, which
 * decides whether a resume counts as coming back.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityTracker4 implements Application.ActivityLifecycleCallbacks {

    /**
     * Event for the page now resumed; set by onActivityResumed or startEvent, then reported and
     * set to null by onActivityPaused.
     */
    public static PageEvent currentEvent;
    // Takes precedence over currentEvent in getCurrentEvent
    public static PageEvent overrideEvent;
    /**
     * Name of the page most recently paused; used as the referrer of the next event and reset to
     * null once the started count drops to zero.
     */
    public static String currentPage;
    /**
     * Wall-clock time of the last pause, or 0 after every started activity has stopped.
     */
    public static long pauseTimeMillis;
    /**
     * Started minus stopped activities; it is only decremented while currentPage is non-null.
     */
    public static int startedActivityCount;
    // hashCodes of activities that were created but not yet resumed or destroyed
    public static final HashSet<Integer> createdActivities;

    static {
        new HashMap<>();
        createdActivities = new HashSet<Integer>(8);
    }

    /**
     * Returns currentEvent unless overrideEvent is set; the result is null when both are null.
     */
    public static PageEvent getCurrentEvent() {
        PageEvent event = currentEvent;
        if (overrideEvent != null) {
            event = overrideEvent;
        } else if (event == null) {
            return null;
        }
        return event;
    }

    /**
     * Builds and at once reports a page start event. A non-empty title is appended after a colon,
     * so ("Main", "Home") gives page "Main:Home", while an empty or null title gives "Main".
     * Duration stays -1 until onActivityPaused reports a copy with the measured time. A null
     * referrer becomes an empty string.
     */
    public static PageEvent createEvent(String pageName, String pageTitle, long time, String refer) {
        PageEvent event = new PageEvent();
        if (!TextUtils.isEmpty(pageTitle)) {
            event.page = pageName + ":" + pageTitle;
        } else {
            event.page = pageName;
        }
        // Timestamp
        event.setTimestamp(time);
        event.duration = -1;
        event.referrer = refer == null ? "" : refer;
        AppLog.receive(event);
        return event;
    }

    // ----------------------------------
    // Activity lifecycle
    // ----------------------------------
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        int hashCode = activity.hashCode();
        // The mark stays until this activity first resumes or is destroyed, so only the first
        // resume after creation counts as new rather than back.
        createdActivities.add(hashCode);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long time = System.currentTimeMillis();
        // The referrer is the page saved by the previous pause, so moving from page A to page B
        // gives B an event with referrer A.
        currentEvent = createEvent(activity.getClass().getName(), "", time, currentPage);
        // 1 when the activity was not freshly created
        currentEvent.back = !createdActivities.remove(activity.hashCode()) ? 1 : 0;
        if (!activity.isChild()) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                window.getDecorView().hashCode();
            }
        }
    }

    /**
     * Starts a page event like onActivityResumed, but with a caller-given page name and hash code;
     * the hash code is matched against createdActivities to set back.
     */
    public void startEvent(String type, int hashCode) {
        currentEvent = createEvent(
                type,
                "",
                System.currentTimeMillis(),
                currentPage
        );
        currentEvent.back = !createdActivities.remove(hashCode) ? 1 : 0;
    }


    @Override
    public void onActivityPaused(Activity activity) {
        PageEvent event = currentEvent;
        if (event != null) {
            // Saved as the referrer for the next page that starts.
            currentPage = event.page;
            // Timestamp
            long now = System.currentTimeMillis();
            pauseTimeMillis = now;
            // Duration
            long duration = now - event.timestamp;
            // Reports a clone stamped with the pause time and elapsed duration instead of changing
            // the start event object already passed to AppLog.
            event = (PageEvent) event.clone();
            event.setTimestamp(now);
            // A zero or negative elapsed time is reported as 1000 ms instead.
            event.duration = duration <= 0 ? 1000 : duration;
            AppLog.receive(event);
            // Cleared so a second pause with no resume in between reports nothing.
            currentEvent = null;
            if (activity != null) {
                activity.isChild();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (currentPage != null) {
            // The page chain resets only when the last started activity stops, so the next resume
            // after that gets an empty referrer.
            if (--startedActivityCount <= 0) {
                currentPage = null;
                pauseTimeMillis = 0;
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes a mark left by an activity destroyed before it ever resumed; hash codes can
        // repeat across objects, so a stale mark could make a later resume count as fresh.
        createdActivities.remove(activity.hashCode());
    }
}
