/*
 * Abstract base that gives each subclass an immutable text label.
 */
package com.lanmelor;

public abstract class LabeledItem {
    public final String label;

    public LabeledItem(String label) {
        this.label = label;
    }
}
