/*
 * Pairs a layer with an empty ShapeGroup4 built around a group named "__container", whose bounds
 * and drawing follow the superclass's own. Two lookups fall back to the parent layer when the
 * superclass returns null.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;

public class ContainerLottieLayer extends com.bytedance.adsdk.lottie.ox.ox.b {
    public final com.bytedance.adsdk.lottie.ox.ox.a parentLayer;
    public final ShapeGroup4 containerLayer;

    public ContainerLottieLayer(AnimationComposition lottieFrameList, com.bytedance.adsdk.lottie.ox.ox.s layerModel, com.bytedance.adsdk.lottie.ox.ox.a parentLayer, com.bytedance.adsdk.lottie.a composition) {
        super(lottieFrameList, layerModel);
        this.parentLayer = parentLayer;
        ShapeGroup shapeGroup = new ShapeGroup(
                "__container", layerModel.PfFYjĢPfFYjИĢ(), false);
        containerLayer = new ShapeGroup4(lottieFrameList, this, shapeGroup, composition);
        // With both content lists empty, the container starts with no shapes.
        containerLayer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void BfwkOQĀBfwkOQबĀ(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.BfwkOQĀBfwkOQबĀ(outBounds, parentMatrix, applyParents);
        // The container receives the inherited tiapRėtiapRೞė field as its matrix, not
        // parentMatrix.
        containerLayer.getBounds(outBounds, tiapRėtiapRೞė, applyParents);
    }

    @Override
    public void PMOieYĊPMOieY̗Ċ(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        super.PMOieYĊPMOieY̗Ċ(canvas, parentMatrix, parentAlpha);
        containerLayer.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public LottieLayer RrEL3ĵRrEL3ݶĵ() {
        LottieLayer gd = super.RrEL3ĵRrEL3ݶĵ();
        if (gd != null) {
            return gd;
        }

        // Only a null from the superclass reaches parentLayer, so this layer's own value always
        // takes precedence over its parent's.
        return parentLayer.RrEL3ĵRrEL3ݶĵ();
    }

    @Override
    public AdSlotConfig2 l2jF0Ĵl2jF0ຝĴ() {
        AdSlotConfig2 intent = super.l2jF0Ĵl2jF0ຝĴ();
        if (intent != null) {
            return intent;
        }

        return parentLayer.l2jF0Ĵl2jF0ຝĴ();
    }
}
