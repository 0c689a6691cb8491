package com.lanmelor;

import media.image.scale.ItemModel;

/** A load target with no view: the image's url, the size to decode at and how to scale. */
public class NonViewTarget {
    public final String url;
    public final TargetSize size;
    public final ItemModel scaleType;

    public NonViewTarget(String url, TargetSize size, ItemModel scaleType) {
        this.url = url;
        this.size = size;
        this.scaleType = scaleType;
    }
}
