package com.lanmelor;

import java.util.List;

public class ShapeDataKeyframeAnimation extends KeyframeList<ColorStops, ColorStops> {
	public ShapeDataKeyframeAnimation(List<Keyframe6<ColorStops>> keyframes) {
		super(keyframes);
	}

	@Override
	public BaseKeyframeAnimation3<ColorStops, ColorStops> createAnimator() {
		return new ArrayEvaluator(keyframes);
	}
}
