/*
 * Immutable holder that exposes a content URI, its clip description and an optional link URI
 * through the ContentInfo interface. Each getter returns the field set in the constructor, and no
 * argument is checked for null.
 */
package com.lanmelor;

import android.content.ClipDescription;
import android.net.Uri;

import androidx.annotation.Nullable;

public final class ContentDescriptor implements ContentInfo {


    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public ContentDescriptor(
            Uri contentUri,
            ClipDescription description,
            Uri linkUri
    ) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {

        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {

        return description;
    }

    @Nullable
    @Override
    public Uri getLinkUri() {

        return linkUri;
    }

    /**
     * No payload is carried, so this always returns null.
     */
    @Nullable
    @Override
    public Object getPayload() {

        return null;
    }

    /**
     * Holds no permission of its own, so there is nothing to release.
     */
    @Override
    public void releasePermission() {
    }
}
