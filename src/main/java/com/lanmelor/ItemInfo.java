package com.lanmelor;

/**
 * Plain holder, and every field is null until assigned.
 */
public class ItemInfo {
    public String title;

    public String icon;

    public String link;

    public String subtitle;

    /** Shown title and description when the item is shared as a web page (ShareHelper2). */
    public String name;

    public String description;
}
