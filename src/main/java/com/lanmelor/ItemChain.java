/*
 * Holds a head Item plus an ordered list of further Items, with fluent mutators that return the
 * same chain for call chaining. The list may be null after setItems(null); the add methods
 * recreate it, and size and getItem treat it as empty.
 */
package com.lanmelor;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 链条类，包含头部元素和元素列表
 */
public class ItemChain {
    public Item head;
    public List<Item> items;

    public ItemChain(@NonNull Item firstItem) {
        this.head = firstItem;
        this.items = new ArrayList<>();
    }

    public ItemChain(@NonNull Item head, Item... items) {
        this.head = head;
        // Arrays.asList is fixed-size, so it is copied into an ArrayList to let addItem and
        // insertItem grow it.
        this.items = new ArrayList<>(Arrays.asList(items));
    }

    public ItemChain(@NonNull Item head, @NonNull List<Item> items) {
        this.head = head;
        // The caller's list is kept as is, so later changes on either side show in both.
        this.items = items;
    }

    public static ItemChain of(@NonNull Item head) {
        return new ItemChain(head);
    }

    public ItemChain addItem(Item item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        return this;
    }

    public ItemChain insertItem(int index, Item item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(index, item);
        return this;
    }

    public ItemChain addItems(Item... list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(Arrays.asList(list));
        return this;
    }

    public ItemChain setItems(List<Item> items) {
        this.items = items;
        return this;
    }

    public Item getHead() {
        return head;
    }

    public ItemChain setHead(Item head) {
        this.head = head;
        return this;
    }

    public List<Item> getItems() {
        return items;
    }

    public int size() {
        return items != null ? items.size() : 0;
    }

    public Item getItem(int pos) {
        // When the list exists, an index outside 0..size()-1 throws IndexOutOfBoundsException.
        return items != null ? items.get(pos) : null;
    }
}
