/*
 * Holds a comparator for BookParcel values together with an on/off switch that is read and written
 * through instance methods.
 */
package com.lanmelor;

import java.util.Comparator;
import java.util.Set;

import app.novel.parcel.BookParcel;

public class ComparatorHolder {

    /**
     * Static, so setEnabled on any instance changes the flag for every instance, and volatile
     * makes the change visible to other threads.
     */
    public static volatile boolean enabled;
    public Comparator<BookParcel> comparator = new ComparatorFactory(this);

    public static Set<ComparatorEntry> entries;

    public ComparatorHolder(ComparatorFactory factory) {}

    public void setEnabled(boolean ok) {
        enabled = ok;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
