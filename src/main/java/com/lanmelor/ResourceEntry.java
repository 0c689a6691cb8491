package com.lanmelor;

/** Written from its callers. */

public class ResourceEntry {
    public String title;
    public String author;
}
