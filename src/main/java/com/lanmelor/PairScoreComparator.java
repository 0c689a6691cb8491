/*
 * Orders Pair objects by their Float second value, highest first.
 */
package com.lanmelor;

import android.util.Pair;

import java.util.Comparator;

public class PairScoreComparator implements Comparator {
    public PairScoreComparator(ScoreProvider scoreProvider) {
    }
    /**
     * Example: scores 0.9 and 0.2 return -1, so 0.9 sorts first. NaN compares as equal to
     * everything, since both tests fail. A second value that is not a Float throws.
     */
    @Override
    public int compare(Object object1, Object object2) {
        final Pair pair1 = (Pair)object1;
        final Pair pair2 = (Pair)object2;
        final float score1 = (Float) pair1.second;
        final float score2 = (Float) pair2.second;
        if (score2 > score1) {
            return 1;
        } else if (score1 > score2) {
            return -1;
        } else {
            return 0;
        }
    }
}
