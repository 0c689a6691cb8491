package com.lanmelor;

import app.model.remote.Placement;
import app.model.remote.RemoteItem;

/**
 * Builds a RemoteItem (one chapter of a stored book). Presence bits: 1 chapterOffset, 2
 * chapterLength, 4 chapterTitle, 8 chapterAuxInfo, 0x10 chapterStorageType, the same bits as the
 * message's index, capacity, label, detail and mode.
 */
public class RemoteItemBuilder extends AbstractMessageBuilder<RemoteItem, RemoteItemBuilder>
        implements RemoteItemOrBuilder {
    public int bitField;
    public int chapterOffset;
    public int chapterLength;
    public Object chapterTitle = "";
    public Object chapterAuxInfo = "";
    public Placement chapterStorageType = Placement.ORGANIZED_REMOTE;

    public RemoteItem buildPartial() {
        RemoteItem item = new RemoteItem(this, null);
        RemoteItem.setIndex(item, chapterOffset);
        RemoteItem.setCapacity(item, chapterLength);
        RemoteItem.setLabelRef(item, chapterTitle);
        RemoteItem.setDetailRef(item, chapterAuxInfo);
        RemoteItem.setMode(item, chapterStorageType);
        RemoteItem.setBitField(item, bitField);
        return item;
    }

    public static RemoteItemBuilder create() {
        return new RemoteItemBuilder();
    }
}
