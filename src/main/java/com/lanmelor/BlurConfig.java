package com.lanmelor;

/**
 * The reader's interaction (bullet screen) config; its bundle's item page count is the number of
 * chapter turns between two showings.
 */
public class BlurConfig {
    public ServiceBundle bundle;
}
