package com.lanmelor;

import java.util.List;

/**
 * A keyframe animation whose values have the same type as its keyframes.
 */
public abstract class CombinedSource<T> extends KeyframeAnimation<T, T> {
  public CombinedSource(List<? extends Keyframe2<T>> keyframes) {
    super(keyframes);
  }
}
