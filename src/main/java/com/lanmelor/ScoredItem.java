package com.lanmelor;

/**
 * An item carrying a score that comparators sort by.
 */
public class ScoredItem {
    public long score;

    public static long getScore(ScoredItem item) {
        return item.score;
    }
}
