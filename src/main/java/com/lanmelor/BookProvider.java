package com.lanmelor;

/** Written from its callers. */

public class BookProvider implements com.lanmelor.ResultCallback23 {
    public static android.net.Uri CONTENT_URI;
}
