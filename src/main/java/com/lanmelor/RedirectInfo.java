package com.lanmelor;

/** Written from its callers. */

public class RedirectInfo extends Object {
    public Object type;
    public long gid;
    public String url;
}
