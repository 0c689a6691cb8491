package com.lanmelor;

/** Written from its callers. */

public class RedirectInfo {
    public int type;
    public String gid;
    public String url;
}
