/*
 * Builds IntBounds from a TextPosition's paragraph index and its element index, used for both
 * remaining bounds.
 */
package com.lanmelor;

public class DataSourceWrapper extends IntBounds {
    public DataSourceWrapper(TextPosition textPosition, LineBreakContext lineBreakContext) {
        super(textPosition.getParagraphIndex(), textPosition.getElementIndex(), textPosition.getElementIndex());
    }
}
