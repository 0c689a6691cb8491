/*
 * Builds the saved-state Bundle for a host activity: it marks state as saved, moves the lifecycle
 * to ON_STOP, then stores the fragment manager's full state.
 */
package com.lanmelor;

import android.os.Bundle;
import android.os.Parcelable;

import support.support.fragment.support.HostActivity;
import support.support.lifecycle.LifecycleEvent;

public class FragmentStateSaver implements SaveStateProvider {

    public final HostActivity activity;

    public FragmentStateSaver(HostActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outBundle = new Bundle();
        this.activity.markStateSaved();
        this.activity.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        Parcelable p = this.activity.fragments.host.fragmentManager.saveAllState();
        // Fragment state goes under the support key only when saveAllState returns non-null;
        // otherwise the Bundle comes back empty.
        if (p != null) {
            outBundle.putParcelable("android:support:fragments", p);
        }
        return outBundle;
    }
}
