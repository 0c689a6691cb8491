package com.lanmelor;

import java.util.HashMap;
import java.util.List;

/**
 * The H5 page lifecycle listeners, by page type ("light_browser"); a page clears its type's list
 * when it releases its web view.
 */
public class H5LifecycleRegistry {
    public static HashMap<String, List<Object>> listeners = new HashMap<>();
}
