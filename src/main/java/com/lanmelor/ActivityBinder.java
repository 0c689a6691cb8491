/*
 * Keeps one slide-back helper per activity in a weak map. bind creates and registers a helper,
 * sets its intercept layout from edgeOnly and its edge callback, and calls setupTouch last. unbind
 * releases the helper and drops it from the map.
 */
package com.lanmelor;

import android.app.Activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.WeakHashMap;

public class ActivityBinder {

    public static final int MODE_NONE = 0;
    public static final int MODE_EDGE = 1;
    public static final int MODE_FULL = 2;

    /**
     * The map holds its activity keys weakly, so an entry can vanish once its activity is garbage
     * collected, even if unbind is never called.
     */
    public static WeakHashMap<Activity, SlideBackHelper> bindings = new WeakHashMap<>();

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    public static void bind(Activity activity, Task task) {
        bind(activity, false, task);
    }

    public static void bind(Activity activity, boolean edgeOnly, Task task) {
        // createBinding puts a new helper into the map, replacing any earlier entry for the same
        // activity.
        createBinding(activity)
                .setInterceptLayout(edgeOnly)
                .setEdgeCallback(task)
                .setupTouch();
    }

    public static void unbind(Activity activity) {
        SlideBackHelper binding = bindings.get(activity);
        // The null check lets unbind run on an activity that was never bound; the remove below is
        // then a no-op.
        if (binding != null) {
            binding.release();
        }
        bindings.remove(activity);
    }

    public static SlideBackHelper createBinding(Activity activity) {
        SlideBackHelper binding = new SlideBackHelper(activity);
        bindings.put(activity, binding);
        return binding;
    }
}
