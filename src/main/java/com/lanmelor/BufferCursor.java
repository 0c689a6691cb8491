/*
 * Keeps a position inside a segmented byte buffer and exposes the segment holding it as an array
 * with a start..end window. seek walks the linked segments to reach the target offset, starting
 * from the head or from the cursor's current segment, whichever bound is nearer, and going forward
 * or backward. In read-write mode it swaps a shared segment for a private copy before exposing its
 * array. close detaches the cursor, and calling it a second time throws.
 */
package com.lanmelor;

import java.io.Closeable;

public final class BufferCursor implements Closeable {
    public Buffer2 buffer;
    public boolean readWrite;
    public Segment segment;
    /**
     * -1, together with start and end of -1, means the cursor sits on no segment.
     */
    public long offset = -1L;
    public byte[] data;
    public int start = -1;
    public int end = -1;

    // Moves the cursor to the given offset and returns the number of bytes
    // available in the current segment, or -1 when detached from any segment.
    public int seek(long newOffset) {
        Segment next;
        Segment segment;
        long min;
        // Valid targets run from -1 to size inclusive; anything else falls through to the throw at
        // the end.
        if (newOffset >= -1) {
            Buffer2 buffer = this.buffer;
            long max = buffer.size;
            if (newOffset <= max) {
                // These two boundaries hold no byte, so the cursor detaches and reports -1 instead
                // of a window.
                if (newOffset == -1 || newOffset == max) {
                    this.segment = null;
                    this.offset = newOffset;
                    this.data = null;
                    this.start = -1;
                    this.end = -1;
                    return -1;
                }
                Segment head = buffer.head;
                Segment current = this.segment;
                if (current != null) {
                    long currentOffset = this.offset;
                    int currentStart = this.start;
                    // Buffer offset of the current segment's first byte: for offset 100, start 30
                    // and pos 10, the segment begins at 80.
                    long segmentOffset = currentOffset - (currentStart - current.pos);
                    // A target before the current segment narrows the search to [0,
                    // segmentOffset); otherwise it is [segmentOffset, size), and a backward walk
                    // from head first steps to head.prev, the last segment.
                    if (segmentOffset > newOffset) {
                        max = segmentOffset;
                        next = head;
                        segment = current;
                        min = 0;
                    } else {
                        min = segmentOffset;
                        next = current;
                        segment = head;
                    }
                } else {
                    segment = head;
                    next = head;
                    min = 0;
                }
                // Walks from the nearer bound: with min 0, max 100 and target 30, 70 > 30, so the
                // walk goes forward.
                if (max - newOffset > newOffset - min) {
                    // Walk forward from the lower bound.
                    while (true) {
                        int limit = next.limit;
                        int pos = next.pos;
                        // Offset just past the end of next; the loop stops at the first segment
                        // that ends beyond the target.
                        long nextOffset = (limit - pos) + min;
                        if (newOffset < nextOffset) {
                            break;
                        }
                        next = next.next;
                        min = nextOffset;
                    }
                } else {
                    // Walk backward from the upper bound.
                    while (max > newOffset) {
                        segment = segment.prev;
                        // After subtracting, max is the start offset of segment, and the walk ends
                        // once that start is at or below the target.
                        max -= segment.limit - segment.pos;
                    }
                    next = segment;
                    min = max;
                }
                // In read-write mode a shared segment is swapped for one over a cloned array, so
                // writes through data go to the copy, which takes the original's place in the
                // list.
                if (this.readWrite && next.shared) {
                    Segment copy = new Segment(next.data.clone(), next.pos, next.limit, false, true);
                    // Without this, the buffer's head would still point at the segment being
                    // replaced.
                    if (this.buffer.head == next) {
                        this.buffer.head = copy;
                    }
                    Segment split = next.push(copy);
                    // The copy is linked in after the shared segment, and then the segment before
                    // it is unlinked.
                    split.prev.pop();
                    next = split;
                }
                this.segment = next;
                this.offset = newOffset;
                this.data = next.data;
                // pos plus the distance into the segment: with pos 10, min 80 and target 95, start
                // is 25.
                this.start = this.segment.pos + ((int) (newOffset - min));
                this.end = next.limit;
                // Bytes readable in data from start up to the segment's limit.
                return this.end - this.start;
            }
        }
        throw new ArrayIndexOutOfBoundsException(String.format("offset=%s > size=%s", Long.valueOf(newOffset), Long.valueOf(this.buffer.size)));
    }

    @Override
    public void close() {
        if (this.buffer == null) {
            throw new IllegalStateException("not attached to a buffer");
        }
        this.buffer = null;
        this.segment = null;
        this.offset = -1L;
        this.data = null;
        this.start = -1;
        this.end = -1;
    }
}
