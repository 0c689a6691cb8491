/*
 * Shelf item data for ads, adding a refresh flag and an image task.
 */
package com.lanmelor;

public abstract class BaseAdItem extends ShelfItemData {
    public boolean needsRefresh;
    public ImageTask imageTask;
}
