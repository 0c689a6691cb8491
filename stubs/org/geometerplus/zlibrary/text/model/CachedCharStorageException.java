package org.geometerplus.zlibrary.text.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class CachedCharStorageException extends RuntimeException {
    public CachedCharStorageException(String arg0) {
    }

}
