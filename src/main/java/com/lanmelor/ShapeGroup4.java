/*
 * Animated group of shape contents. It builds child contents from shape models and takes an
 * optional transform whose updates invalidate the composition. It then draws, measures and builds
 * paths for the children in reverse list order under the group's matrix. layerMatrix is reused
 * scratch state, so draw, getBounds, getMatrix and getPath each overwrite it. When layer opacity
 * is required and several drawable children share a partial alpha, drawing goes through an
 * offscreen layer so that the alpha is applied once.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapeGroup4 implements KeyframeAnimation.AnimationListener, PathProvider, DrawableContent {

    public final String name;
    public final AnimationComposition composition;
    public final List<AnimatableContent> contents;
    public final boolean hidden;
    /**
     * Paint whose alpha carries the group opacity when drawing into the offscreen layer.
     */
    public final Paint layerPaint = new LayerPaint();
    public final RectF layerBounds = new RectF();
    public final Matrix layerMatrix = new Matrix();
    public final Path maskPath = new Path();
    public final RectF tempBounds = new RectF();
    /**
     * Built on the first getPathProviders call and then cached.
     */
    public List<PathProvider> pathProviders;
    /**
     * Null when the shape list holds no AnimatableTransform; no matrix or opacity is applied in
     * that case.
     */
    public AnimatableTransform2 transform;

    public ShapeGroup4(AnimationComposition composition, com.bytedance.adsdk.lottie.ox.ox.b layer, ShapeGroup shapeGroup,
                      com.bytedance.adsdk.lottie.a lottieComposition) {
        this(composition, layer, shapeGroup.getName(), shapeGroup.isHidden(),
                createContents(composition, lottieComposition, layer, shapeGroup.getShapes()),
                findAnimatableTransform(shapeGroup.getShapes())
        );
    }

    /**
     * Asks each shape model to create its content. Models that return null are dropped, so the
     * result keeps input order but can be shorter than the input.
     */
    public static List<AnimatableContent> createContents(
            AnimationComposition lottieDrawable, com.bytedance.adsdk.lottie.a composition, com.bytedance.adsdk.lottie.ox.ox.b layer, List<LayerFactory> shape) {
        List<AnimatableContent> contentsMap = new ArrayList<>(shape.size());
        for (int i = 0; i < shape.size(); i++) {
            AnimatableContent content = shape.get(i).createLayer(lottieDrawable, composition, layer);
            if (content != null) {
                contentsMap.add(content);
            }
        }
        return contentsMap;
    }

    /**
     * Returns the first AnimatableTransform among the models, or null if there is none; any later
     * ones are ignored.
     */
    public static AnimatableTransform findAnimatableTransform(List<LayerFactory> contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            LayerFactory contentModel = contentModels.get(i);
            if (contentModel instanceof AnimatableTransform) {
                return (AnimatableTransform) contentModel;
            }
        }
        return null;
    }

    public ShapeGroup4(AnimationComposition composition, com.bytedance.adsdk.lottie.ox.ox.b layer, String name, boolean hidden, List<AnimatableContent> contents, AnimatableTransform transform) {
        this.name = name;
        this.composition = composition;
        this.hidden = hidden;
        this.contents = contents;
        // The transform's animations are registered on the layer, and this group listens so that
        // each animation step calls onUpdate.
        if (transform != null) {
            this.transform = transform.createAnimation();
            this.transform.addAnimationsTo(layer);
            this.transform.addUpdateListener(this);
        }

        // ElementVisitor children are collected last to first and then visited by walking that
        // list backwards, so visits happen in the original list order. Each visitor gets an
        // iterator positioned at the end of contents.
        List<ElementVisitor> reversedContents = new ArrayList<>();
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimatableContent content = this.contents.get(i);
            if (content instanceof ElementVisitor) {
                reversedContents.add((ElementVisitor) content);
            }
        }
        for (int i = reversedContents.size() - 1; i >= 0; i--) {
            reversedContents.get(i).visit(contents.listIterator(contents.size()));
        }
    }

    @Override
    public void onUpdate() {
        // Any transform animation change invalidates the composition so it redraws.
        composition.invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }
        layerMatrix.set(parentMatrix);
        if (transform != null) {
            layerMatrix.preConcat(transform.getMatrix());
            int opacity = transform.opacity == null ? 100 : transform.opacity.getValue();
            // Scales alpha by the opacity percent, and a missing opacity animation counts as 100.
            // Example: parentAlpha 200 and opacity 50 give 200*0.5/255*255 = 100.
            parentAlpha = (int) ((parentAlpha * (opacity / 100f) / 255f) * 255);
        }

        // An offscreen layer is used only when the composition asks for layer opacity, there are
        // at least two drawable children and alpha is below 255. Otherwise each child draws with
        // parentAlpha directly.
        boolean isWithMask =
                composition.requiresLayerOpacity() && hasMultipleDrawableContents() && parentAlpha != 255;
        if (isWithMask){
            layerBounds.set(0, 0, 0, 0);
            // Bounds use the transformed matrix so the saved layer covers every child.
            getBounds(layerBounds, layerMatrix, true);
            layerPaint.setAlpha(parentAlpha);
            CurveKeyHasher.saveLayer(canvas, layerBounds, layerPaint);
        }

        if (isWithMask){
            // Inside the layer the children draw fully opaque, and the layer paint applies the
            // group alpha once on restore.
            parentAlpha = 255;
        }
        // Children draw from last to first, so earlier list entries end up on top.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).draw(canvas, layerMatrix, parentAlpha);
            }
        }

        if (isWithMask){
            // Uses the same condition as the saveLayer above, so save and restore stay paired.
            canvas.restore();
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        layerMatrix.set(parentMatrix);
        if (transform != null) {
            layerMatrix.preConcat(transform.getMatrix());
        }

        // tempBounds is cleared once and reused. Each drawable child's bounds are unioned into
        // outBounds, which is not reset here, so the caller's existing rect is extended.
        tempBounds.set(0, 0, 0, 0);
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimatableContent content = contents.get(i);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(tempBounds, layerMatrix, applyParents);
                outBounds.union(tempBounds);
            }
        }
    }

    /**
     * Stops counting at two, which is all draw needs to decide on an offscreen layer.
     */
    public final boolean hasMultipleDrawableContents() {
        int count = 0;
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i) instanceof DrawableContent) {
                count++;
                if (count >= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter) {
        // Walks the children last to first. Each child gets the outer contents plus its later
        // siblings as "before", and a subList view of its earlier siblings as "after". Example
        // with [A,B,C]: C gets outer+[] and [A,B], B gets outer+[C] and [A], A gets outer+[C,B]
        // and []. The same before list object is passed to every child and keeps growing.
        List<AnimatableContent> myContentsBefore = new ArrayList<>(contentsBefore.size() + contents.size());
        myContentsBefore.addAll(contentsBefore);
        for (int i = contents.size() - 1; i >= 0; i--) {
            AnimatableContent content = contents.get(i);
            content.setContents(myContentsBefore, contents.subList(0, i));
            myContentsBefore.add(content);
        }
    }

    public Matrix getMatrix() {
        if (transform != null) {
            return transform.getMatrix();
        }
        // Without a transform, the scratch matrix is reset to identity and returned. Callers get
        // the shared instance, which later draw or getBounds calls overwrite.
        layerMatrix.reset();
        return layerMatrix;
    }

    @Override
    public Path getPath() {
        // The path uses only the group's own transform, never a parent matrix.
        layerMatrix.reset();

        if (transform != null) {
            layerMatrix.set(transform.getMatrix());
        }

        maskPath.reset();

        // A hidden group yields an empty path, after the reset above.
        if (hidden) {
            return maskPath;
        }

        // Child paths are added last to first, each one mapped through the group matrix.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Object content = contents.get(i);
            if (content instanceof PathProvider) {
                maskPath.addPath(((PathProvider) content).getPath(), layerMatrix);
            }
        }
        return maskPath;
    }

    public List<PathProvider> getPathProviders() {
        if (pathProviders == null) {
            pathProviders = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                AnimatableContent content = contents.get(i);
                if (content instanceof PathProvider) {
                    pathProviders.add((PathProvider) content);
                }
            }
        }
        return pathProviders;
    }
}
