/*
 * Runnable that, when run, tells the fragment's list view that the list view itself has become
 * focusable.
 */
package com.lanmelor;

public class FocusRunnable implements Runnable {
    public final BasePreferenceFragment listView;

    public FocusRunnable(BasePreferenceFragment listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        BasePreferenceFragment.getListViewOf(listView).focusableViewAvailable(BasePreferenceFragment.getListViewOf(listView));
    }
}
