package com.lanmelor;

import co.nstant.in.cbor.model.MajorType;

import java.util.ArrayList;
import java.util.List;

/**
 * A CBOR array: its items in order.
 */
public class BaseList extends FlaggedItem {
    public final List<CborElement> items;

    public BaseList() {
        super(MajorType.ARRAY);
        items = new ArrayList<>();
    }

    public BaseList(int initialCapacity) {
        super(MajorType.ARRAY);
        items = new ArrayList<>(initialCapacity);
    }

    public BaseList add(CborElement item) {
        items.add(item);
        return this;
    }

    /** The last item added, or null when there is none. */
    public CborElement getLastItem() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public List<CborElement> getDataItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BaseList && super.equals(o) && items.equals(((BaseList) o).items);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ items.hashCode();
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
