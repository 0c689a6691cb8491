package com.lanmelor;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Accessors for shared content: its description, payload and two URIs.
 */
public interface ContentInfo {
    ClipDescription getDescription();

    Object getPayload();

    Uri getContentUri();

    Uri getLinkUri();

    void releasePermission();

    /** Asks for read access to the content URI; nothing to ask for where the platform has none. */
    default void requestPermission() {
    }
}
