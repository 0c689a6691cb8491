/*
 * Layer that owns one ContentGroup, built at construction from a ShapeGroup2 named "__container",
 * and hands bounds, drawing and property-change calls to it. The group is given two empty content
 * lists when it is created. Drawing goes only to the group.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.airbnb.lottie.model.layer.Layer;

import java.util.Collections;
import java.util.List;

public class ContainerLayer extends com.airbnb.lottie.model.layer.a {

    public final ContentGroup compositionLayer;

    public ContainerLayer(AnimationComposition LottieDrawable, Layer layerModel) {
        super(LottieDrawable, layerModel);

        ShapeGroup2 rectangleShapGroup = new ShapeGroup2("__container", layerModel.m6p4xĒm6p4xాĒ(), false);
        compositionLayer = new ContentGroup(LottieDrawable, this, rectangleShapGroup);
        compositionLayer.setContents(Collections.<ImageBlock>emptyList(), Collections.<ImageBlock>emptyList());
    }

    @Override
    public void fjJQ4lĄfjJQ4lৌĄ(RectF outBounds, Matrix boundsMatrix,
                                       boolean applyParents) {
        // The base class fills outBounds first. The group then reports its bounds using the
        // inherited field tZBK9ĕtZBK9ฤĕ as its matrix.
        super.fjJQ4lĄfjJQ4lৌĄ(outBounds, boundsMatrix, applyParents);
        compositionLayer.getBounds(outBounds, tZBK9ĕtZBK9ฤĕ, applyParents);
    }

    @Override
    public void PJkMGğPJkMGݛğ(@NonNull Canvas canvas, Matrix serializedGroundMatrix, int parentAlpha) {
        // Only the group is drawn; the base implementation is not called here.
        compositionLayer.draw(canvas, serializedGroundMatrix, parentAlpha);
    }

    @Override
    public void apIObıapIObݛı(Node property, int frame, List<Node> layerDelegates,
                                      Node parentDelegate) {
        // Property changes go to the group with the same frame, delegate list and parent delegate.
        compositionLayer.onItemChanged(property, frame, layerDelegates, parentDelegate);
    }
}
