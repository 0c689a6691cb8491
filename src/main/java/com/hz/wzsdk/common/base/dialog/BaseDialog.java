/*
 * Base dialog that passes its lifecycle events to registered OnDialogListener callbacks and offers
 * helpers for window size, gravity and system-bar styling. show and dismiss notify listeners after
 * the superclass call. The back key notifies onCancel before the default handling runs. Regaining
 * focus notifies onResume only while the attached flag, kept by the attach and detach callbacks,
 * is true. The sizing helpers all go through setWindowLayout, and a style stored by
 * setAnimationStyle is applied to the window in onStop.
 */
package com.hz.wzsdk.common.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.hz.wzsdk.common.R;
import com.lanmelor.BaseDialog2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BaseDialog extends BaseDialog2 {

  public Context context;
  /**
   * Keyed by the listener's hashCode, so adding the same listener twice keeps one entry, and a
   * different listener with an equal hash code replaces the earlier one. Iterating a
   * ConcurrentHashMap does not throw if a callback adds a listener during dispatch.
   */
  public ConcurrentHashMap<Integer, OnDialogListener> listeners = new ConcurrentHashMap<>();

  public int windowAnimations;
  /**
   * True between onAttachedToWindow and onDetachedFromWindow; gates the onResume dispatch in
   * onWindowFocusChanged.
   */
  public boolean attached;
  /**
   * Last width fraction passed to setWindowLayout, stored even when the window turns out to be
   * null.
   */
  public double widthRatio;

  public BaseDialog(Context context) {
    super(context, R.style.dialog_style);
    this.context = context;

    Window window = getWindow();
    // Only this constructor sets the 0.75 dim; the themed constructor does not touch it.
    window.setDimAmount(0.75F);
  }

  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
  }

  /**
   * Lets content draw under the status bar and makes the bar transparent; isTextBlack adds the
   * light-status-bar flag so the icons are drawn dark. The translucent flag must be cleared and
   * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added for setStatusBarColor to take effect.
   */
  public static void applyStatusBarStyle(Window window, boolean isTextBlack) {
    window.getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    if (isTextBlack) {
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    } else {
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);
  }

  public boolean isActivityAlive() {
    boolean alive = false;
    // Any context that is not an Activity yields false, as does an activity that is finishing or
    // destroyed.
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      alive = !activity.isDestroyed()
          && !activity.isFinishing();
    }
    return alive;
  }

  public void applyImmersiveStyle(Window window) {
    // Hides the status and navigation bars and lays the content out beneath them; a swipe from the
    // edge brings the bars back.
    int uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE |
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
        View.SYSTEM_UI_FLAG_FULLSCREEN |
        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    window.getDecorView().setSystemUiVisibility(uiFlags);
  }

  /**
   * Makes the window fill the screen in both directions and anchors it to the bottom.
   */
  public final void setFullWidthBottom() {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
    getWindow().setAttributes(lp);
    getWindow().setGravity(Gravity.BOTTOM);
  }

  public void setupWindowStyle() {
    applyStatusBarStyle(getWindow(), true);
    setFullWidthBottom();
  }

  @Override
  public void dismiss() {
    super.dismiss();

    // Listeners hear onDismiss only after the superclass dismiss has run.
    Set<Entry<Integer, OnDialogListener>> entrySet = listeners.entrySet();
    for (Entry<Integer, OnDialogListener> entry : entrySet) {
      OnDialogListener value = entry.getValue();
      value.onDismiss();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    attached = false;
  }

  @Override
  public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Set<Entry<Integer, OnDialogListener>> entrySet = listeners.entrySet();
      for (Entry<Integer, OnDialogListener> entry : entrySet) {
        OnDialogListener value = entry.getValue();
        // Listeners are told of the cancel, and the key still reaches super afterwards, so the
        // default back handling also runs.
        value.onCancel();
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Zero means setAnimationStyle was never given a style, so the window keeps its current
    // animations.
    if (windowAnimations != 0) {
      getWindow().setWindowAnimations(windowAnimations);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Focus changes before attachment or after detachment are ignored, and losing focus never
    // notifies.
    if (attached) {
      if (hasFocus) {
        Set<Entry<Integer, OnDialogListener>> entrySet = listeners.entrySet();
        for (Entry<Integer, OnDialogListener> entry : entrySet) {
          OnDialogListener value = entry.getValue();
          value.onResume();
        }
      }
    }
  }

  @Override
  public void setContentView(@NonNull View view) {
    super.setContentView(view);
  }

  @Override
  public void show() {
    super.show();

    Set<Entry<Integer, OnDialogListener>> entrySet = listeners.entrySet();
    for (Entry<Integer, OnDialogListener> entry : entrySet) {
      OnDialogListener value = entry.getValue();
      value.onShow();
    }
  }

  public void setWindowLayout(int gravity, double width, int height, int x) {
    widthRatio = width;
    Window window = getWindow();
    if (window == null) {
      return;
    }
    window.setGravity(gravity);
    WindowManager.LayoutParams attr = window.getAttributes();
    DisplayMetrics dm = context.getResources().getDisplayMetrics();
    // Width is a fraction of the screen width, truncated to an int: 0.8 on a 1080-pixel-wide
    // display gives 864.
    attr.width = (int) (dm.widthPixels * width);
    // height is applied as given, in pixels or as a LayoutParams constant such as wrap_content
    attr.height = height;
    // Only a positive x is applied; 0 or a negative value leaves the window's current x offset.
    if (x > 0) {
      attr.x = x;
    }
    window.setAttributes(attr);
  }

  public void setWidthCentered(double width) {
    setWindowLayout(Gravity.CENTER, width, WindowManager.LayoutParams.WRAP_CONTENT, 0);
  }

  public void setGravityWidth(int gravity, double width) {
    setWindowLayout(gravity, width, WindowManager.LayoutParams.WRAP_CONTENT, 0);
  }

  public void setWidthAndHeight(double width, int height) {
    setWindowLayout(Gravity.CENTER, width, height, 0);
  }

  public void setGravityWidthAndX(int gravity, double width, int x) {
    setWindowLayout(gravity, width, WindowManager.LayoutParams.WRAP_CONTENT, x);
  }

  public void addOnDialogListener(OnDialogListener listener) {
    if (listener == null) {
      return;
    }
    listeners.put(listener.hashCode(), listener);
  }

  public void setAnimationStyle(int windowAnimations) {
    this.windowAnimations = windowAnimations;
  }

  public interface OnDialogListener {

    void onCancel();

    void onDismiss();

    void onResume();

    void onShow();
  }

  /**
   * Source-retained marker annotations whose use is limited to the library group.
   */
  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public @interface DialogGravity {}

  @Retention(RetentionPolicy.SOURCE)
  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public @interface DialogWidth {}
}
