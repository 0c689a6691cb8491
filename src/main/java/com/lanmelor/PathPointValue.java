package com.lanmelor;

import android.graphics.PointF;

import java.util.List;

/** The keyframes of an animated point (a position or size in pixels). */
public class PathPointValue {
    public final List<Keyframe2<PointF>> keyframes;

    public PathPointValue(List<Keyframe2<PointF>> keyframes) {
        this.keyframes = keyframes;
    }
}
