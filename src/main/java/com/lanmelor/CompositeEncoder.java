package com.lanmelor;

/**
 * Helpers for converter chains.
 */
public final class CompositeEncoder {
    private CompositeEncoder() {
    }

    /**
     * The last converter of the chain that starts at head (head itself when it has no next).
     */
    public static <E> Converter3<E> from(Converter3<E> head) {
        Converter3<E> tail = head;
        while (tail != null && tail.getNext() != null) {
            tail = tail.getNext();
        }
        return tail;
    }
}
