package com.lanmelor;

import android.view.View;

/**
 * The view's horizontal scale receives the curve's value at value, not the raw value.
 */
public class ScaleXProperty extends AnimationBase {

				@Override
				public void applyTo(View v, float value) {
					v.setScaleX(get(value));
				}
	}
