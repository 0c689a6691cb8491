/*
 * Base for animatable values backed by a keyframe list. The list passed in is stored and returned
 * as is, so later changes to it show through getKeyframes, isStatic and toString.
 */
package com.lanmelor;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the list by reference. isStatic is true for no keyframes, or for one static keyframe.
 */
public abstract class AbstractKeyframes<T, K> implements AnimatableValue<T, K> {
    public final List<Keyframe4<T>> keyframes;

    @Override public List<Keyframe4<T>> getKeyframes() {
      return keyframes;
    }

    @Override public boolean isStatic() {
      return keyframes.isEmpty()
          || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    public AbstractKeyframes(List<Keyframe4<T>> list) {
      this.keyframes = list;
    }

    @Override public String toString() {
      StringBuilder sb = new StringBuilder();
      // With no keyframes the result is the empty string; otherwise it is "values=" followed by
      // the array text of every keyframe.
      if (!keyframes.isEmpty()) {
        sb.append("values=");
        sb.append(Arrays.toString(keyframes.toArray()));
      }
      return sb.toString();
    }
  }
