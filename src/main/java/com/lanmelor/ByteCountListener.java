/*
 * Callback that receives byte counts, as longs, for reads and for writes.
 */
package com.lanmelor;

public interface ByteCountListener {
    void onBytesRead(long bytes);

    void onBytesWritten(long bytes);
}
