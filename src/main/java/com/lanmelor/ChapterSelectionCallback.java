/*
 * When a selection result arrives, marks the chapter index given at construction as selected on
 * the drawable, ignoring the event's contents.
 */
package com.lanmelor;

public class ChapterSelectionCallback implements SelectionListener {
    public final AnimationDrawable2 drawable;
    public final int index;

    public ChapterSelectionCallback(AnimationDrawable2 drawable, int chapterIndex) {
        this.drawable = drawable;
        this.index = chapterIndex;
    }

    @Override
    public void onResult(SelectionEvent event) {
        this.drawable.setSelectedIndex(this.index);
    }
}
