/*
 * Produces one Path from the path contents that came before it in a content list.
 * absorbPrecedingContents moves those contents into children, and each getPath call rebuilds
 * resultPath from them. The result is empty when hidden, the children's paths appended unchanged
 * for MERGE, or a Path.op between the first child and the other children added together for the
 * remaining modes.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.graphics.Path;
import android.os.Build;

import com.airbnb.lottie.model.content.MergePaths;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 裁剪合并路径
 * merges paths according to the path modes.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PathMerger implements PathProvider, ListProcessor {
    public final String name;
    /**
     * firstPath and tempPath are scratch paths reset at each combine call. resultPath is the
     * object getPath returns, so callers see it change on the next call.
     */
    public final Path firstPath = new Path();
    public final Path tempPath = new Path();
    public final Path resultPath = new Path();
    public final List<PathProvider> children;
    public final MergePaths mergePaths;

    public PathMerger(MergePaths mergePaths) {
        this.children = new ArrayList<>();
        this.name = mergePaths.getName();
        this.mergePaths = mergePaths;
    }

    /**
     * Appends every child path as is, with no boolean operation between them.
     */
    public final void mergeChildren() {
        for (int i = 0; i < children.size(); i++) {
            resultPath.addPath(children.get(i).getPath());
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final void combine(Path.Op path) {
        Path firstChildPath = tempPath;
        firstChildPath.reset();
        Path previousChildren = firstPath;
        previousChildren.reset();
        // Children from the last down to index 1 go into tempPath. Inside a ShapeGroup4, each path
        // is first transformed by the group's matrix, which alters the Path object that child
        // returned.
        for (int i = children.size() - 1; i >= 1; i--) {
            PathProvider content = children.get(i);
            if (content instanceof ShapeGroup4) {
                ShapeGroup4 contentGroup = (ShapeGroup4) content;
                List<PathProvider> pathContents = contentGroup.getPathProviders();
                for (int j = pathContents.size() - 1; j >= 0; j--) {
                    Path childPath = pathContents.get(j).getPath();
                    childPath.transform(contentGroup.getMatrix());
                    firstChildPath.addPath(childPath);
                }
            } else {
                firstChildPath.addPath(content.getPath());
            }
        }

        PathProvider firstContent = children.get(0);
        if (firstContent instanceof ShapeGroup4) {
            ShapeGroup4 contentGroup = (ShapeGroup4) firstContent;
            List<PathProvider> pathContents = contentGroup.getPathProviders();
            for (int i = 0; i < pathContents.size(); i++) {
                Path childPath = pathContents.get(i).getPath();
                childPath.transform(contentGroup.getMatrix());
                previousChildren.addPath(childPath);
            }

        } else {
            // set copies the first child's path rather than appending to it.
            previousChildren.set(firstContent.getPath());
        }
        // resultPath becomes firstPath op tempPath. With REVERSE_DIFFERENCE that is the later
        // children minus the first, so SUBTRACT cuts child 0 out of the rest.
        resultPath.op(previousChildren, firstChildPath, path);
    }

    @Override
    public Path getPath() {
        // Reset first, so a hidden merger returns an empty path and results do not pile up across
        // calls.
        resultPath.reset();
        if (mergePaths.isHidden()) {
            return resultPath;
        }
        switch (mergePaths.getMode()) {
            case MERGE:
                mergeChildren();
                break;
            case ADD:
                combine(Path.Op.UNION);
                break;
            case SUBTRACT:
                combine(Path.Op.REVERSE_DIFFERENCE);
                break;
            case INTERSECT:
                combine(Path.Op.INTERSECT);
                break;
            case EXCLUDE_INTERSECTIONS:
                combine(Path.Op.XOR);
        }
        return resultPath;
    }

    @Override
    public void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter) {
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setContents(contentsBefore, contentsAfter);
        }
    }

    @Override
    public void absorbPrecedingContents(ListIterator<AnimatableContent> iterator) {
        // Rewinds past this merger, then moves every earlier PathProvider into children and
        // removes it from the list. With [A, B, this] the children become [B, A], so
        // children.get(0) is the nearest preceding path.
        while (iterator.hasPrevious() && iterator.previous() != this) {
            // Do nothing.
        }
        while (iterator.hasPrevious()) {
            AnimatableContent content = iterator.previous();
            if (content instanceof PathProvider) {
                this.children.add((PathProvider) content);
                iterator.remove();
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }
}
