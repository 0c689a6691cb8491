/*
 * Stores the keyframes of an animatable value, either one keyframe wrapping a fixed value or a
 * supplied list. It reports the value as static when there is nothing to interpolate.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class KeyframeList<V, O> implements AnimatablePointValue2<V, O> {
  public final List<Keyframe2<V>> keyframes;

  public KeyframeList(V value) {
    // singletonList is immutable, so a list built from a single value can't grow later.
    this.keyframes = Collections.singletonList(new Keyframe2<>(value));
  }

  public KeyframeList(List<Keyframe2<V>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public List<Keyframe2<V>> getKeyframes() {
    return keyframes;
  }

  @Override
  public boolean isStatic() {
    // Static when the list is empty or its only keyframe is static; two or more keyframes always
    // count as animated.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // An empty list prints as an empty string rather than "values=[]".
    if (!keyframes.isEmpty()) {
      sb.append("values=");
      sb.append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
