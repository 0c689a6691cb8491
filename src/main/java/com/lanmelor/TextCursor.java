package com.lanmelor;

@SuppressWarnings("unused")
public final class TextCursor extends TextPosition {
    public ChapterContent chapter;
    public int elementIndex;
    public int charIndex;

    @Override
    public int getParagraphIndex() {
        // When detached, the paragraph index is 0, and chapter offset and length are -1.
        return null != this.chapter ? this.chapter.index : 0;
    }

    @Override
    public int getChapterOffset() {
        return null != this.chapter ? this.chapter.offset : -1;
    }

    @Override
    public int getChapterLength() {
        return null != this.chapter ? this.chapter.length : -1;
    }

    @Override
    public int getElementIndex() {
        return this.elementIndex;
    }

    @Override
    public int getCharIndex() {
        return this.charIndex;
    }

    public TextCursor() {
    }

    public TextCursor(ChapterContent paramChapterContent) {
        this.chapter = paramChapterContent;
        this.elementIndex = 0;
        this.charIndex = 0;
    }

    public TextCursor(TextCursor cursor) {
        copyFrom(cursor);
    }

    public void resetIndices() {
        // A detached cursor keeps its indices unchanged.
        if (!isDetached()) {
            this.elementIndex = 0;
            this.charIndex = 0;
        }
    }

    public void reset() {
        this.chapter = null;
        this.elementIndex = 0;
        this.charIndex = 0;
    }

    public void setChapter(ChapterContent paramChapterContent) {
        this.chapter = paramChapterContent;
        this.elementIndex = 0;
        this.charIndex = 0;
    }

    public boolean isDetached() {
        return (null == this.chapter);
    }

    public boolean isAtStart() {
        return (0 == this.elementIndex) && (0 == this.charIndex);
    }

    public boolean isAtBookEnd() {
        // isAtElementsEnd is false when detached, so chapter is only read when it is not null.
        return isAtElementsEnd() && this.chapter.isLast();
    }

    public boolean isAtElementsEnd() {
        // An elementIndex equal to the element count means the cursor is past the last element.
        return (null != this.chapter) && (this.elementIndex >= this.chapter.elements.size());
    }

    public void rebuildChapter() {
        if (!isDetached()) {
            // The old elements are cleared before the rebuild. seekTo then clamps the saved
            // indices to the rebuilt content.
            this.chapter.elements.clear();
            this.chapter.rebuild();

            // 重新构建的文档需要设置游标到内容等价的指定位置
            seekTo(this.elementIndex, this.charIndex);
        }
    }

    /**
     * Moves to the following chapter, keeping the current chapter offset and length.
     *
     * @return {@code true} if the cursor was moved
     */
    public boolean nextChapter() {
        if (!isDetached() && !this.chapter.isLast()) {
            ChapterContent current = this.chapter;
            ChapterContent next;
            if (current.isLast()) {
                next = null;
            } else {
                next = ChapterContent.create(current.book, current.index + 1);
            }
            if (next != null) {
                next.offset = this.chapter.offset;
                next.length = this.chapter.length;
            }
            // The chapter is set before resetIndices, so the cursor is attached and both indices
            // go to 0.
            this.chapter = next;
            resetIndices();
            return true;
        }
        return false;
    }

    /**
     * Moves to the preceding chapter, keeping the current chapter offset and length.
     *
     * @return {@code true} if the cursor was moved
     */
    public boolean previousChapter() {
        if (!isDetached() && !this.chapter.isFirst()) {
            ChapterContent current = this.chapter;
            ChapterContent previous;
            if (current.isFirst()) {
                previous = null;
            } else {
                previous = ChapterContent.create(current.book, current.index - 1);
            }
            if (previous != null) {
                previous.offset = this.chapter.offset;
                previous.length = this.chapter.length;
            }
            this.chapter = previous;
            resetIndices();
            return true;
        }
        return false;
    }

    /**
     * Seek cursor to the specified indices.
     * It does NOT make any effects if it's detached.
     *
     * @param paramInt1 the number of element.
     * @param paramInt2 the position of first char.
     */
    public void seekTo(int paramInt1, int paramInt2) {
        if (isDetached()) {
            // do nothing
        } else if ((paramInt1 == 0) && (paramInt2 == 0)) {
            this.elementIndex = 0;
            this.charIndex = 0;
        } else {
            // Negative indices become 0. For example, seekTo(3, 7) in a chapter with 2 elements
            // gives (2, 0).
            this.elementIndex = Math.max(0, paramInt1);
            int i = this.chapter.elements.size();
            if (this.elementIndex > i) {
                this.elementIndex = i;
                this.charIndex = 0;
            } else {
                // charIndex stays 0 unless the element is a CharSlice and the value is no more
                // than its length.
                this.charIndex = 0;
                if (Math.max(0, paramInt2) > 0) {
                    UiElement localConstraintMode = this.chapter.getElement(this.elementIndex);
                    if ((localConstraintMode instanceof CharSlice)
                            && (Math.max(0, paramInt2) <= ((CharSlice) localConstraintMode).length)) {
                        this.charIndex = Math.max(0, paramInt2);
                    }
                }
            }
        }
    }

    public UiElement getCurrentElement() {
        // Needs an attached chapter, because chapter is read without a null check.
        return this.chapter.getElement(this.elementIndex);
    }

    public void previousElement() {
        // Not bounded, so stepping back from element 0 leaves elementIndex at -1.
        this.elementIndex -= 1;
        this.charIndex = 0;
    }

    public void nextElement() {
        this.elementIndex += 1;
        this.charIndex = 0;
    }

    /**
     * Copies from another instance.
     */
    public void copyFrom(TextCursor cursor) {
        // Shares the same chapter object. Only the two indices are copied values.
        this.chapter = cursor.chapter;
        this.elementIndex = cursor.elementIndex;
        this.charIndex = cursor.charIndex;
    }

    /**
     * Check whether we have arrived another specified cursor or arrived further than it
     *
     * @param aimCursor other specified cursor
     */
    public boolean isAtOrAfter(TextCursor aimCursor) {
        // False when either cursor is detached. charIndex is never compared.
        if ((null != aimCursor) && (null != aimCursor.chapter) && (null != this.chapter)) {
            // check local cursor's position is before arriving comparing position
            if (this.getChapterOffset() < aimCursor.getChapterOffset()) {
                return false;
            }
            // got to further chapter than aim cursor
            if (this.chapter.index > aimCursor.chapter.index) {
                return true;
            }
            // check if it arrived to the floor when in the same chapter
            return this.chapter.index == aimCursor.chapter.index && this.elementIndex >= aimCursor.elementIndex;
        }

        return false;
    }

    public boolean isAfterStrict(TextCursor paramTextCursor) {
        // this.chapter is read without a check, so this cursor must be attached. Equal positions
        // give false.
        if ((paramTextCursor != null) && (paramTextCursor.chapter != null)) {
            if (this.chapter.index > paramTextCursor.chapter.index) {
                return true;
            }
            if (this.chapter.index == paramTextCursor.chapter.index) {
                return this.elementIndex > paramTextCursor.elementIndex;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return " chapterOffset:" + getChapterOffset() + " chapterLength:" + getChapterLength()
                + " paragraphIndex:" + getParagraphIndex() + " elementIndex:"
                + getElementIndex() + " charIndex:" + getCharIndex() + " ("
                + this.chapter + "," + this.elementIndex + "," + this.charIndex + ")";
    }
    /** The id of the chapter the cursor stands in (null when detached). */
    public String getChapterId() {
        return chapter == null || chapter.id == null ? null : chapter.id.toString();
    }

    /** Past the last element of its chapter (false when detached). */
    public boolean isEndOfChapter() {
        return isAtElementsEnd();
    }

    /** Past the last element of its chapter (false when detached). */
    public boolean isAtEnd() {
        return isAtElementsEnd();
    }

    public boolean isReady() {
        return false;
    }

    public boolean isPartial() {
        return false;
    }

    public void set(int arg0, int arg1) {
    }
}
