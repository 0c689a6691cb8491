package com.lanmelor;

import app.wire.Item;

/**
 * Builds an Item (a reading record). Presence bits as the reader sets them: 1 date, 2 progress,
 * 4 title, 8 summary, 0x20 chapterIndex, 0x40 bookId; they are the Item's bits of label, title,
 * body, author, count and note, which hold these values.
 */
public final class ItemBuilder extends AbstractMessageBuilder<Item, ItemBuilder> {
    public int bitField0;
    public Object date = "";
    public Object progress = "";
    public Object title = "";
    public Object summary = "";
    public int chapterIndex;
    public Object bookId = "";

    public static ItemBuilder create() {
        return new ItemBuilder();
    }

    /**
     * Makes the Item from the values set so far; the required-field check is left to the caller.
     */
    public Item build() {
        Item item = new Item(this, null);
        Item.setLabel(item, date);
        Item.setTitle(item, progress);
        Item.setBody(item, title);
        Item.setAuthor(item, summary);
        Item.setTag(item, "");
        Item.setCount(item, chapterIndex);
        Item.setNote(item, bookId);
        Item.setBitField0(item, bitField0);
        return item;
    }
}
