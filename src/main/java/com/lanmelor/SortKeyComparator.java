package com.lanmelor;

import java.util.Comparator;

/**
 * Sorts WidgetState items by ascending id; the context argument is ignored.
 */
public class SortKeyComparator implements Comparator {
    public SortKeyComparator(SortContext context) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Any other element type throws ClassCastException.
        WidgetState widgetState = (WidgetState) obj;
        WidgetState widgetState2 = (WidgetState) obj2;
        return widgetState.primaryIndex - widgetState2.primaryIndex;
    }
}
