package com.lanmelor;

/**
 * Getter-only interface. getTimestamp is marked deprecated, so callers should not depend on it.
 */
public interface BookInfo {
    int getCount();

    String getAuthor();

    int getIndex();

    String getCover();

    String getDescription();

    String getCategory();

    String getStatus();

    int getSize();

    String getSource();

    String getUrl();

    int getVersion();

    String getTitle();

    @Deprecated
    long getTimestamp();
}
