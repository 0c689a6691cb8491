/*
 * Lays out the lines of one paragraph. The constructor finds the run of break points belonging to
 * that paragraph. Each layoutLine call turns one text region into a LineBreakContext, marks it
 * with spans for the break points it overlaps, and appends it to the shared lines list, recording
 * its index on the paragraph token.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.vimgadgets.linebreak.LineBreaker;

public final class LineSegmenter {
    public static byte[] buffer = new byte[1024];

    public final void layoutLine(char[] text, int regionStart, int regionLength, int lineStart, ParseToken paragraph) {
        LineBreakContext breakContext = new LineBreakContext(text, regionStart, regionLength, lineStart);

        // For each break point overlapping the line, add a span over the whole line,
        // keeping the context's span list ordered by start.
        for (int k = startIndex; k < endIndex; ++k) {
            LineBreakPoint point = breakPoints.get(k);
            // A point overlaps when it covers any of lineStart to lineStart+regionLength-1. With
            // lineStart 10 and length 5, offset 14 with length 3 counts, while offset 15 is
            // skipped, as is offset 7 with length 3, which ends at 10.
            if (point.offset >= lineStart + regionLength || point.offset + point.length <= lineStart) {
                continue;
            }
            int length = breakContext.chars.length;
            SpanNode head = breakContext.spans;
            SpanNode span = new SpanNode(breakContext, 0, length, null);
            if (head != null && head.start <= 0) {
                SpanNode next;
                while (true) {
                    next = head.next;
                    if (next == null || next.start >= 0) {
                        break;
                    }
                    head = next;
                }
                span.next = next;
                head.next = span;
            } else {
                span.next = head;
                breakContext.spans = span;
            }
        }

        if (paragraph != null) {
            // Read before the add below, so it is the index the new line will get.
            int lineno = lines.size();
            if (paragraph.lineIndices == null) {
                paragraph.lineIndices = new LinkedList<>();
            }
            paragraph.lineIndices.add(lineno);
        }

        lines.add(breakContext);
    }

    public final TextSource text;
    public final LineBreaker lineBreaker;
    public final ArrayList<ConstraintMode> lines;
    public final List<LineBreakPoint> breakPoints;

    public int startIndex;
    public int endIndex;
    public int cursor;

    public LineSegmenter(TextSource text, LineBreaker lineBreaker, List<LineBreakPoint> breakPoints, int paraIndex, ArrayList<ConstraintMode> lines, TextStyle lastStyle) {
        this.text = text;
        this.lineBreaker = lineBreaker;
        this.lines = lines;
        this.breakPoints = breakPoints;

        LineBreakPoint paraStart = new LineBreakPoint(paraIndex, 0, 0);
        int k;
        // Assumes breakPoints is sorted, and skips every point that orders before paragraph
        // paraIndex at offset zero.
        for (k = 0; k < breakPoints.size() && breakPoints.get(k).compareTo(paraStart) < 0; ++k) {
        }
        this.startIndex = this.endIndex = k;

        // endIndex stops at the first point of another paragraph, so the range is complete only if
        // a paragraph's points are contiguous.
        while (endIndex != breakPoints.size()) {
            if (breakPoints.get(endIndex).paragraphIndex != paraIndex) {
                break;
            }
            ++this.endIndex;
        }

        cursor = 0;
    }
}
