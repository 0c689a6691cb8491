package com.lanmelor;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * paths and positions share indexes with items.
 */
public class PathLists {

    public final List<PathItem> items;

    public final List<ValueCallback2<ShapeData, Path>> paths;

    public final List<ValueCallback2<Integer, Integer>> positions;

    /**
     * Stores each item's current animation values once; later value changes are not picked up.
     */
    public PathLists(List<PathItem> items) {
        this.items = items;
        paths = new ArrayList<>(items.size());
        positions = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            paths.add(items.get(i).shapeAnimation.getValue());
            positions.add(items.get(i).positionAnimation.getValue());
        }
    }
}
