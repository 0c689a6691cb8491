package com.lanmelor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event.InitSate;

import java.util.WeakHashMap;

/**
 * Gives each activity one ActivityEventBinder and feeds it that activity's start, resume, pause,
 * stop and destroy. A binder made for an activity that has already come some way is first brought
 * up to the activity's state (started, or started and resumed).
 */
public class RequestManagerFactory {
    public static boolean enabled = true;

    private static final WeakHashMap<Activity, ActivityEventBinder> binders = new WeakHashMap<>();

    public static ActivityEventBinder supportGet(FragmentActivity activity, InitSate state) {
        return bind(activity, state);
    }

    public ActivityEventBinder get(Activity activity, InitSate state) {
        return bind(activity, state);
    }

    private static synchronized ActivityEventBinder bind(Activity activity, InitSate state) {
        ActivityEventBinder binder = binders.get(activity);
        if (binder != null) {
            return binder;
        }
        final ActivityEventBinder created = new ActivityEventBinder();
        binders.put(activity, created);
        if (state == InitSate.STARTED || state == InitSate.RESUMED) {
            created.bindings.onStart();
        }
        if (state == InitSate.RESUMED) {
            created.bindings.onResume();
        }
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
                if (a == activity) {
                    created.bindings.onStart();
                }
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    created.bindings.onResume();
                }
            }

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) {
                    created.bindings.onPause();
                }
            }

            @Override
            public void onActivityStopped(Activity a) {
                if (a == activity) {
                    created.bindings.onStop();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    created.bindings.onDestroy();
                    a.getApplication().unregisterActivityLifecycleCallbacks(this);
                    synchronized (RequestManagerFactory.class) {
                        binders.remove(a);
                    }
                }
            }
        });
        return created;
    }
}
