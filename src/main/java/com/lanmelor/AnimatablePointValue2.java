package com.lanmelor;

/** Written from its callers. */

public class AnimatablePointValue2<T, U> {
}
