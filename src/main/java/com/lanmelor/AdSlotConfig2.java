/*
 * Holds one color keyframe value and four float keyframe animations. All five are assigned once in
 * the constructor and exposed both as public final fields and through matching getters.
 */
package com.lanmelor;

public class AdSlotConfig2 {
  public final ColorKeyframesValue header;
  public final FloatKeyframeAnimation3 first, second, third;
  public final FloatKeyframeAnimation3 fourth;

  /**
   * No argument is checked, so any of the five may be null, and its getter then returns null.
   */
  public AdSlotConfig2(ColorKeyframesValue header,
      FloatKeyframeAnimation3 first,
      FloatKeyframeAnimation3 second,
      FloatKeyframeAnimation3 third,
      FloatKeyframeAnimation3 fourth) {
    this.header = header;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  public FloatKeyframeAnimation3 getFirst() {
    return first;
  }

  public FloatKeyframeAnimation3 getFourth() {
    return fourth;
  }

  public ColorKeyframesValue getHeader() {
    return header;
  }

  public FloatKeyframeAnimation3 getSecond() {
    return second;
  }

  public FloatKeyframeAnimation3 getThird() {
    return third;
  }
}
