/*
 * Immutable settings for a shape fill: name, color, fill type, an integer animation modifier, and
 * fill-enabled and visible flags. createLayer turns it into a ShapeContent and passes this object
 * along, so the content reads its values through the getters.
 */
package com.lanmelor;

import android.graphics.Path;

public class ShapeFill implements LayerFactory {
    public final ColorValue color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean visible;

    public IntegerKeyframeAnimation4 getModifier() {
        return this.modifier;
    }

    public final IntegerKeyframeAnimation4 modifier;
    public final String name;

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, ColorValue color, IntegerKeyframeAnimation4 modifier, boolean visible) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = color;
        this.modifier = modifier;
        this.visible = visible;
    }

    @Override // com.lanmelor.LayerFactory
    public AnimatableContent createLayer(AnimationComposition animationComposition, com.bytedance.adsdk.lottie.a composition, com.bytedance.adsdk.lottie.ox.ox.b layer) {
        // Each call builds a new ShapeContent that shares this same ShapeFill instance.
        return new ShapeContent(animationComposition, layer, this);
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public ColorValue getColor() {
        return this.color;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public String toString() {
        // Only fillEnabled appears in the output; the color field's value is not printed.
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }

    public String getName() {
        return this.name;
    }
}
