package com.lanmelor;

import ch.qos.logback.core.spi.FilterReply;

import java.util.List;

/**
 * An object that holds a chain of filters.
 */
public interface FilterAttachable<E> {
    /**
     * Adds a filter in the chain.
     *
     * @param newFilter
     *            is the filter to be added in the chain.
     */
    void addFilter(NamedFilter<E> newFilter);

    /**
     * Get a copy of the list of filters attached to this object.
     *
     * @return the attached filters
     */
    List<NamedFilter<E>> getCopyOfFilterList();

    /**
     * Returns the decision of the filter chain for the given event.
     *
     * @param event
     *            the event to be filtered
     *
     * @return the decision of the filter.
     */
    FilterReply decide(E event);

    /**
     * Remove all previously added filters.
     */
    void clearFilters();
}
