/*
 * Keeps an ordered list of PathHandler objects and applies each to a path through
 * CurveKeyHasher.applyPath.
 */
package com.lanmelor;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量路径绘制处理类
 */
public class PathPainterChain {

    public final List<PathHandler> handlers = new ArrayList<>();

    public void draw(Path path){
        // Runs from the last added handler to the first, so with A added before B, B is applied to
        // the path before A.
        for (int i = handlers.size()-1; i >= 0 ; i--) {
            CurveKeyHasher.applyPath(path,handlers.get(i));
        }
    }

    public void addHandler(PathHandler handler){
        handlers.add(handler);
    }

}
