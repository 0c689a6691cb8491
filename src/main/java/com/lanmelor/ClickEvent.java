package com.lanmelor;

/** A touch on a toolbar/menu item, carrying the item. */
public class ClickEvent {
    public ViewItem2 item;

    public ClickEvent(int position) {
        this.item = new ViewItem2(position);
    }

    public ClickEvent(ViewItem2 item) {
        this.item = item;
    }
}
