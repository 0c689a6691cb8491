package com.lanmelor;

/** Written from its callers. */

public class MenuItem3 {
    public String url;
    public String name;
    public String title;
    public String subtitle;
}
