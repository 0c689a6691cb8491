package com.lanmelor;

import android.view.View;

import java.util.List;

/** Helpers of the page transitions. */
public class TaskRunner2 {
    /** Gives every view of the list the visibility (View.VISIBLE, INVISIBLE or GONE). */
    public static void flush(List<View> views, int visibility) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }
}
