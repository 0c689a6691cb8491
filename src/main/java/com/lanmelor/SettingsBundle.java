/*
 * Holder for one settings entry; title is fixed at construction, the other fields stay public and
 * mutable.
 */
package com.lanmelor;

public final class SettingsBundle {

    public final String title;
    public String label;
    public int position;
    public int rank;
    public int group;
    public boolean checked;

    /**
     * Argument order (title, position, checked, label, rank, group) differs from field order, so
     * callers must match it by position.
     */
    public SettingsBundle(String title, int position, boolean checked, String label, int rank, int group) {
        this.title = title;
        this.position = position;
        this.checked = checked;
        this.label = label;
        this.rank = rank;
        this.group = group;
    }
}
