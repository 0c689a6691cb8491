package com.lanmelor;

import java.util.Comparator;

public final class RecencyComparator implements Comparator
{
    @Override
    public int compare(Object lhs, Object rhs)
    {
        BaseBookInfo first = (OnlineBookInfo)lhs;
        BaseBookInfo second = (OnlineBookInfo)rhs;
        long firstTime = 0;
        long secondTime = 0;
        if (first != null)
        {
            firstTime = Math.max(first.lastReadTime, first.lastUpdateTime);
        }
        if (second != null)
        {
            secondTime = Math.max(second.lastReadTime, second.lastUpdateTime);
        }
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
