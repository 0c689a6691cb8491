package com.lanmelor;

public class AdSlotConfig2 {
  public final SlotHeader header;
  public final FloatKeyframeAnimation3 first, second, third;
  public final FloatKeyframeAnimation3 fourth;

  public AdSlotConfig2(SlotHeader header,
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

  public SlotHeader getHeader() {
    return header;
  }

  public FloatKeyframeAnimation3 getSecond() {
    return second;
  }

  public FloatKeyframeAnimation3 getThird() {
    return third;
  }
}
