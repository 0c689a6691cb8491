/*
 * Models an ellipse shape and, in a second role, draws it as animated path content. The
 * parser-side constructor stores the name, position, size, hidden and reversed values, and
 * createLayer wraps that model in an EllipseContent. The drawing constructor builds size and
 * position animations from a ShapeContentSpec, registers them with the canvas and listens to them.
 * Any change to those animations marks the cached path stale and invalidates the context. getPath
 * then rebuilds the ellipse from the current values, moves it to the position and applies the trim
 * group picked up in setContents.
 */
package com.lanmelor;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

import animation.trim.TrimPathType;

public class ShapeContent implements ListItem2, Updatable, CompositeSource, LayerFactory {
  /**
   * The same Path is reused for every rebuild, and reset clears it, so callers holding it see it
   * change.
   */
  public final Path path = new Path();
  public final AnimationContext animationContext;
  public final String name;
  public final ValueCallback2<?, PointF> sizeAnimation;
  public final ValueCallback2<?, PointF> positionAnimation;
  public final ShapeContentSpec shapeData;

  /**
   * Set by setContents to a simultaneous trim group found before this shape; it stays null if none
   * is found.
   */
  public AnimationGroup trimPath;
  /**
   * Cache flag: getPath rebuilds only when this is false, and onValueChanged clears it.
   */
  public boolean isPathValid;

  // Shape description made by the parser: fixed once constructed.
  public AnimatablePointValue2<PointF, PointF> position;
  public AnimatableSizeValue fill;
  public boolean hidden;
  public boolean reversed;

  /**
   * A parsed ellipse shape; it has no animations until createLayer makes its content.
   */
  public ShapeContent(String name, AnimatablePointValue2<PointF, PointF> position, AnimatableSizeValue fill,
                      boolean hidden, boolean reversed) {
    this.name = name;
    // This model has no animations or context, so calling getPath or onValueChanged on it throws
    // NullPointerException.
    this.animationContext = null;
    this.sizeAnimation = null;
    this.positionAnimation = null;
    this.shapeData = null;
    this.position = position;
    this.fill = fill;
    this.hidden = hidden;
    this.reversed = reversed;
  }

  public ShapeContent(AnimationContext animationContext, BaseDrawable canvasSurface, ShapeContentSpec shapeData) {
    this.name = shapeData.name;
    this.animationContext = animationContext;
    this.sizeAnimation = shapeData.animation.createAnimation();
    this.positionAnimation = shapeData.position.createAnimation();
    this.shapeData = shapeData;

    // Registering both animations with the canvas, and this shape as their listener, makes each
    // animation change reach onValueChanged and so trigger a path rebuild.
    canvasSurface.animations.add(sizeAnimation);
    canvasSurface.animations.add(positionAnimation);

    sizeAnimation.listeners.add(this);
    positionAnimation.listeners.add(this);
  }

  @Override
  public void onValueChanged() {
    isPathValid = false;
    animationContext.invalidateSelf();
  }

  @Override
  public Path getPath() {
    if (isPathValid) {
      return path;
    }

    path.reset();

    PointF size = sizeAnimation.getValue();
    float halfWidth = size.x / 2;
    float halfHeight = size.y / 2;
    // 0.55228 is the usual cubic Bézier circle constant: each control point sits that fraction of
    // the half-axis away from the arc's end point. For a size of 100 by 60, halfWidth 50 and
    // halfHeight 30 give offsets of about 27.6 and 16.6.
    float magicNumber = 0.55228f;
    float xOffset = halfWidth * magicNumber;
    float yOffset = halfHeight * magicNumber;

    path.reset();
    // Both branches start at the top point (0, -halfHeight). The normal branch goes through right,
    // bottom and left, and the reversed one through left, bottom and right, so only the winding
    // direction differs. The flag is read from shapeData, not from this object's reversed field.
    if (shapeData.reversed) {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 - xOffset, -halfHeight, -halfWidth, 0 - yOffset, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 + yOffset, 0 - xOffset, halfHeight, 0, halfHeight);
      path.cubicTo(0 + xOffset, halfHeight, halfWidth, 0 + yOffset, halfWidth, 0);
      path.cubicTo(halfWidth, 0 - yOffset, 0 + xOffset, -halfHeight, 0, -halfHeight);
    } else {
      path.moveTo(0, -halfHeight);
      path.cubicTo(0 + xOffset, -halfHeight, halfWidth, 0 - yOffset, halfWidth, 0);
      path.cubicTo(halfWidth, 0 + yOffset, 0 + xOffset, halfHeight, 0, halfHeight);
      path.cubicTo(0 - xOffset, halfHeight, -halfWidth, 0 + yOffset, -halfWidth, 0);
      path.cubicTo(-halfWidth, 0 - yOffset, 0 - xOffset, -halfHeight, 0, -halfHeight);
    }

    // The ellipse is built around the origin and then moved so its centre lands on the animated
    // position.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();

    // Trimming runs last, on the positioned and closed path.
    PathTrimmer.applyTrim(path, trimPath);

    isPathValid = true;
    return path;
  }

  @Override
  public void setContents(
      List<TimelineNode> contentsBefore, List<TimelineNode> contentsAfter) {
    // If several simultaneous trim groups come before this shape, the last one found is kept as
    // trimPath, but the shape is added to the children of each of them.
    for (int i = 0; i < contentsBefore.size(); i++) {
      TimelineNode content = contentsBefore.get(i);
      if (content instanceof AnimationGroup) {
        AnimationGroup trimPath = (AnimationGroup) content;
        // Trim groups with any other merge mode are ignored.
        if (trimPath.mergeMode == TrimPathType.Simultaneously) {
          this.trimPath = trimPath;
          trimPath.children.add(this);
        }
      }
    }
  }

  @Override
  public void onNodeMoved(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    AdUtils.collectMatchingItems(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public <T> void addValueCallback(T property, AnimatableValue3<T> callback) {
    // Properties are matched by identity. POINT_B drives the size animation, POINT_D drives the
    // position animation, and any other property is ignored.
    if (property == AnimationConstants.POINT_B) {
      sizeAnimation.setValueCallback(callback);
    } else if (property == AnimationConstants.POINT_D) {
      positionAnimation.setValueCallback(callback);
    }
  }

  @Override
  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public AnimatablePointValue2<PointF, PointF> getPosition() {
    return position;
  }

  public boolean isReversed() {
    return reversed;
  }

  public AnimatableSizeValue getFill() {
    return fill;
  }

  @Override
  public AnimatableContent createLayer(AnimationComposition drawable, com.bytedance.adsdk.lottie.a composition,
                                       com.bytedance.adsdk.lottie.ox.ox.b layerModel) {
    // Each call builds a new EllipseContent from this parsed model.
    return new EllipseContent(drawable, layerModel, this);
  }
}
