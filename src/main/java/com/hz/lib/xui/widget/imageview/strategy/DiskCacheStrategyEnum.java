package com.hz.lib.xui.widget.imageview.strategy;

/**
 * Disk cache strategy of an image load, one per Glide DiskCacheStrategy.
 */
public enum DiskCacheStrategyEnum {
    ALL,
    NONE,
    DATA,
    RESOURCE,
    AUTOMATIC
}
