/*
 * Pairs a payload with the two base integers and a mutable count that starts at zero and rises by
 * one per increment call.
 */
package com.lanmelor;

public final class CountedItem extends BaseItem {
    public final Payload payload;

    public int count;

    public CountedItem(int first, int second, Payload payload) {
        super(first, second);
        this.payload = payload;
    }

    public void increment(){
        ++this.count;
    }

    public int getCount() {
        return this.count;
    }

    public Payload getPayload() {
        return this.payload;
    }
}
