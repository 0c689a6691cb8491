/*
 * Base list adapter that keeps the data objects in items and their toString texts in displayItems,
 * which alone drives the row count and getItem. Text for a row can also be read by data index, or
 * through positionMap, a display-to-data index table sized to the initial item count and left
 * zero-filled here. Subclasses supply row holders through createHolder.
 */
package com.lanmelor;

import android.widget.BaseAdapter;

import com.hz.lib.xutil.common.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ListAdapter3<T> extends BaseAdapter {
    /**
     * 数据列表
     */
    public final List<T> items;

    /**
     * 显示文本列表
     */
    public List<String> displayItems;

    /**
     * 显示位置到数据位置的映射
     */
    public final int[] positionMap;

    /**
     * Keeps the caller's list object itself as items, so later changes to that list show up in
     * items but not in displayItems.
     */
    public ListAdapter3(List<T> list) {
        this.items = list;
        this.displayItems = new ArrayList<>();
        addDisplayItems(list);
        this.positionMap = new int[list.size()];
    }

    /**
     * Copies the array elements into a fresh ArrayList, so later changes to the caller's array do
     * not reach items.
     */
    public ListAdapter3(T[] list) {
        this.items = new ArrayList<>();
        this.items.addAll(Arrays.asList(list));
        displayItems = new ArrayList<>();
        addDisplayItems(this.items);
        this.positionMap = new int[this.items.size()];
    }

    public void clearItems() {
        CollectionUtils.clear(items);
        CollectionUtils.clear(displayItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts display texts, not items, so data added without a matching addDisplayItems call
        // is not shown as a row.
        return CollectionUtils.getSize(displayItems);
    }

    @Override
    public String getItem(int position) {
        return CollectionUtils.getListItem(displayItems, position);
    }

    /**
     * Throws if position is outside positionMap or the mapped index is outside items.
     */
    public String getMappedItemText(int position) {
        return items.get(positionMap[position]).toString();
    }

    public String getListItemText(int position) {
        T object = CollectionUtils.getListItem(items, position);
        return object != null ? object.toString() : "";
    }

    /**
     * Appends one text per element via toString, so a null element throws; a list that
     * CollectionUtils reports as empty adds nothing.
     */
    public void addDisplayItems(List<T> list) {
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                displayItems.add(list.get(i).toString());
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract ItemHolder createHolder();
}
