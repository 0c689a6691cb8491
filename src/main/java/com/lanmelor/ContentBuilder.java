package com.lanmelor;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Collects the parts of a {@link ContentRequest}: the clip and its source, then flags, link and
 * extras as set.
 */
public final class ContentBuilder {
    public final ClipData clip;
    public final int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    public ContentBuilder(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}
