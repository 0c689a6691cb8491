package com.lanmelor;

import java.io.IOException;
import java.io.InputStream;

/**
 * Something that can open a fresh input stream on demand.
 */
public interface StreamSource {
    InputStream openStream() throws IOException;
}
