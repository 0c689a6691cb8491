/*
 * Declares a data sink that can report whether it is enabled and that takes values by key, either
 * put or added.
 */
package com.lanmelor;

public interface KeyValueSink extends DataSink {
    boolean isEnabled();

    void putValue(String key, Object value);

    void addValue(String key, Object value);
}
