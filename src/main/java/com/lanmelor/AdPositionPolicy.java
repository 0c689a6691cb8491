/*
 * Contract for deciding whether, and at which list index, an ad may appear, with indexes that can
 * be blocked.
 */
package com.lanmelor;

import java.util.List;

public interface AdPositionPolicy {
    boolean canShowAd(DownloadListener5 adData);
    boolean canShowAdAfter(DownloadListener5 adData);
    int getAdIndex();
    boolean isIndexAllowed(int index);
    void setBlockedIndexes(List<Integer> indexes);
    void clear();
}
