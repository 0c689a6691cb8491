package com.lanmelor;

/**
 * Implemented by a RemoteBatch and by its builder.
 */
public interface RemoteBatchOrBuilder {
}
