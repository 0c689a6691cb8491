/*
 * Builds custom toast views and shows them inside an activity's content area instead of as system
 * toasts. showToast builds a message toast with an optional icon and jump action.
 * showHighlightToast builds a fixed-size, centered toast with an image. Both fill an inflated
 * layout, choose FrameLayout params and pass the view to showToastForAnimator. That method
 * detaches the view, posts an AnimatedViewAdder to the container and schedules the shared
 * flushTask after the duration. dismissToast reads toastViewRef and anchorView to post a
 * ToastRemoveRunnable.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import java.lang.ref.WeakReference;

import app.reader.core.ui.toast.model.ToastLocation;

public abstract class ToastUtils3 {
    /**
     * Read by dismissToast at call time and handed to ToastRemoveRunnable together with the toast
     * view.
     */
    public static View anchorView;
    /**
     * One runnable shared by every toast. showToastForAnimator creates it on first use and posts
     * the same instance again for each later toast.
     */
    public static Runnable flushTask;
    /**
     * Replaced on every showHighlightToast call, while showToast leaves it unchanged.
     */
    public static boolean keepOnScreen;
    /**
     * Weak, so this static field does not keep the toast view, or the context it was inflated
     * with, alive. dismissToast does nothing once the reference is cleared.
     */
    public static WeakReference<View> toastViewRef;
    /** The clickable layer AnimatedViewAdder puts under a toast kept on screen. */
    public static View toastLayout;

    /**
     * Shows a message toast with an optional left icon and an optional right jump area. Does
     * nothing when the activity or its content view is null. The icon comes from iconView first,
     * then drawable, then uri. A non-empty jump text forces the toast to the bottom, whatever
     * location is passed.
     */
    @SuppressLint({"PrivateResource"})
    public static void showToast(Activity activity, Uri uri, Drawable drawable, View iconView, CharSequence charSequence, ThemeColors themeColors, CharSequence charSequence2, ThemeColors themeColors2, int durationSeconds, ToastLocation location, Callback9 callback) {
        Activity activity2 = activity;
        if (activity2 != null) {
            LinearLayout linearLayout;
            Resources resources = AppEnvironment.getContext().getResources();
            ToastLocation toastLocation = location;
            View contentView = getContentView(activity2);
            if (contentView != null) {
                linearLayout = (LinearLayout) LayoutInflater.from(AppEnvironment.getContext()).inflate(R.layout.novel_toast_template_a_d20, null);
            } else {
                return;
            }
            linearLayout.setBackground(resources.getDrawable(R.drawable.novel_toast_bg_d20));
            NovelContainerImageView novelContainerImageView = (NovelContainerImageView) linearLayout.findViewById(R.id.left_icon_fresco);
            TextView textView = (TextView) linearLayout.findViewById(R.id.left_toast_info_view);
            LinearLayout linearLayout2 = (LinearLayout) linearLayout.findViewById(R.id.right_toast_click_area);
            TextView textView2 = (TextView) linearLayout.findViewById(R.id.right_toast_jump_text);
            View findViewById = linearLayout.findViewById(R.id.right_toast_vertical_line);
            if (!TextUtils.isEmpty(charSequence)) {
                if (themeColors != null) {
                    // Uses nightColor in night mode and backgroundColor otherwise. With null
                    // colors, the layout's own text color stays.
                    textView.setTextColor(ThemeUtils2.isNightMode() ? themeColors.nightColor : themeColors.backgroundColor);
                }
                // Text-only case with no icon and no jump area, so the text may wrap to two lines
                // instead of using the single line set below.
                if (uri == null && drawable == null && iconView == null && TextUtils.isEmpty(charSequence2)) {
                    novelContainerImageView.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.GONE);
                    textView.setMaxLines(2);
                    textView.setText(charSequence);
                    textView.setMaxWidth(DimenResolver.toPx(200.0f));
                } else {
                    boolean noIcon = true;
                    if (iconView != null) {
                        novelContainerImageView.setVisibility(View.VISIBLE);
                        // The supplied view takes the placeholder's layout params and index, so it
                        // lands in the same slot. If the placeholder has no ViewGroup parent,
                        // iconView is not added and the placeholder stays visible.
                        if (novelContainerImageView.getParent() instanceof ViewGroup) {
                            ViewGroup viewGroup = (ViewGroup) novelContainerImageView.getParent();
                            int indexOfChild = viewGroup.indexOfChild(novelContainerImageView);
                            iconView.setLayoutParams(novelContainerImageView.getLayoutParams());
                            viewGroup.addView(iconView, indexOfChild);
                            // In a RelativeLayout the placeholder becomes INVISIBLE, so it still
                            // takes its space and siblings positioned against it keep their place.
                            // In other parents, GONE frees that space for the new view.
                            if (viewGroup instanceof RelativeLayout) {
                                novelContainerImageView.setVisibility(View.INVISIBLE);
                            } else {
                                novelContainerImageView.setVisibility(View.GONE);
                            }
                        }
                        noIcon = false;
                    } else if (uri != null || drawable != null) {
                        novelContainerImageView.setVisibility(View.VISIBLE);
                        // A drawable wins over a uri, and the uri is loaded through the shared
                        // ImageLoaderProvider controller.
                        if (drawable != null) {
                            ToastDebugLog.prepareDrawable(drawable);
                            novelContainerImageView.setImageDrawable(drawable);
                        } else if (uri != null) {
                            ImageLoaderProvider.getInstance().setControler(novelContainerImageView, uri, true);
                        }
                        noIcon = false;
                    } else {
                        novelContainerImageView.setVisibility(View.GONE);
                    }
                    textView.setSingleLine();
                    textView.setText(charSequence);
                    textView.setMaxWidth(DimenResolver.toPx(200.0f));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The left margin is 14 without an icon and 5 beside one. It goes through
                    // DimenResolver.toPx along with the fixed top, right and bottom margins.
                    layoutParams.setMargins(DimenResolver.toPx(noIcon ? 14.0f : 5.0f), DimenResolver.toPx(9.0f), DimenResolver.toPx(14.0f), DimenResolver.toPx(10.0f));
                    textView.setLayoutParams(layoutParams);
                    if (!TextUtils.isEmpty(charSequence2)) {
                        ((ImageView) linearLayout.findViewById(R.id.right_jump_img)).setImageDrawable(resources.getDrawable(R.drawable.novel_toast_right_jump_d20));
                        toastLocation = ToastLocation.BOTTOM;
                        linearLayout2.setVisibility(View.VISIBLE);
                        textView2.setText(charSequence2);
                        if (themeColors2 != null) {
                            textView2.setTextColor(ThemeUtils2.isNightMode() ? themeColors2.nightColor : themeColors2.backgroundColor);
                        }
                        findViewById.setBackground(resources.getDrawable(R.color.GC36));
                        // Both listeners sit only on the right area. The whole toast is made
                        // clickable later, so taps elsewhere on it are swallowed and never reach
                        // the callback.
                        linearLayout2.setOnClickListener(new ToastJumpClickListener(callback));
                        linearLayout2.setOnTouchListener(new PressStateTouchListener());
                    } else {
                        linearLayout2.setVisibility(View.GONE);
                    }
                }
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // BOTTOM centers the toast horizontally, lifted from the bottom edge by the
                // clickable_toast_view_margin_bottom dimension. Every other location, including
                // null, centers it.
                if (ToastLocation.BOTTOM == toastLocation) {
                    layoutParams2.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    layoutParams2.bottomMargin = (int) resources.getDimension(R.dimen.clickable_toast_view_margin_bottom);
                } else {
                    layoutParams2.gravity = Gravity.CENTER;
                }
                showToastForAnimator(contentView, linearLayout, durationSeconds, layoutParams2, R.anim.toast_enter);
                return;
            }
            // Reached only when the main text is empty, and no view is added.
            ToastDebugLog.warn("has no main text");
        }
    }

    /**
     * Shows a fixed-size, centered toast with text and an image. keepOnScreen is stored before the
     * view is built, so it changes even when nothing ends up shown, for example when the activity
     * has no content view.
     */
    @SuppressLint({"PrivateResource"})
    public static void showHighlightToast(Activity activity, CharSequence charSequence, Drawable drawable, View iconView, int durationSeconds, boolean keepOnScreen) {
        Resources resources = AppEnvironment.getContext().getResources();
        ToastUtils3.keepOnScreen = keepOnScreen;
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.novel_toast_template_square_d20, null);
        linearLayout.setBackground(resources.getDrawable(R.drawable.novel_toast_bg_d20));
        int i2 = R.id.highlight_toast_text_d20;
        TextView textView = (TextView) linearLayout.findViewById(i2);
        // Text is set only when the view exists and the text is non-empty, and otherwise the
        // layout's own text stays.
        if (!(textView == null || TextUtils.isEmpty(charSequence))) {
            textView.setTextColor(resources.getColor(R.color.GC6));
            textView.setText(charSequence);
        }
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.highlight_toast_imageView_d20);
        if (imageView != null) {
            if (iconView != null) {
                if (imageView.getParent() instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) imageView.getParent();
                    int indexOfChild = viewGroup.indexOfChild(imageView);
                    iconView.setLayoutParams(imageView.getLayoutParams());
                    viewGroup.addView(iconView, indexOfChild);
                    if (viewGroup instanceof RelativeLayout) {
                        imageView.setVisibility(View.INVISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
            } else {
                // With neither an icon view nor a drawable, the default highlight image resource
                // is used.
                if (drawable == null) {
                    drawable = resources.getDrawable(R.drawable.novel_highlight_toast_image_d20);
                }
                ToastDebugLog.prepareDrawable(drawable);
                imageView.setImageDrawable(drawable);
            }
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(resources.getDimensionPixelSize(R.dimen.novel_highlight_toast_view_width_new_d20), resources.getDimensionPixelSize(R.dimen.novel_highlight_toast_view_height_new_d20));
        layoutParams.gravity = Gravity.CENTER;
        showToastForAnimator(getContentView(activity), linearLayout, durationSeconds, layoutParams, R.anim.novel_highlight_toast_show_d20);
    }

    /**
     * Returns the view with that fixed id under the window's decor view, or null when the
     * activity, its window or its decor view is null.
     */
    public static View getContentView(Activity activity) {
        if (!(activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null)) {
            return activity.getWindow().getDecorView().findViewById(16908290);
        }
        return null;
    }

    /**
     * Does nothing unless both views are non-null. The toast is added and the timer scheduled only
     * when the container is also a ViewGroup.
     */
    public static void showToastForAnimator(View view, View view2, int durationSeconds, FrameLayout.LayoutParams layoutParams, int animRes) {
        if (view2 != null && view != null) {
            Animation loadAnimation = AnimationUtils.loadAnimation(view.getContext(), animRes);
            Context context = view.getContext();
            // A view can have only one parent, so a reused toast view is detached first, since
            // adding it while still attached would throw.
            if (view2.getParent() instanceof ViewGroup) {
                ((ViewGroup) view2.getParent()).removeView(view2);
            }
            // Clickable, so touches on the toast are consumed instead of reaching the views
            // beneath it.
            view2.setClickable(true);
            if (view instanceof ViewGroup) {
                // Posting defers the add to the container's message queue instead of doing it
                // during this call.
                view.post(new AnimatedViewAdder(view, context, view2, layoutParams, loadAnimation));
                if (ToastUtils3.flushTask == null) {
                    flushTask = new CacheFlushTask2();
                }
                // Seconds become milliseconds, so a duration of 3 schedules the shared task 3000
                // ms later.
                NovelShelfUtils.postMainDelayed(flushTask, durationSeconds * 1000);
            }
        }
    }

    /**
     * Posts the removal to the toast view's own queue, passing the anchorView current at call
     * time. Does nothing if no toast view was recorded or it has been collected.
     */
    public static synchronized void dismissToast() {
        WeakReference<View> reference = toastViewRef;
        if (reference != null) {
            View view = reference.get();
            if (view != null) {
                View anchor = anchorView;
                view.post(new ToastRemoveRunnable(view, anchor));
            }
        }
    }

    /**
     * flushTask is created by the first toast posted to a ViewGroup container, and this class
     * never clears it, so this stays true from then on.
     */
    public static boolean hasFlushTask() {
        return flushTask != null;
    }
    public static void resetPosition() {
    }

    public static int HIDE_RUNNABLE;
    public static boolean hasToast() {
        return false;
    }
}
