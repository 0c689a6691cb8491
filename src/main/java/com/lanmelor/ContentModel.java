package com.lanmelor;

/**
 * A shape model of an animation; it makes the drawing content for the drawable and layer.
 */
public interface ContentModel {
    NamedNode toContent(LottieDrawable drawable, BaseLayer layer);
}
