package com.lanmelor;

/**
 * Implemented by a RemoteItem and by its builder.
 */
public interface RemoteItemOrBuilder {
}
