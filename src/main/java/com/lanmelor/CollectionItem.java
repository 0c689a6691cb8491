/*
 * Wraps an Android accessibility CollectionItemInfo in a holder whose only field is typed as
 * Object. obtain passes the row and column position, the row and column spans, and the heading and
 * selected flags straight to the platform factory.
 */
package com.lanmelor;

import android.view.accessibility.AccessibilityNodeInfo;

public class CollectionItem {
    public final Object info;

    public CollectionItem(Object info) {
        this.info = info;
    }

    public static CollectionItem obtain(
            int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {

        return new CollectionItem(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex,
                        rowSpan,
                        columnIndex,
                        columnSpan,
                        heading,
                        selected));
    }
}
