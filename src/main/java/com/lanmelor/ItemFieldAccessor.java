package com.lanmelor;

/**
 * Every item must be a ReadFlowRequest; anything else throws ClassCastException.
 */
public class ItemFieldAccessor implements ItemFilter2 {
    public ItemFieldAccessor(FilterConfig config) {

    }

    @Override
    public boolean isEnabled(Object item) {
        return ((ReadFlowRequest) item).cacheEnabled;
    }

    @Override
    public int getOrder(Object item) {
        return ((ReadFlowRequest) item).order;
    }
}
