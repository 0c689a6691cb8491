/*
 * Scrolls the owner's list view to a stored position when run. It does nothing if the list view is
 * absent or the position is already the first visible row.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;

public class ScrollToPositionTask3 implements Runnable {
    public final int position;
    public final ShiftPageViewController owner;

    public ScrollToPositionTask3(ShiftPageViewController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // The reader presenter may be null, and then the direct jump below is used.
        ReaderPresenter presenter = ReaderUtility.getReaderController();
        if (ShiftPageViewController.getListView(owner) == null) {
            return;
        }
        // Comparing with the first visible position skips a scroll when the target row is already
        // at the top.
        if (position == ShiftPageViewController.getListView(owner).getFirstVisiblePosition()) {
            return;
        }
        // Scroll smoothly while voice playback is running, otherwise jump straight to the position.
        if (presenter != null && presenter.isVoicePlaying()) {
            ShiftPageViewController.getListView(owner).smoothScrollToPosition(position);
        } else {
            ShiftPageViewController.getListView(owner).setSelection(position);
        }
    }
}
