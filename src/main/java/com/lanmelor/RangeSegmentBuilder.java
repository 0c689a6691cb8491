/*
 * Builds a linked list of segments from rectangles. Each segment's start and end come from a
 * rectangle's right and bottom values, and its left and top from the rectangles that reach it. The
 * first rectangle becomes one segment. Each later rectangle splits existing segments at its right
 * and bottom values, takes the smaller left and larger top into them, and adds segments at either
 * end. A final pass merges equal neighbours and bridges overlapping ones.
 */
package com.lanmelor;

import java.util.LinkedList;
import java.util.ListIterator;

public class RangeSegmentBuilder {
    public final LinkedList<Segment> segments = new LinkedList<>();

    public RangeSegmentBuilder(final AreaRect[] rects) {
        for (final AreaRect r : rects) {
            if (!segments.isEmpty()) {
                final int x1 = r.right;
                final int y1 = r.bottom;
                final ListIterator<Segment> it = segments.listIterator();
                while (it.hasNext()) {
                    final Segment s = it.next();
                    if (s.start > x1) {
                        // Scanning stops at the first segment whose start exceeds x1 and whose end
                        // is at or above y1.
                        if (s.end >= y1)
                            break;
                        // Splits s at x1. previous, add and next insert the copy just before s and
                        // then step past s again, so s is neither skipped nor visited twice.
                        if (s.end < x1) {
                            final Segment t = new Segment(s);
                            t.start = x1;
                            s.end = x1;
                            it.previous();
                            it.add(t);
                            it.next();
                        }
                        // The copy inserted here sits right after s, and add leaves the cursor
                        // past it, so the scan never visits it and it keeps its old left and top.
                        if (s.start > y1) {
                            final Segment t = new Segment(s);
                            t.end = y1;
                            s.start = y1;
                            it.add(t);
                        }
                        s.left = Math.min(s.left, r.left);
                        s.top = Math.max(s.top, r.top);
                    }
                }
                // Adds a segment in front when x1 falls below the first segment's end, with its
                // end capped at that end.
                if (x1 < segments.getFirst().end)
                    segments.add(0, new Segment(r.left, r.top, x1, Math.min(y1, segments.getFirst().end)));
                if (y1 > segments.getLast().start)
                    segments.add(new Segment(r.left, r.top, Math.max(x1, segments.getLast().start), y1));
            } else {
                segments.add(new Segment(r.left, r.top, r.right, r.bottom));
            }
        }
        Segment last = null;
        for (final ListIterator<Segment> it = segments.listIterator(); it.hasNext();) {
            final Segment s = it.next();
            if (last != null) {
                if (last.left == s.left && last.top == s.top) {
                    last.start = s.start;
                    it.remove();
                    // the merged segment stays the reference for the next comparison
                    continue;
                } else if (last.start != s.end && s.left <= last.top && last.left <= s.top) {
                    // Where the neighbours' left and top ranges intersect and last.start differs
                    // from s.end, a bridging segment is inserted between them using the
                    // intersected bounds. previous, add and next leave s as the current element.
                    it.previous();
                    it.add(new Segment(Math.max(last.left, s.left),
                            Math.min(last.top, s.top), last.start, s.end));
                    it.next();
                }
            }
            last = s;
        }
    }
}
