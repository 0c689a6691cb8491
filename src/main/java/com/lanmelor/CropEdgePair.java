package com.lanmelor;

import com.hz.lib.xui.widget.imageview.crop.Edge;

/**
 * Holds one horizontal and one vertical crop Edge so they travel together as a pair.
 */
public class CropEdgePair {
    public Edge horizontalEdge;
    public Edge verticalEdge;

    public CropEdgePair(Edge horizontal, Edge vertical) {
        this.horizontalEdge = horizontal;
        this.verticalEdge = vertical;
    }
}
