/*
 * Holds a list of comment items together with a total count.
 */
package com.lanmelor;

import java.util.List;

import app.message.CommentItem;

public class ItemList {

    public int total;
    public List<CommentItem> items;

    /**
     * Replaces only the list reference; total is set separately.
     */
    public void setItems(List<CommentItem> items) {
        this.items = items;
    }
}
