/*
 * Holds an abstract reading position made of a chapter offset and length plus paragraph, element
 * and character indexes, which subclasses supply. Equality and hashing use all five values, while
 * ordering uses only the three indexes. The remaining accessors return fixed defaults unless a
 * subclass overrides them.
 */
package com.lanmelor;

public abstract class TextPosition implements Comparable<TextPosition> {
    public abstract int getChapterOffset();

    public abstract int getChapterLength();

    public abstract int getParagraphIndex();

    public abstract int getElementIndex();

    public abstract int getCharIndex();

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof TextPosition)) {
            return false;
        }

        return isSamePosition((TextPosition) obj);
    }

    /**
     * The order is by paragraph, then element, then character index, and chapter fields are
     * ignored. Two positions in different chapters with equal indexes compare as 0 even though
     * equals returns false.
     */
    @Override
    public int compareTo(TextPosition textPoint) {
        if (getParagraphIndex() != textPoint.getParagraphIndex()) {
            return (getParagraphIndex() < textPoint.getParagraphIndex()) ? -1 : 1;
        }

        if (getElementIndex() != textPoint.getElementIndex()) {
            return (getElementIndex() < textPoint.getElementIndex()) ? -1 : 1;
        }

        if (getCharIndex() != textPoint.getCharIndex()) {
            return (getCharIndex() < textPoint.getCharIndex()) ? -1 : 1;
        }

        return 0;
    }

    /**
     * The shifted fields overlap, so distinct positions can share a hash: element 1 with char 0
     * gives 16, and so does element 0 with char 16. Equal positions still always hash alike, and
     * large values wrap around in int arithmetic.
     */
    @Override
    public int hashCode() {
        return (getChapterOffset() << 26) + (getChapterLength() << 20) + (getParagraphIndex() << 12) +
            (getElementIndex() << 4) + getCharIndex();
    }

    public boolean isSamePosition(TextPosition textPoint) {
        return getChapterOffset() == textPoint.getChapterOffset() &&
            getChapterLength() == textPoint.getChapterLength() &&
            getParagraphIndex() == textPoint.getParagraphIndex() &&
            getElementIndex() == textPoint.getElementIndex() &&
            getCharIndex() == textPoint.getCharIndex();
    }

    @Override
    public String toString() {
        return
            StringUtils3.begin(" chapterOffset:").append(getChapterOffset()).append(" chapterLength:").append(getChapterLength())
                .append(" paragraphIndex:").append(getParagraphIndex()).append(" elementIndex:").append(getElementIndex())
                .append(" charIndex:").append(getCharIndex()).toString();
    }
    public Object toJson() {
        return null;
    }

    public int getMinimum() {
        return 0;
    }

    public int getOffset() {
        return 0;
    }

    public int getChapterIndex() {
        return 0;
    }
}
