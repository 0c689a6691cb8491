/*
 * Animation cancel handler for a fragment: it stops and detaches any animation view, then clears
 * the fragment's animation listener even when no view was set.
 */
package com.lanmelor;

import android.view.View;

public final class CancelAnimationListener implements AnimationListener {

  public final BaseFragment2 fragment;

  public CancelAnimationListener(BaseFragment2 fragment) {
    this.fragment = fragment;
  }
  @Override
    public void onCancel() {
        if (fragment.getAnimationView() != null) {
            View animationView = fragment.getAnimationView();
            fragment.setAnimationView(null);
            animationView.clearAnimation();
        }
        fragment.setAnimationListener(null);
    }
}
