package com.lanmelor;

import java.io.InputStream;

/**
 * Opens a named resource as a stream; loaders can wrap one another.
 */
public interface ResourceLoader {

    InputStream openStream(String name, Object caller);
}
