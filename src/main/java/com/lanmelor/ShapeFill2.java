/*
 * Immutable settings for a shape fill. toContent turns them into a FillContent3 for the given
 * drawable and layer, passing itself along as the source of those settings.
 */
package com.lanmelor;

import android.graphics.Path;

public class ShapeFill2 implements ContentModel {
    public final String path;
    public final boolean file;
    public final Path.FillType dataStartIndex;
    public final ShapeHints color;
    public final Options size;
    public final boolean skipEmptyPages;

    /**
     * Stores name in path, fillEnabled in file, fillType in dataStartIndex, opacity in size and
     * hidden in skipEmptyPages.
     */
    public ShapeFill2(String name, boolean fillEnabled, Path.FillType fillType, ShapeHints color, Options opacity, boolean hidden) {
        this.path = name;
        this.file = fillEnabled;
        this.dataStartIndex = fillType;
        this.color = color;
        this.size = opacity;
        this.skipEmptyPages = hidden;
    }

    @Override // com.lanmelor.ContentModel
    public NamedNode toContent(LottieDrawable drawable, BaseLayer baseLayer) {
        return new FillContent3(drawable, baseLayer, this);
    }

    @Override
    public String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.file + '}';
    }
}
