/*
 * Builds one Lottie path animation and one opacity animation for each mask. They are kept in two
 * lists parallel to the mask list, so index i in every list refers to the same mask.
 */
package com.lanmelor;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class MaskKeyframes {
    public final List<Mask> masks;
    public final List<BaseKeyframeAnimation<ShapeData, Path>> maskPaths;
    public final List<BaseKeyframeAnimation<Integer, Integer>> maskOpacities;

    public MaskKeyframes(List<Mask> masks) {
        this.masks = masks;
        maskPaths = new ArrayList(masks.size());
        maskOpacities = new ArrayList(masks.size());
        // Both animations for a mask are added in the same iteration, which keeps the three lists
        // the same length and in the same order. An empty mask list leaves both lists empty.
        for (int i = 0; i < masks.size(); i++) {
            maskPaths.add(masks.get(i).getMaskPath().createAnimation());
            maskOpacities.add(masks.get(i).getOpacity().createAnimation());
        }
    }

    public List<BaseKeyframeAnimation<ShapeData, Path>> getMaskPaths() {
        return maskPaths;
    }

    public List<Mask> getMasks() {
        return masks;
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getMaskOpacities() {
        return maskOpacities;
    }
}
