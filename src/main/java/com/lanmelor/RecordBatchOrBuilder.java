package com.lanmelor;

/**
 * Implemented by a RecordBatch and by its builder.
 */
public interface RecordBatchOrBuilder {
}
