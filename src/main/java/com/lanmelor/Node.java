/*
 * Records a start offset, an end offset and a next link; the source and cache arguments are not
 * stored.
 */
package com.lanmelor;

public class Node {
    public final int start;
    public final int end;
    public Node next;

    public Node(CharSlice source, int startOffset, int endOffset, AttrCache attrCache) {
        this.start = startOffset;
        this.end = endOffset;
        this.next = null;
    }
}
