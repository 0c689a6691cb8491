package com.lanmelor;

/** Written from its callers. */

public class SyncResult<T> {
    public SyncResult(java.util.Map<String,Boolean> arg0) {
    }

}
