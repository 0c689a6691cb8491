/*
 * Declares a boolean test over filter items and a list of selection flags.
 */
package com.lanmelor;

import java.util.ArrayList;

public interface ItemFilter3 {
    boolean filterItems(ArrayList<FilterItem> itemList, ArrayList<Boolean> selectedItems);
}
