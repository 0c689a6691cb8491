/*
 * Builds two keyframe animations per Lottie mask: paths[i] animates the outline of items[i] and
 * positions[i] its opacity, so all three lists share indices.
 */
package com.lanmelor;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class PathLists {

    public final List<Mask> items;

    public final List<BaseKeyframeAnimation<ShapeData, Path>> paths;

    public final List<BaseKeyframeAnimation<Integer, Integer>> positions;

    public PathLists(List<Mask> items) {
        this.items = items;
        // Presized to the mask count; an empty mask list gives two empty lists.
        paths = new ArrayList<>(items.size());
        positions = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            paths.add(items.get(i).getMaskPath().createAnimation());
            positions.add(items.get(i).getOpacity().createAnimation());
        }
    }
}
