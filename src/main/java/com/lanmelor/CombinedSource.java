package com.lanmelor;

import java.util.List;

/**
 * A keyframe animation whose values have the same type as its keyframes.
 */
public abstract class CombinedSource<T> extends BaseKeyframeAnimation3<T, T> {
  public CombinedSource(List<? extends Keyframe6<T>> keyframes) {
    super(keyframes);
  }
}
