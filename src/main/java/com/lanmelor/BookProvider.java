package com.lanmelor;

/** Written from its callers. */

public class BookProvider {
    public static android.net.Uri CONTENT_URI;
}
