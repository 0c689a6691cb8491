package com.lanmelor;

/** Written from its callers. */

public class ChapterContent {
    public static com.lanmelor.ChapterContent create(org.geometerplus.zlibrary.text.model.ZLTextModel arg0, int arg1) {
        return null;
    }

    public static com.lanmelor.ChapterContent create(com.lanmelor.CharStorage arg0, int arg1) {
        return null;
    }

    public int index;
    public int offset;
    public int length;
    public boolean isLast() {
        return false;
    }

    public void rebuild() {
    }

    public org.geometerplus.zlibrary.text.model.ZLTextModel book;
    public boolean isFirst() {
        return false;
    }

    public com.lanmelor.UiElement getElement(int arg0) {
        return null;
    }

    public String chapterOffset;
    public java.util.List<?> paragraphs;
    public Object getText(int arg0) {
        return null;
    }

    public com.lanmelor.ChapterContent.Elements elements;
    public Object chapterLength;
    public int getIndex() {
        return 0;
    }

    public Object id;
    public static class Elements {
        public int size() {
            return 0;
        }

        public void clear() {
        }

    }

}
