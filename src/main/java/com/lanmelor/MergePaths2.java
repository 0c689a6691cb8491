/*
 * Holds a named merge-path shape with its mode and hidden flag. It turns that shape into a
 * MergePathsNode for drawing unless the drawable has merge paths turned off.
 */
package com.lanmelor;

import app.novel.sdk.animation.model.content.trim.TrimPathMode;

public class MergePaths2 implements ContentModel {
    public final String name;
    public final TrimPathMode mode;
    public final boolean hidden;

    @Override public NamedNode toContent(LottieDrawable drawable, BaseLayer layer) {
        // When merge paths are disabled, a warning is logged and null is returned, so callers get
        // no content for this shape.
        if (!drawable.isMergePathsEnabledForKitKatAndAbove()) {
            LogUtils.warn("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new MergePathsNode(this);
    }

    public MergePaths2(String name, TrimPathMode mode, boolean hidden) {
        this.name = name;
        this.mode = mode;
        this.hidden = hidden;
    }

    @Override public String toString() {
        return StringUtils3.builder("MergePaths{mode=")
            .append(mode)
            .append('}')
            .toString();
    }
}
