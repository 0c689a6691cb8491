/*
 * Groups the drawable parts of a Lottie-style shape group and applies one optional transform to
 * all of them. The constructor turns the group's models into content nodes, keeps the first
 * transform model as a MatrixSource that calls onValueChanged on change, and lets each
 * PathModifier take in the contents. draw, drawBounds and getPath walk the contents from last to
 * first. link passes each child its onward and earlier siblings, and resolveKeyPath matches key
 * paths by name and hands them down to the children. The matrix, path and bounds fields are
 * scratch objects that these methods overwrite on every call.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ContentGroup3 implements CanvasDrawer, PathProvider2, ContentGroupContainer, DrawingContent {

    /**
     * Shared working matrix: draw, drawBounds and getPath each overwrite it, so its value only
     * holds during one of these calls.
     */
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF bounds = new RectF();

    public final List<NamedNode> contents;
    public final LottieDrawable lottieDrawable;
    public final String name;
    public final boolean hidden;
    /**
     * Built lazily by getPathContents and then kept; later changes to contents do not reach it.
     */
    public List<PathProvider2> pathContents;
    /**
     * Null when the shape group has no transform model; every method then uses the parent matrix
     * as it is and full opacity.
     */
    public MatrixSource transform;

    public ContentGroup3(LottieDrawable lottieDrawable, BaseLayer layer, ShapeGroup3 shapeGroup) {
        this(lottieDrawable, layer, shapeGroup.name, shapeGroup.hidden,
                createContents(lottieDrawable, layer, shapeGroup.contents),
                findTransform(shapeGroup.contents));
    }

    /**
     * Converts each model to a content node in order; models whose toContent returns null are left
     * out, so the list can be shorter than the model list.
     */
    private static List<NamedNode> createContents(
            LottieDrawable lottieDrawable, BaseLayer layer, List<ContentModel> items) {
        List<NamedNode> contents = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            NamedNode newContent = items.get(i).toContent(lottieDrawable, layer);
            if (newContent != null) {
                contents.add(newContent);
            }
        }
        return contents;
    }

    /**
     * Only the first AnimatableTransformModel is used; any later one is ignored, and null is
     * returned when there is none.
     */
    private static AnimatableTransformModel findTransform(List<ContentModel> contents) {
        for (int i = 0; i < contents.size(); i++) {
            ContentModel content = contents.get(i);
            if (content instanceof AnimatableTransformModel) {
                return (AnimatableTransformModel) content;
            }
        }
        return null;
    }

    public ContentGroup3(LottieDrawable lottieDrawable, BaseLayer layer, String name, boolean hidden,
                         List<NamedNode> contents, AnimatableTransformModel transformModel) {
        this.name = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contents;

        if (transformModel != null) {
            transform = new MatrixSource(transformModel);
            transform.setLayer(layer);
            transform.addListener(this);
        }

        List<PathModifier> pathModifiers = new ArrayList<>();
        // Collects modifiers from last to first; the next loop walks this list backward, so
        // absorbContents is called in the order the modifiers appear in contents.
        for (int i = contents.size() - 1; i >= 0; i--) {
            NamedNode content = contents.get(i);
            if (content instanceof PathModifier) {
                pathModifiers.add((PathModifier) content);
            }
        }
        for (int i = pathModifiers.size() - 1; i >= 0; i--) {
            // Each call gets a new iterator placed at the end of contents and reads
            // contents.size() again, so any change one modifier makes to contents is seen by the
            // next.
            pathModifiers.get(i).absorbContents(contents.listIterator(contents.size()));
        }
    }

    /**
     * A hidden group draws nothing. Children draw from the last to the first with the combined
     * matrix and the scaled alpha.
     */
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());

            // A transform without an opacity animation counts as 100 percent.
            int opacity = transform.opacity == null ? 100 : transform.opacity.getValue();
            // Example: opacity 50 and parentAlpha 200 give 0.5 * 200 / 255 * 255 = 100, so the
            // alpha is simply scaled by the opacity percentage.
            parentAlpha = (int) (opacity / 100f * parentAlpha / 255f * 255f);
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof CanvasDrawer) {
                ((CanvasDrawer) content).draw(canvas, matrix, parentAlpha);
            }
        }
    }

    /**
     * Called by the transform listener registered in the constructor, so any transform change
     * redraws the drawable.
     */
    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /**
     * Walks the children from last to first. Each child gets onward plus the children after it,
     * and as exclusive the children before it. For contents [a, b, c] and onward [x], c gets ([x],
     * [a, b]), b gets ([x, c], [a]) and a gets ([x, c, b], []). The same replacements list object
     * is passed each time and grows after every call.
     */
    @Override
    public void link(List<NamedNode> onward, List<NamedNode> exclusive) {
        List<NamedNode> replacements = new ArrayList<>(onward.size() + contents.size());
        replacements.addAll(onward);
        for (int i = contents.size() - 1; i >= 0; i--) {
            NamedNode content = contents.get(i);
            content.link(replacements, contents.subList(0, i));
            replacements.add(content);
        }
    }

    /**
     * outBounds is not cleared here; each drawing child's bounds are added into whatever rectangle
     * the caller passes in.
     */
    @Override
    public void drawBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        matrix.set(parentMatrix);
        if (transform != null) {
            matrix.preConcat(transform.getMatrix());
        }

        // Starts as an empty rectangle; RectF.union ignores an empty rectangle, so a child that
        // leaves bounds empty does not enlarge outBounds.
        bounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            NamedNode content = contents.get(i);
            if (content instanceof CanvasDrawer) {
                ((CanvasDrawer) content).drawBounds(bounds, matrix, applyParents);
                outBounds.union(bounds);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Unlike draw, the path uses only this group's own transform and no parent matrix. A hidden
     * group returns the empty, freshly reset path.
     */
    @Override
    public Path getPath() {
        matrix.reset();
        if (transform != null) {
            matrix.set(transform.getMatrix());
        }
        path.reset();

        if (hidden) {
            return path;
        }

        for (int i = contents.size() - 1; i >= 0; i--) {
            NamedNode content = contents.get(i);
            if (content instanceof PathProvider2) {
                // Each child path is copied into the shared path through the group transform; the
                // returned Path is this field and is reset on the next call.
                path.addPath(((PathProvider2) content).getPath(), matrix);
            }
        }
        return path;
    }

    /**
     * Callbacks go only to the transform; with no transform the call is ignored.
     */
    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        if (transform != null) {
            transform.applyValueCallback(property, callback);
        }
    }

    /**
     * Returns when the name does not match at this depth. Otherwise the name is added to the
     * partial path, except for "__container", and the group is recorded when the key path fully
     * resolves here. Matching then goes on into the children that are DrawingContent, in list
     * order, at the depth given by incrementDepthBy.
     */
    @Override public void resolveKeyPath(KeyPath2 keyPath, int depth, List<KeyPath2> accumulator,
                                         KeyPath2 currentPartialKeyPath) {
        if (!keyPath.matches(name, depth)) {
            return;
        }

        // "__container" is not added to the partial key path
        if (!"__container".equals(name)) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(name);

            if (keyPath.fullyResolvesTo(name, depth)) {
                accumulator.add(currentPartialKeyPath.resolve(this));
            }
        }

        if (keyPath.propagateToChildren(name, depth)) {
            int newDepth = depth + keyPath.incrementDepthBy(name, depth);
            for (int i = 0; i < contents.size(); i++) {
                NamedNode content = contents.get(i);
                if (content instanceof DrawingContent) {
                    ((DrawingContent) content)
                            .resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                }
            }
        }
    }

    public List<PathProvider2> getPathContents() {
        if (pathContents == null) {
            pathContents = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                NamedNode content = contents.get(i);
                if (content instanceof PathProvider2) {
                    pathContents.add((PathProvider2) content);
                }
            }
        }
        return pathContents;
    }
}
