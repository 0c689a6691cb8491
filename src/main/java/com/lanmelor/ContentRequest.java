package com.lanmelor;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * Content handed to a view to receive: the clip, where it came from (1 app, 2 input method,
 * 3 drag and drop, ...), flags, an optional link and extras.
 */
public final class ContentRequest {
    public final ClipData clip;
    public final int source;
    public final int flags;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentRequest(ClipData clip, int source, int flags, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.flags = flags;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public ContentRequest(ContentBuilder builder) {
        this(builder.clip, builder.source, builder.flags, builder.linkUri, builder.extras);
    }

    @Override
    public String toString() {
        return "ContentRequest{clip=" + clip.getDescription() + ", source=" + source + ", flags=" + flags
                + (linkUri == null ? "" : ", hasLinkUri") + (extras == null ? "" : ", hasExtras") + "}";
    }
}
