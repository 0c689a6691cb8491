/*
 * Moves the view vertically to the interpolator's value at the given progress.
 */
package com.lanmelor;

import android.view.View;

public class TranslationYAnimator extends AnimationBase {
	
	@Override
	public void applyTo(View targetView, float percent) {
		float y = (float) interpolator.valueAt(percent, 0);
		targetView.setTranslationY(y);
	}
	
}
