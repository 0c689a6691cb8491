/*
 * Applies the mapped animated value to a view's horizontal scale.
 */
package com.lanmelor;

import android.view.View;

public class ScaleXProperty extends FloatProperty {

				@Override
				public void setValue(View v, float value) {
					v.setScaleX(mapValue(value));
				}
	}
