/*
 * Callback owned by a StatTracker. A received list is passed, together with this callback, to a
 * BookRecommendSaver handed to CursorUtils.runInBackground, after the owner's pendingList is
 * created if null. An empty result is ignored.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

public class ListCallback2 implements AdLoadCallback {

    public final StatTracker owner;

    public ListCallback2(StatTracker owner) {
        this.owner = owner;
    }

    @Override
    public void onListReceived(Object obj) {
        final List list = (List) obj;
        if(owner.pendingList == null) {
            owner.pendingList = new ArrayList<>();
        }
        CursorUtils.runInBackground(new BookRecommendSaver(this, list));
    }

    @Override
    public void onEmpty() {
    }

}
