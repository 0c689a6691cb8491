/*
 * Supplies the path of one animated shape. The constructor creates the shape-data animation,
 * registers it with the layer, and listens to it, so every update invalidates the cached path and
 * asks the drawable to redraw. setContents hands ResultTransformer contents to the animation as
 * transforms. It also collects simultaneous path handlers into a painter chain that listens back
 * to this object. getPath rebuilds lazily and keeps the result until the next invalidation.
 */
package com.lanmelor;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of a shape with a single path.
 */
public class ShapeContent2 implements BaseKeyframeAnimation4.AnimationListener, PathProvider {
  public final String name;
  public final AnimationComposition drawable;
  public final ShapeKeyframeAnimation2 shapeContents;
  public final boolean hidden;

  public final Path path = new Path();
  public final PathPainterChain painterChain = new PathPainterChain();

  /**
   * Cache flag: true means path holds the current result; onUpdate and path handlers reset it
   * through invalidatePath.
   */
  public boolean pathValid;

  public ShapeContent2(
          AnimationComposition drawable, com.bytedance.adsdk.lottie.ox.ox.b layer, ShapePath shape) {
    name = shape.getName();
    hidden = shape.isHidden();
    this.drawable = drawable;
    shapeContents = shape.getShapeData().createAnimation();
    layer.PfFYjĢPfFYjИĢ(shapeContents);
    shapeContents.addValueCallback(this);
  }

  @Override public void onUpdate() {
    invalidatePath();
  }

  @Override public void setContents(List<AnimatableContent> contentsBefore, List<AnimatableContent> contentsAfter) {
    List<ResultTransformer> itemsToMerge = null;
    // Only the contents before this one are examined; contentsAfter is not used.
    for (int i = 0; i < contentsBefore.size(); i++) {
      AnimatableContent content = contentsBefore.get(i);
      PathHandler pathHandler;
      if (content instanceof PathHandler
          && (pathHandler = (PathHandler) content).getType()
              == com.bytedance.adsdk.lottie.ox.d.gh.dq.SIMULTANEOUSLY) {
        painterChain.add(pathHandler);
        pathHandler.setListener(this);
      } else if (content instanceof ResultTransformer) {
        if (itemsToMerge == null) {
          itemsToMerge = new ArrayList<>();
        }
        itemsToMerge.add((ResultTransformer) content);
      }
    }
    // itemsToMerge stays null when no ResultTransformer was found, and null is what the animation
    // then receives.
    shapeContents.setTransforms(itemsToMerge);
  }

  @Override public Path getPath() {
    if (pathValid) {
      return path;
    }
    // Reset first so that every return below hands back either an empty path or a fresh copy,
    // never stale geometry.
    path.reset();

    // A hidden shape yields an empty path that is cached as valid.
    if (hidden) {
      pathValid = true;
      return path;
    }

    Path path = shapeContents.transforms();
    // With no current path the empty path is returned, but pathValid stays false, so the next call
    // tries again.
    if (path == null) {
      return this.path;
    }
    this.path.set(path);
    // The copied geometry is forced to even-odd fill before the painter chain draws on it.
    this.path.setFillType(Path.FillType.EVEN_ODD);

    painterChain.draw(this.path);

    pathValid = true;
    return this.path;
  }

  public final void invalidatePath() {
    pathValid = false;
    // Besides clearing the cache, the drawable is asked to redraw so the new path is actually
    // used.
    drawable.invalidateSelf();
  }
}
