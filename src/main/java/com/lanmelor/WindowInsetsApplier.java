/*
 * Forwards window insets that reach a view to an androidx OnApplyWindowInsetsListener and returns
 * the delegate's result as platform insets. Below API 30, the raw insets first go through
 * ActivityTracker.dispatchInsets. Changed insets then end with
 * ContentDispatcher.requestApplyInsets on the view.
 */
package com.lanmelor;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import support.ui.core.view.ActivityTracker;

/** A listener to apply {@link WindowInsets} to a view. */
public final class WindowInsetsApplier implements View.OnApplyWindowInsetsListener {


  public final View view;

  public final OnApplyWindowInsetsListener delegate;

  public WindowInsetsCompat lastInsets;

  public WindowInsetsApplier(View view, OnApplyWindowInsetsListener delegate) {
    this.view = view;
    this.delegate = delegate;

    lastInsets = null;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
    WindowInsetsCompat initialPadding = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view);

    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

      // this.view is the view given at construction, which may differ from the view argument that
      // the delegate and requestApplyInsets receive.
      ActivityTracker.dispatchInsets(windowInsets, this.view);

      // Insets equal to the last ones go to the delegate without requesting another pass.
      if (initialPadding.equals(lastInsets)) {
        return delegate.onApplyWindowInsets(view, initialPadding).toWindowInsets();
      }
    }
    // Stored on every API level, though only the pre-30 branch compares against it.
    lastInsets = initialPadding;
    WindowInsetsCompat sourceWindowInsetsCompat =
        delegate.onApplyWindowInsets(view, initialPadding);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return sourceWindowInsetsCompat.toWindowInsets();
    } else {
      ContentDispatcher.requestApplyInsets(view);
      return sourceWindowInsetsCompat.toWindowInsets();
    }
  }
}
