package compat.compat.view.compat;

import android.view.ViewGroup;

import androidx.core.view.ViewGroupCompat;

/**
 * Stand-in for the relocated androidx view-group helper: hands on to androidx's ViewGroupCompat.
 */
public final class ActivityTracker {

    private ActivityTracker() {
    }

    /** Whether the group moves as one unit in an activity transition. */
    public static boolean isTransitionExcluded(ViewGroup viewGroup) {
        return ViewGroupCompat.isTransitionGroup(viewGroup);
    }
}
