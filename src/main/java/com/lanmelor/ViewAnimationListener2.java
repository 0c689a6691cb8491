/*
 * Tracks one animation of an AnimatedView. onClick resets the owner's start value to 0 and clears
 * cancelled, and onShow sets cancelled. onHide then does nothing if cancelled is set; otherwise it
 * clears the owner's running animation and applies targetValue.
 */
package com.lanmelor;

import android.view.View;

import ui.widget.view.anim.AnimatedView;

public class ViewAnimationListener2 implements ViewActionListener {

	public boolean cancelled;
	public final AnimatedView owner;
	public int targetValue;

	public ViewAnimationListener2(AnimatedView ownView) {
		owner = ownView;
		cancelled = false;
	}

	@Override
	public void onShow(View view) {
		cancelled = true;
	}

	@Override
	public void onHide(View view) {
		if (cancelled) {
			return;
		}
		owner.runningAnimation = null;
		AnimatedView.setTargetValue(owner, targetValue);
	}

	@Override
	public void onClick(View view) {
		AnimatedView.setStartValue(owner, 0);
		cancelled = false;
	}

}
