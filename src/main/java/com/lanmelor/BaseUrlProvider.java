package com.lanmelor;

/**
 * Gives the title of the page a browser bridge is attached to; a subclass says where it comes from.
 */
public abstract class BaseUrlProvider {
    public abstract String getTitle();
}
