package com.lanmelor;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementRunnable implements Runnable {
    public final ArrayList sharedElementMappedList;
    public final Map sharedElementNameMappings;

    public SharedElementRunnable(TransitionBridge transitionBridge, ArrayList arrayList, Map map) {
        this.sharedElementMappedList = arrayList;
        this.sharedElementNameMappings = map;
    }

    /**
     * Renames each view to the name its current transition name maps to.
     */
    @Override
    public void run() {
        int size = this.sharedElementMappedList.size();
        for (int i = 0; i < size; i++) {
            View view = (View) this.sharedElementMappedList.get(i);
            // An unmapped name yields null, and non-View or non-String entries throw
            // ClassCastException.
            ContentDispatcher.setTransitionName(view, (String) this.sharedElementNameMappings.get(ContentDispatcher.getTransitionName(view)));
        }
    }
}
