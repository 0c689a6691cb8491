/*
 * Orders OnlineBookInfo entries newest first by the later of their read and update times. A null
 * entry counts as time 0.
 */
package com.lanmelor;

import java.util.Comparator;

public final class RecencyComparator implements Comparator
{
    @Override
    public int compare(Object lhs, Object rhs)
    {
        OnlineBookInfo first = (OnlineBookInfo)lhs;
        OnlineBookInfo second = (OnlineBookInfo)rhs;
        long firstTime = 0;
        long secondTime = 0;
        if (first != null)
        {
            firstTime = Math.max(first.bookReadTime, first.bookUpdateTime);
        }
        if (second != null)
        {
            secondTime = Math.max(second.bookReadTime, second.bookUpdateTime);
        }
        // Example: effective times 500 and 300 give -1, putting the 500 entry first; equal times
        // give 0.
        if (firstTime > secondTime)
        {
            return -1;
        }
        else if (firstTime < secondTime)
        {
            return 1;
        }
        return 0;
    }
}
