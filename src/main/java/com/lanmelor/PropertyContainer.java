package com.lanmelor;

import java.util.Map;

/**
 * Read access to string properties.
 */
public interface PropertyContainer {
    String getProperty(String key);

    Map<String, String> getProperties();
}
