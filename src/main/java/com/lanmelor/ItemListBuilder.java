/*
 * Builds an ItemList by copy-on-write over a list of Items. The builder's list may be shared with
 * a merged message or frozen by a build, and bit 0 of bitField0 marks when the builder holds its
 * own mutable copy. mergeFrom appends items, buildPartial freezes the list and gives it to a new
 * ItemList, and buildChecked also checks the initialization flag.
 */
package com.lanmelor;

import app.wire.Item;
import app.wire.ItemList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends AbstractMessageBuilder<ItemList, ItemListBuilder> implements ItemListOrBuilder {
    // bit 0 is set while items holds a private mutable copy
    public int bitField0;
    public List<Item> items = Collections.emptyList();

    /**
     * The list is copied only while bit 0 is clear, so a run of appends copies it once and then
     * adds to that copy in place.
     */
    public final void ensureItemsIsMutable() {
        if ((this.bitField0 & 1) != 1) {
            this.items = new ArrayList<>(this.items);
            this.bitField0 |= 1;
        }
    }

    public static ItemListBuilder create() {
        return new ItemListBuilder();
    }

    public ItemListBuilder mergeFrom(ItemList itemList) {
        if (itemList == ItemList.DEFAULT_INSTANCE) {
            return this;
        }
        if (!ItemList.getItems(itemList).isEmpty()) {
            // An empty builder takes over the other message's list without copying it and clears
            // bit 0. A later append then copies the list first instead of changing the list owned
            // by that message.
            if (this.items.isEmpty()) {
                this.items = ItemList.getItems(itemList);
                this.bitField0 &= ~1;
            } else {
                ensureItemsIsMutable();
                this.items.addAll(ItemList.getItems(itemList));
            }
        }
        return this;
    }

    public ItemList buildChecked() {
        ItemList buildPartial = buildPartial();
        byte b = buildPartial.memoizedIsInitialized;
        boolean z = true;
        // A value of -1 means the check has not been done yet; it is recorded as 1 and the message
        // is accepted. A value of 1 is accepted, and any other value, such as 0, throws.
        if (b != -1) {
            if (b != 1) {
                z = false;
            }
        } else {
            buildPartial.memoizedIsInitialized = 1;
        }
        if (z) {
            return buildPartial;
        }
        throw MessageBuilderSupport.newUninitializedException(buildPartial);
    }

    public Item getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public Object clone() {
        return create().mergeFrom(buildPartial());
    }

    public ItemList buildPartial() {
        ItemList itemList = new ItemList(this, null);
        if ((this.bitField0 & 1) == 1) {
            // After this step the builder and the new ItemList share one unmodifiable list.
            // Clearing bit 0 makes the next change to the builder copy the list first.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField0 &= ~1;
        }
        ItemList.setItems(itemList, this.items);
        return itemList;
    }
}
