package com.lanmelor;

import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.ArrayList;
import java.util.List;

/**
 * The trim paths a shape content takes from the contents before it; addPath trims a built path by
 * each of them, the last added first.
 */
public class PathContents {
    public final List<AnimationGroup2> contents = new ArrayList<>();

    public final PathMeasure pathMeasure = new PathMeasure();
    public final Path tempPath = new Path();
    public final Path tempPath2 = new Path();

    public void addPath(Path path) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimationGroup2 trimPath = contents.get(i);
            // start and end are percentages of the length, offset is in degrees of a full turn
            trim(path, trimPath.firstValue.getValue() / 100f, trimPath.secondValue.getValue() / 100f,
                    trimPath.thirdValue.getValue() / 360f);
        }
    }

    /** Keeps the part of path between start and end (fractions of its length), moved on by offset. */
    public final void trim(Path path, float startValue, float endValue, float offsetValue) {
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        if (startValue == 1f && endValue == 0f) {
            return;
        }
        if (length < 1f || Math.abs(endValue - startValue - 1) < .01) {
            return;
        }
        float start = length * startValue;
        float end = length * endValue;
        float newStart = Math.min(start, end);
        float newEnd = Math.max(start, end);
        float offset = offsetValue * length;
        newStart += offset;
        newEnd += offset;
        // A trim moved all the way round the path is shifted back.
        if (newStart >= length && newEnd >= length) {
            newStart = PathMath.floorMod(newStart, length);
            newEnd = PathMath.floorMod(newEnd, length);
        }
        if (newStart < 0) {
            newStart = PathMath.floorMod(newStart, length);
        }
        if (newEnd < 0) {
            newEnd = PathMath.floorMod(newEnd, length);
        }
        if (newStart == newEnd) {
            path.reset();
            return;
        }
        if (newStart >= newEnd) {
            newStart -= length;
        }
        tempPath.reset();
        pathMeasure.getSegment(newStart, newEnd, tempPath, true);
        if (newEnd > length) {
            tempPath2.reset();
            pathMeasure.getSegment(0, newEnd % length, tempPath2, true);
            tempPath.addPath(tempPath2);
        } else if (newStart < 0) {
            tempPath2.reset();
            pathMeasure.getSegment(length + newStart, length, tempPath2, true);
            tempPath.addPath(tempPath2);
        }
        path.set(tempPath);
    }
}
