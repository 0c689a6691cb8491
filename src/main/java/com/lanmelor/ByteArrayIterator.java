/*
 * Walks the byte array of one BytesHolder from index 0, returning each byte boxed; the filter
 * argument is not stored.
 */
package com.lanmelor;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 字节数组迭代器
 */
public class ByteArrayIterator implements Iterator {

    public final BytesHolder source;
    public int position;
    public final int length;

    public ByteArrayIterator(BytesHolder source, BaseModel3 filter) {
        this.source = source;
        this.position = 0;
        // The length is fixed at construction, and hasNext compares the position against it.
        this.length = source.bytes.length;
    }

    @Override
    public Object next() {
        try {
            // Reading past the end turns the array exception into the NoSuchElementException
            // callers of next expect.
            return source.bytes[position++];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new NoSuchElementException(e.getMessage());
        }

    }

    @Override
    public boolean hasNext() {
        return position < length;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
