package com.lanmelor;

/** Written from its callers. */

public class RedirectInfo extends Object {
    public int type;
    public String gid;
    public String url;
}
