package com.lanmelor;

/**
 * Bytes held in a circular list of segments; size is the number of bytes held.
 */
public final class Buffer2 {
    public static final int SEGMENT_SIZE = 8192;

    public Segment head;
    public long size;

    /** The tail segment, with room for at least minimumCapacity more bytes (a new one if needed). */
    public Segment writableSegment(int minimumCapacity) {
        if (minimumCapacity < 1 || minimumCapacity > SEGMENT_SIZE) {
            throw new IllegalArgumentException();
        }
        if (head == null) {
            head = SegmentPool.take();
            head.next = head;
            head.prev = head;
            return head;
        }
        Segment tail = head.prev;
        if (tail.limit + minimumCapacity > SEGMENT_SIZE || !tail.owner) {
            tail = tail.push(SegmentPool.take());
        }
        return tail;
    }

    public byte readByte() {
        if (size == 0) {
            throw new IllegalStateException("size == 0");
        }
        Segment segment = head;
        byte b = segment.data[segment.pos++];
        size -= 1;
        if (segment.pos == segment.limit) {
            head = segment.pop();
        }
        return b;
    }

    /** Reads up to byteCount bytes from the head segment into sink; -1 when empty. */
    public int read(byte[] sink, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > sink.length || sink.length - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        Segment segment = head;
        if (segment == null) {
            return -1;
        }
        int toCopy = Math.min(byteCount, segment.limit - segment.pos);
        System.arraycopy(segment.data, segment.pos, sink, offset, toCopy);
        segment.pos += toCopy;
        size -= toCopy;
        if (segment.pos == segment.limit) {
            head = segment.pop();
        }
        return toCopy;
    }
}
