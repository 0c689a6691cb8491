/*
 * Callback contract for activity lifecycle events from creation through destruction, plus a
 * fragment-attach event that receives both the host activity and the fragment.
 */
package com.lanmelor;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface ActivityLifecycleListener {
    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onFragmentAttached(Activity activity, Fragment fragment);

}
