/*
 * Mutable holder for one selectable row: its position, display name, enabled flag and the click
 * handler for it, all as public fields set in the constructor.
 */
package com.lanmelor;

public class ChoiceItem {
    public int position;
    public String name;
    public Boolean enabled;
    public SingleChoiceClickHandler listener;

    public ChoiceItem(int position, String name, boolean enabled, SingleChoiceClickHandler listener) {
        this.position = position;
        this.name = name;
        this.enabled = enabled;
        this.listener = listener;
    }
}
