/*
 * Immutable value holding a title, subtitle and value string, set once in the constructor.
 */
package com.lanmelor;

public class ItemInfo5 {
    public final String title;
    public final String subtitle;
    public final String value;

    public ItemInfo5(String title, String subtitle, String value, float weight) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }
}
