package com.lanmelor;

/**
 * Gives the url of the page currently shown; a subclass says where it comes from.
 */
public abstract class UrlProvider {
    public abstract String getUrl2();
}
