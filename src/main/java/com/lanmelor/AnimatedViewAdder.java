/*
 * Runs as a task that puts a toast view into a container and starts its entrance animation,
 * replacing what an earlier run left there. Successive runs share ToastUtils3 statics: toastLayout
 * holds the optional full-size backdrop and toastViewRef weakly holds the last toast, and each is
 * detached before a new one is added. It stops early when its Context is a finishing Activity.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import vendor.core.sdk.ui.common.toast.ToastHelper;

/**
 * Adds the toast view to its container with entrance animation.
 */
public final class AnimatedViewAdder implements Runnable {
  public final View container;
  public final Context context;
  public final View view;
  public final FrameLayout.LayoutParams layoutParams;
  public final Animation animation;

  public AnimatedViewAdder(
      View container,
      Context context,
      View view,
      FrameLayout.LayoutParams layoutParams,
      Animation animation) {
    this.container = container;
    this.context = context;
    this.view = view;
    this.layoutParams = layoutParams;
    this.animation = animation;
  }

  @Override
  public void run() {

    // With keepOnScreen set, a backdrop goes under the toast; the old backdrop is detached first
    // so repeated runs do not stack them.
    if (ToastUtils3.keepOnScreen && container != null) {
        // 移除旧的布局
        if (ToastUtils3.toastLayout != null
            && ToastUtils3.toastLayout.getParent() instanceof ViewGroup) {
          ((ViewGroup) ToastUtils3.toastLayout.getParent())
              .removeView(ToastUtils3.toastLayout);
        }

        // 如果Context已被销毁，不再添加
        if (context instanceof Activity) {
          Activity activity = (Activity) context;
          if (activity.isFinishing()) {
            return;
          }
        }

        FrameLayout toastContainer = new FrameLayout(context);
        // Being clickable, the backdrop consumes touches in its area so they do not reach views
        // beneath it.
        toastContainer.setClickable(true);
        FrameLayout.LayoutParams toastContainerParams =
            new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        toastContainerParams.topMargin = ToastHelper.getTopMargin(context);
        if (container instanceof ViewGroup) {
          ((ViewGroup) container).addView(toastContainer, toastContainerParams);
          ToastUtils3.toastLayout = toastContainer;
        }
      }
      

      if (ToastUtils3.toastViewRef != null) {
        View oldToastView = ToastUtils3.toastViewRef.get();
        if (oldToastView != null && oldToastView.getParent() instanceof ViewGroup) {
          ((ViewGroup) oldToastView.getParent()).removeView(oldToastView);
        }
      }

      // 添加前检查Context是否有效
      if (context instanceof Activity && ((Activity) context).isFinishing()) {
        return; // 安全退出
      }

      // 添加Toast并播放动画
      ((ViewGroup) container).addView(view, layoutParams);
      // The toast is added after the backdrop, so it is drawn above it; the cast above needs the
      // container to be a ViewGroup.
      view.startAnimation(animation);
      // The weak reference lets the next run remove this view without keeping it, and its context,
      // from being collected.
      ToastUtils3.toastViewRef = new WeakReference<>(view);
  }
}
