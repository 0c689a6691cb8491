package com.lanmelor;

/** Written from its callers. */

public class ContentItemParams {
    public long id;
    public String bookPath;
    public long downloadId;
}
