/*
 * Holds one layer of an animation composition as final fields set once by the constructor: shapes,
 * masks, transform, timing, size, type, effects and keyframes. The describe method builds
 * multi-line debug text from some of these fields. It resolves the chain of ancestor layers by
 * looking each parentId up in the composition with findLayer. The toString method returns describe
 * with an empty prefix.
 */
package com.lanmelor;

import java.util.List;
import java.util.Locale;

import shared.core.app.animation.model.layer.content.BlendMode;
import shared.core.app.animation.model.layer.content.TextDocument;

public class DrawLayer {

    public final List<ContentModel> shapes;
    public final Composition2 composition;
    public final String name;
    public final long timeOffset;
    public final BlendMode blendMode;
    /**
     * Used by describe as the key passed to composition.findLayer to find this layer's parent.
     */
    public final long parentId;
    public final String refId;
    public final List<Mask2> masks;
    public final AnimatableTransformModel transform;
    /**
     * The Background line in describe is printed only when width and height are both non-zero.
     */
    public final int width;
    public final int height;
    /**
     * Printed by describe as uppercase hex.
     */
    public final int backgroundColor;
    public final float timeStretch;
    public final float startFrame;
    public final int layerType;
    public final int layerIndex;
    public final Effect effect;
    public final TimeRemap timeRemap;
    public final boolean hidden;
    public final List<Keyframe4<Float>> keyframes;
    public final TextDocument matteLayer;
    public final FloatKeyframeAnimation2 animation;

    public DrawLayer(List<ContentModel> shapes, Composition2 composition, String name, long timeOffset,
            BlendMode blendMode, long parentId, String refId, List<Mask2> masks,
            AnimatableTransformModel transform, int width, int height, int backgroundColor,
            float timeStretch, float startFrame, int layerType, int layerIndex, Effect effect,
            TimeRemap timeRemap, List<Keyframe4<Float>> keyframes, TextDocument matteLayer,
            FloatKeyframeAnimation2 animation, boolean hidden) {
        this.shapes = shapes;
        this.composition = composition;
        this.name = name;
        this.timeOffset = timeOffset;
        this.blendMode = blendMode;
        this.parentId = parentId;
        this.refId = refId;
        this.masks = masks;
        this.transform = transform;
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
        this.timeStretch = timeStretch;
        this.startFrame = startFrame;
        this.layerType = layerType;
        this.layerIndex = layerIndex;
        this.effect = effect;
        this.timeRemap = timeRemap;
        this.keyframes = keyframes;
        this.matteLayer = matteLayer;
        this.animation = animation;
        this.hidden = hidden;
    }

    @Override
    public String toString() {
        return describe("");
    }

    /**
     * The prefix goes in front of most output lines, so nested callers can indent the whole block.
     */
    public String describe(String prefix) {
        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append(name);
        sb.append("\n");

        DrawLayer parent = composition.findLayer(parentId);
        if (parent != null) {
            sb.append("\t\tParents: ").append(parent.name);
            // Follows parent ids upward, appending each ancestor's name after an arrow, until
            // findLayer returns null.
            parent = composition.findLayer(parent.parentId);
            while (parent != null) {
                sb.append("->").append(parent.name);
                parent = composition.findLayer(parent.parentId);
            }
            sb.append(prefix);
            sb.append("\n");
        }
        if (!masks.isEmpty()) {
            sb.append(prefix);
            sb.append("\tMasks: ");
            sb.append(masks.size());
            sb.append("\n");
        }
        if (width != 0 && height != 0) {
            sb.append(prefix);
            sb.append("\tBackground: ");
            // Locale.US keeps the output fixed across locales; for example 100, 50 and 0xFF00FF00
            // format as "100x50 FF00FF00".
            sb.append(String.format(Locale.US, "%dx%d %X\n", width, height, backgroundColor));
        }
        if (!shapes.isEmpty()) {
            sb.append(prefix);
            sb.append("\tShapes:\n");
            for (ContentModel shape : shapes) {
                // Each shape is written through its own toString on a separate line, indented by
                // the prefix plus two tabs.
                sb.append(prefix).append("\t\t").append(shape).append("\n");
            }
        }
        return sb.toString();
    }
}
