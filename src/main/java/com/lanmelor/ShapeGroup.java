/*
 * Describes a named, possibly hidden group of child shape factories. createLayer turns it into
 * drawable content by building a ShapeGroup4 from the composition and layer, passing this group so
 * the content can read its child shapes. The shape list is stored as given, so later changes by
 * the caller show through getShapes and toString.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements LayerFactory {
    public final String name;
    public final boolean hidden;
    public final List<LayerFactory> shapes;


    public ShapeGroup(String name, List<LayerFactory> shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public AnimatableContent createLayer(AnimationComposition simpleComposition, com.bytedance.adsdk.lottie.a composition,
                                                com.bytedance.adsdk.lottie.ox.ox.b layer) {
        return new ShapeGroup4(simpleComposition, layer, this, composition);
    }

    public List<LayerFactory> getShapes() {
        return shapes;
    }

    @Override
    public String toString() {
        // toString calls toArray on the list, so a group built with a null list throws here.
        return "ShapeGroup{"
                + "name='"
                + name
                + "' Shapes: "
                + Arrays.toString(shapes.toArray())
                + '}';
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }
}
