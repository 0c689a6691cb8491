package com.lanmelor;

/**
 * Plain holder, and every field is null until assigned.
 */
public class ItemInfo {
    public String title;

    public String icon;

    public String link;

    public String subtitle;
}
