package com.lanmelor;

/** Written from its callers. */

public class RedirectInfo extends Object {
    public String type;
    public long gid;
    public String url;
}
