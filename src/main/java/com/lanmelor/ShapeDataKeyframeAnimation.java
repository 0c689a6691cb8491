/*
 * Keyframe list for ColorStops; each createAnimation call returns a new ArrayEvaluator over the
 * same keyframes list.
 */
package com.lanmelor;

import java.util.List;

public class ShapeDataKeyframeAnimation extends KeyframeList<ColorStops, ColorStops> {
	public ShapeDataKeyframeAnimation(List<Keyframe2<ColorStops>> keyframes) {
		super(keyframes);
	}

	@Override
	public KeyframeAnimation<ColorStops, ColorStops> createAnimation() {
		return new ArrayEvaluator(keyframes);
	}
}
