/*
 * Reads ReadFlowRequest items: matches returns cacheEnabled and score returns priority; other item
 * types throw ClassCastException.
 */
package com.lanmelor;

public class ItemFieldAccessor implements ItemFilter2 {
    public ItemFieldAccessor(FilterConfig config) {

    }

    @Override
    public boolean matches(Object item) {
        return ((ReadFlowRequest) item).cacheEnabled;
    }

    @Override
    public int score(Object item) {
        return ((ReadFlowRequest) item).priority;
    }
}
