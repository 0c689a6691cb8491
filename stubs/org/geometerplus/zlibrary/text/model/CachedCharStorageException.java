package org.geometerplus.zlibrary.text.model;

/** Written from its callers. */

public class CachedCharStorageException extends RuntimeException {
    public CachedCharStorageException(String arg0) {
    }

}
