/*
 * Resolves a Context to an ActivityEventBinder on the main thread. It unwraps ContextWrappers
 * until it reaches an activity, then passes that activity's state to a RequestManagerFactory held
 * by a lazily built singleton.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

public class RequestManagerRetriever {

    public static volatile RequestManagerRetriever instance;

    public RequestManagerFactory factory = new RequestManagerFactory();

    @NonNull
    public static ActivityEventBinder get(@Nullable Context context) {
        // Each pass strips one ContextWrapper layer. For example, a wrapper around a
        // FragmentActivity takes one extra pass before the FragmentActivity branch returns. A
        // context that is neither an activity nor a wrapper ends the loop and throws.
        while (true) {
            ThreadUtil.checkMainThread();
            if (context == null) {
                throw new IllegalArgumentException("You cannot start a load on a null Context");
            }
            // FragmentActivity is tested before Activity because it is a subclass of Activity; in
            // the other order the supportGet route would never be reached.
            if (context instanceof FragmentActivity) {
                FragmentActivity fa = (FragmentActivity) context;
                // makes sure the singleton exists before the static lookup
                getInstance();
                return RequestManagerFactory.supportGet(fa, ActivityStateTracker.getState(fa));
            }
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return getInstance().factory.get(activity, ActivityStateTracker.getState(activity));
            }
            if (!(context instanceof ContextWrapper)) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("Illegal type of context:" + context.toString());
    }

    public static RequestManagerRetriever getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field makes the newly built instance visible to
            // other threads once it is assigned.
            synchronized (RequestManagerRetriever.class) {
                if (instance == null) {
                    instance = new RequestManagerRetriever();
                }
            }
        }
        return instance;
    }

    public static boolean isEnabled() {
        return RequestManagerFactory.enabled;
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
