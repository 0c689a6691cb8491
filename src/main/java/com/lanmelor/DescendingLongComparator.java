/*
 * Orders ScoredItem objects by score from highest to lowest, and equal scores compare as 0. Scores
 * are compared directly rather than subtracted, so large values cannot overflow the result.
 */
package com.lanmelor;

import java.util.Comparator;

public final class DescendingLongComparator implements Comparator
{
    public DescendingLongComparator() {
        super();
    }
    
    @Override
    public final int compare(final Object value1, final Object value2) {
        final ScoredItem p1 = (ScoredItem)value1;
        final ScoredItem p2 = (ScoredItem)value2;
        final long score1 = ScoredItem.getScore(p1);
        final long score2 = ScoredItem.getScore(p2);
        return (score1 > score2) ? -1 : ((score1 < score2) ? 1 : 0);
    }
}
