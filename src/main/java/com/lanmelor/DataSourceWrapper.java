package com.lanmelor;

public class DataSourceWrapper extends app.reader.book.model.chapter.ReadPosition {
    /**
     * Builds a read position from the text position's paragraph and element indices.
     */
    public DataSourceWrapper(TextPosition textPosition, LineBreakContext lineBreakContext) {
        super(textPosition.getParagraphIndex(), textPosition.getElementIndex(), textPosition.getElementIndex());
    }
}
