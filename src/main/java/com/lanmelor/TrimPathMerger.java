package com.lanmelor;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The simultaneous trim paths a shape takes from the contents before it; addPath trims a built
 * path by each of them, the last added first.
 */
public class TrimPathMerger {
    public final List<TrimPathContent2> trimPaths = new ArrayList<>();

    public void addTrimPath(TrimPathContent2 trimPath) {
        trimPaths.add(trimPath);
    }

    public void addPath(Path path) {
        for (int i = trimPaths.size() - 1; i >= 0; i--) {
            TrimPathContent2 trimPath = trimPaths.get(i);
            // start and end are percentages of the length, offset is in degrees of a full turn
            Utils.applyTrimPathIfNeeded(path, trimPath.start.getValue() / 100f,
                    trimPath.end.getValue() / 100f, trimPath.offset.getValue() / 360f);
        }
    }
}
