/*
 * A deferred task that resets the transition names of shared-element views, in one of two modes
 * chosen by constructor. With a view list and a name map, each view is renamed by looking up its
 * current transition name in the map. With a count and parallel target and source lists, each of
 * the first count targets and sources gets the name at the same index in its name list. run
 * chooses the mode by whether targets is null, and the other mode's fields stay null or zero.
 */
package com.lanmelor;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementRunnable implements Runnable {
    public final ArrayList sharedElementMappedList;
    public final Map sharedElementNameMappings;
    public final int count;
    public final ArrayList<View> targets;
    public final ArrayList<String> targetNames;
    public final ArrayList<View> sources;
    public final ArrayList<String> sourceNames;

    public SharedElementRunnable(TransitionBridge transitionBridge, ArrayList arrayList, Map map) {
        this.sharedElementMappedList = arrayList;
        this.sharedElementNameMappings = map;
        this.count = 0;
        this.targets = null;
        this.targetNames = null;
        this.sources = null;
        this.sourceNames = null;
    }

    /**
     * The task TransitionBridge.mapSharedElements schedules: gives the first count targets their
     * names back and the sources their original names.
     */
    public SharedElementRunnable(TransitionBridge transitionBridge, int count, ArrayList<View> targets,
            ArrayList<String> targetNames, ArrayList<View> sources, ArrayList<String> sourceNames) {
        this.sharedElementMappedList = null;
        this.sharedElementNameMappings = null;
        this.count = count;
        this.targets = targets;
        this.targetNames = targetNames;
        this.sources = sources;
        this.sourceNames = sourceNames;
    }

    @Override
    public void run() {
        if (this.targets != null) {
            // All four lists must hold at least count entries, or get throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < this.count; i++) {
                ContentDispatcher.setTransitionName(this.targets.get(i), this.targetNames.get(i));
                ContentDispatcher.setTransitionName(this.sources.get(i), this.sourceNames.get(i));
            }
            return;
        }
        int size = this.sharedElementMappedList.size();
        for (int i = 0; i < size; i++) {
            View view = (View) this.sharedElementMappedList.get(i);
            // A view whose current name is missing from the map is given the null that the lookup
            // returns.
            ContentDispatcher.setTransitionName(view, (String) this.sharedElementNameMappings.get(ContentDispatcher.getTransitionName(view)));
        }
    }
}
