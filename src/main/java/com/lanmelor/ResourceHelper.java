package com.lanmelor;

/**
 * Makes sure the reader's resources are loaded before a page looks one up. The reader's resources
 * are the app's own here, so there is nothing to load.
 */
public class ResourceHelper {
    public static final ResourceHelper instance = new ResourceHelper();

    public void ensureResources() {
    }
}
