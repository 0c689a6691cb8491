package com.lanmelor;

/** Written from its callers: one paragraph of a text model, as the cursors walk it (the paragraph is one element). */

public class ChapterContent {
    /** The paragraph at arg1 of the model; null when the model holds no such paragraph. */
    public static com.lanmelor.ChapterContent create(org.geometerplus.zlibrary.text.model.ZLTextModel arg0, int arg1) {
        if (arg0 == null || arg1 < 0 || arg1 >= arg0.getParagraphsNumber()) {
            return null;
        }
        ChapterContent paragraph = new ChapterContent();
        paragraph.book = arg0;
        paragraph.index = arg1;
        paragraph.elements.add(arg0.paragraphs.get(arg1));
        return paragraph;
    }

    public static com.lanmelor.ChapterContent create(com.lanmelor.CharStorage arg0, int arg1) {
        return null;
    }

    public int index;
    public int offset;
    public int length;
    public boolean isLast() {
        return book != null && index == book.getParagraphsNumber() - 1;
    }

    public void rebuild() {
    }

    public org.geometerplus.zlibrary.text.model.ZLTextModel book;
    public boolean isFirst() {
        return index == 0;
    }

    public com.lanmelor.UiElement getElement(int arg0) {
        return null;
    }

    public String chapterOffset;
    public java.util.List<?> paragraphs;
    public Object getText(int arg0) {
        return null;
    }

    public com.lanmelor.ChapterContent.Elements elements = new Elements();
    public Object chapterLength;
    public int getIndex() {
        return 0;
    }

    public Object id;
    /** The paragraph's elements. */
    public static class Elements extends java.util.ArrayList<Object> {
    }

}
