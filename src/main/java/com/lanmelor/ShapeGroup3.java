/*
 * Model of a named group of child content models with a hidden flag. toContent builds a
 * ContentGroup3 from this model for the given drawable and layer, and toString lists the children.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup3 implements ContentModel {
    public final String name;
    public final List<ContentModel> contents;
    public final boolean hidden;

    public ShapeGroup3(String name, List<ContentModel> contents, boolean hidden) {
        this.name = name;
        this.contents = contents;
        this.hidden = hidden;
    }

    @Override
    public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        return new ContentGroup3(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Relies on contents being non-null; each child's own toString is used.
        return StringUtils3.startBuilder("ShapeGroup{name='").append(name).append("' Shapes: ").append(Arrays.toString(contents.toArray())).append('}').toString();
    }
}
