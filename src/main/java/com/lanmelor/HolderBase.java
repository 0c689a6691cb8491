package com.lanmelor;

/**
 * Base of the feed item holders.
 */
public abstract class HolderBase {
}
