package com.lanmelor;

/** Written from its callers. */

public class DownloadRequest {
    public String url;
    public String name;
    public long expireTime;
}
