package com.lanmelor;

import app.wire.Item;

/**
 * What an ItemList and its builder both answer.
 */
public interface ItemListOrBuilder {

    Item getItem(int index);
}
