/*
 * Forwards clicks to whatever reload listener the owning ChapterListFragment holds at that moment,
 * and does nothing when none is set.
 */
package com.lanmelor;

import android.view.View;

public class ReloadClickDelegate implements View.OnClickListener {
    public final ChapterListFragment owner;

    public ReloadClickDelegate(ChapterListFragment child) {
        this.owner = child;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The listener is read again on each click rather than cached, so a listener set or
        // replaced later still receives clicks.
        if (ChapterListFragment.getReloadListener(this.owner) != null) {
            ChapterListFragment.getReloadListener(this.owner).onClick(v);
        }
    }
}
