package com.lanmelor;

/** Written from its callers. */

public class RedirectInfo extends Object {
    public Object type;
    public String gid;
    public String url;
}
