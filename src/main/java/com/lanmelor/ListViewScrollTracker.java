/*
 * Process-wide tracker bound to one ListView: it installs touch and scroll listeners on the list
 * it is given and remembers the last key seen, so callers can tell whether a key differs from the
 * previous one.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ListView;

public class ListViewScrollTracker {
    public ListView listView;
    public String lastKey;
    public boolean pendingScroll;
    public boolean touching;
    public static volatile ListViewScrollTracker instance;

    /**
     * Double-checked lazy creation; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static ListViewScrollTracker getInstance() {
        if (instance == null) {
            synchronized(ListViewScrollTracker.class) {
                if (instance == null) {
                    instance = new ListViewScrollTracker();
                }
            }
        }

        return instance;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setListView(ListView listView) {
        if (listView != null) {
            // Listeners are installed once per new list; passing the same list again, or null,
            // changes nothing.
            if (this.listView != listView) {
                this.listView = listView;
                this.listView.setOnTouchListener(new ListTouchListener(this));
                this.listView.setOnScrollListener(new ListScrollListener(this));
            }
        }
    }

    public boolean updateKey(String key) {
        // An empty or null key counts as changed and leaves lastKey untouched; otherwise the keys
        // "a" then "a" return true, then false.
        if (TextUtils.isEmpty(key)) {
            return true;
        } else {
            boolean isScrolled;
            if (!key.equals(this.lastKey)) {
                isScrolled = true;
            } else {
                isScrolled = false;
            }

            this.lastKey = key;
            return isScrolled;
        }
    }
}
