/*
 * Holds a reading position in a chapter and orders instances by their start position. A range with
 * no start is unset, has no cursor and overlaps no page item.
 */
package com.lanmelor;

import com.lanmelor.ChapterInfo;
import reader.model.PageItem;
import novel.text.layout.range.model.PagePosition;
import novel.text.layout.range.model.RangeState;

public class TimeRange implements Comparable {

    public final ChapterInfo bounds;
    public PagePosition start;
    public PagePosition end;

    public TimeRange(ChapterInfo bounds) {
        RangeState progress = RangeState.None;
        this.bounds = bounds;
    }

    @Override
    public int compareTo(Object o) {
        TimeRange other = (TimeRange) o;
        // Both ranges must be set, because an unset range has a null cursor.
        int diff = this.getCursor().compareTo(other.getCursor());

        if (diff == 0) {
            // Equal cursors compare as equal.
            return 0;
        }
        return diff;
    }

    public TextPosition getCursor() {
        // Each call builds a new IntBounds from the start's chapter and position, with 0 as the
        // third argument; end is not used.
        return this.isUnset() ? null : new IntBounds(this.start.chapter, this.start.position, 0);
    }

    public boolean isUnset() {
        return start == null;
    }

    public boolean overlaps(PageItem item) {
        if (isUnset()) return false;
        if (item.start.isDetached() || item.end.isDetached()) return false;
        // The overlap test is strict, so an item that starts or ends exactly at the cursor does
        // not count.
        return item.start.compareTo(getCursor()) < 0 && item.end.compareTo(getCursor()) > 0;
    }
}
