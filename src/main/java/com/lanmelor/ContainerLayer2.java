/*
 * Layer that draws its model's shapes through one content group wrapped in a container. Drawing,
 * bounds and key-path lookup are all passed on to that group.
 */
package com.lanmelor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class ContainerLayer2 extends BaseLayer {
    public final ContentGroup3 contentGroup;

    public ContainerLayer2(LottieDrawable lottieDrawable, DrawLayer layerModel) {
        super(lottieDrawable, layerModel);

        // The group is named "__container" so key-path resolution can recognise it and leave that
        // name out of resolved paths.
        ShapeGroup3 containerGroup = new ShapeGroup3("__container", layerModel.shapes, false);
        contentGroup = new ContentGroup3(lottieDrawable, this, containerGroup);
        // Linked with empty before and after lists, since the container has no sibling contents.
        contentGroup.link(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void resolveKeyPath(KeyPath2 keyPath, int depth, List<KeyPath2> accumulator,
                               KeyPath2 currentPartialKeyPath) {
        ContentGroup3 group = contentGroup;
        if (keyPath.matches(group.name, depth)) {
            // The container name is skipped: a key path still matches through it, but it is
            // neither added to the partial path nor reported as a result.
            if (!"__container".equals(group.name)) {
                currentPartialKeyPath = currentPartialKeyPath.addKey(group.name);
                if (keyPath.fullyResolvesTo(group.name, depth)) {
                    accumulator.add(currentPartialKeyPath.resolve(group));
                }
            }
            if (keyPath.propagateToChildren(group.name, depth)) {
                // Children are searched at the depth advanced past this group's name, and only
                // DrawingContent children take part in the search.
                int newDepth = keyPath.incrementDepthBy(group.name, depth) + depth;
                for (int i = 0; i < group.contents.size(); i++) {
                    NamedNode content = group.contents.get(i);
                    if (content instanceof DrawingContent) {
                        ((DrawingContent) content).resolveKeyPath(keyPath, newDepth, accumulator, currentPartialKeyPath);
                    }
                }
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // super.getBounds runs first. The group's bounds are then added using the inherited
        // boundsMatrix rather than parentMatrix.
        contentGroup.drawBounds(outBounds, boundsMatrix, applyParents);
    }
}
