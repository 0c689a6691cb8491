package com.lanmelor;

import java.io.IOException;

/**
 * Single-method callback that writes one object and may throw IOException.
 */
public interface ObjectWriter3 {
    void write(Object object) throws IOException;
}
