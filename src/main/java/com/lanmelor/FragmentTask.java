/*
 * Base class for a queued fragment operation. A subclass keeps a state code (add, remove, replace,
 * detach or none), an optional FragmentManager and a start time, and does the actual work in
 * execute().
 */
package com.lanmelor;

import androidx.fragment.app.FragmentManager;

public abstract class FragmentTask {
    public static final long ANIMATION_DURATION_MS = 300;
    public static final int STATE_ADD = 1;
    public static final int STATE_DETACH = 4;
    public static final int STATE_NONE = 0;
    public static final int STATE_REMOVE = 2;
    public static final int STATE_REPLACE = 3;
    public FragmentManager fragmentManager;
    public int state;
    public long startTime;

    public FragmentTask() {
        // 0 is STATE_NONE.
        this.state = 0;
        this.startTime = 0;
    }

    public FragmentTask(int state) {
        this.startTime = 0;
        this.state = state;
    }

    public FragmentTask(int state, FragmentManager fragmentManager) {
        // Delegating here also resets startTime to 0.
        this(state);
        this.fragmentManager = fragmentManager;
    }

    public abstract void execute();
}
