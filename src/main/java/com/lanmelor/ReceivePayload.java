package com.lanmelor;

/**
 * Content an input method commits to a view (its commitContent call), wrapping the platform's
 * content info.
 */
public final class ReceivePayload {
    public final ContentInfo contentInfo;

    public ReceivePayload(ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }
}
