package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Where the Alliance ad internals get a Context from: the activity an ad was requested for, the
 * one a view lives in, or the activity on top.
 */
public final class ActivityContextHolder {

    private ActivityContextHolder() {
    }

    /** The activity on top, or null when none is tracked. */
    public static Activity getActivity() {
        return CursorUtils.getCurrentActivity();
    }

    public static Activity getCurrentActivity() {
        return getActivity();
    }

    /** The activity the ad was requested for while it lives, else the application context. */
    public static Context getContext(WeakReference<Activity> activityRef) {
        Activity activity = activityRef == null ? null : activityRef.get();
        return activity != null ? activity : AppEnvironment.getContext();
    }

    public static Context get(WeakReference<Activity> activityRef) {
        return getContext(activityRef);
    }

    /** The activity a view belongs to (unwrapping its context), else the view's context; null for no view. */
    public static Context resolveContext(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return view.getContext();
    }

    public static Context contextOf(View view) {
        return resolveContext(view);
    }
}
