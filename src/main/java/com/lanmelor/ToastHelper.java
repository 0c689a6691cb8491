/*
 * Builds novel-reader toast views from layout templates and shows them. While the app is in the
 * foreground, the built view is posted to the main thread through a runnable. Otherwise a
 * ToastCustom is shown centred with the requested duration and dismiss-outside setting. Weak
 * references to the last system toast and the last custom toast let cancelToasts hide them later
 * without keeping them alive.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.searchbox.novel.common.toast.ToastCustom;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import java.lang.ref.WeakReference;

import app.reader.core.ui.toast.model.ToastLocation;

public abstract class ToastHelper {

    /**
     * Main-looper handler, so posted toast runnables run on the UI thread whichever thread calls
     * in.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by rememberToast. It is weak so that a finished toast can be garbage collected.
     */
    public static WeakReference<Toast> lastToast;
    /**
     * Replaced each time a ToastCustom is shown on the background path, so only the latest one can
     * be cancelled.
     */
    public static WeakReference<ToastCustom> lastCustomToast;

    /**
     * @param imageUri      左侧图标的图片地址
     * @param containerView 自定义的左侧view，优先于drawable和imageUri
     * @param infoTextBg    内容文本的颜色
     * @param jumpText      右侧跳转文本
     * @param jumpTextBg    右侧跳转文本的颜色
     * @param jumpListener  右侧跳转区域被点击的回调
     */
    @SuppressLint("PrivateResource")
    public static void showToast(Context context, Uri imageUri,
                                 Drawable drawable, View containerView, CharSequence infoText,
                                 ThemeColors infoTextBg, CharSequence jumpText, ThemeColors jumpTextBg, int dur, ToastLocation position,
                                 Callback9 jumpListener, boolean toastDismissOut) {
        // A null context shows nothing and returns quietly.
        if (context == null) {
            return;
        }
        Context application = context.getApplicationContext();
        Resources resources = context.getResources();
        // Inflated with no parent, so the root's layout params from the template are not applied
        // here.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.novel_toast_template_a_d20, null);
        linearLayout.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_toast_bg_d20));
        NovelContainerImageView iconImage = (NovelContainerImageView) linearLayout.findViewById(R.id.left_icon_fresco);
        TextView infoTextView = (TextView) linearLayout.findViewById(R.id.left_toast_info_view);
        LinearLayout clickArea = (LinearLayout) linearLayout.findViewById(R.id.right_toast_click_area);
        TextView jumpTextView = (TextView) linearLayout.findViewById(R.id.right_toast_jump_text);
        View jumpLine = linearLayout.findViewById(R.id.right_toast_vertical_line);
        // Empty or null infoText logs a warning and returns, so no toast is shown at all.
        if (!TextUtils.isEmpty(infoText)) {
            if (infoTextBg != null) {
                // Picks the night or day colour from the night mode at build time; a null colour
                // pair keeps the template colour.
                infoTextView.setTextColor(ThemeUtils2.isNightMode() ? infoTextBg.nightColor : infoTextBg.backgroundColor);
            }
            // 没有左侧图标和跳转文本，无需用到左侧图标view
            if (imageUri == null && drawable == null && containerView == null && TextUtils.isEmpty(jumpText)) {
                // Plain-text toast: no icon and no click area, and the text may wrap to two lines
                // within 200dp.
                iconImage.setVisibility(View.GONE);
                clickArea.setVisibility(View.GONE);
                infoTextView.setMaxLines(2);
                infoTextView.setText(infoText);
                infoTextView.setMaxWidth(DimenResolver.dpToPx(200.0F));
            } else {
                // textOnly stays true only when no icon or custom view is shown, and it selects
                // the wider 14dp left text margin.
                boolean textOnly = true;
                if (containerView != null) {
                    textOnly = false;
                    iconImage.setVisibility(View.VISIBLE);
                    // The custom view takes the icon's place by copying its layout params and
                    // inserting itself at the icon's index. The icon is then made INVISIBLE in a
                    // RelativeLayout, where it still takes part in layout, and GONE otherwise.
                    if (iconImage.getParent() instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) iconImage.getParent();
                        int index = parent.indexOfChild(iconImage);
                        containerView.setLayoutParams(iconImage.getLayoutParams());
                        parent.addView(containerView, index);
                        if (parent instanceof RelativeLayout) {
                            iconImage.setVisibility(View.INVISIBLE);
                        } else {
                            iconImage.setVisibility(View.GONE);
                        }
                    }
                } else if (imageUri != null || drawable != null) {
                    textOnly = false;
                    iconImage.setVisibility(View.VISIBLE);
                    // A drawable wins over imageUri; the URI is loaded through the image loader
                    // only when no drawable is given.
                    if (drawable != null) {
                        ToastDebugLog.prepareDrawable(drawable);
                        iconImage.setImageDrawable(drawable);
                    } else if (imageUri != null) {
                        ImageLoaderProvider.getInstance().setControler(iconImage, imageUri, true);
                    }
                } else {
                    // Reached when only jumpText is set, so the text keeps the 14dp left margin.
                    iconImage.setVisibility(View.GONE);
                }
                // With an icon or a jump area present, the text is forced to a single line.
                infoTextView.setSingleLine();
                infoTextView.setText(infoText);

                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                //左边距,上边距,右边距,下边距
                textParams.setMargins(DimenResolver.dpToPx(textOnly ? 14.0F : 5.0F), DimenResolver.dpToPx(9.0F),
                        DimenResolver.dpToPx(14.0F), DimenResolver.dpToPx(10.0F));
                infoTextView.setLayoutParams(textParams);
                // 右侧有跳转文本，可点击
                if (!TextUtils.isEmpty(jumpText)) {
                    // A clickable jump area forces the toast to the bottom position, overriding
                    // the caller's location.
                    position = ToastLocation.BOTTOM;
                    clickArea.setVisibility(View.VISIBLE);
                    ImageView jumpImage = (ImageView) linearLayout.findViewById(R.id.right_jump_img);
                    jumpImage.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_toast_right_jump_d20));
                    jumpTextView.setText(jumpText);
                    if (jumpTextBg != null) {
                        jumpTextView.setTextColor(ThemeUtils2.isNightMode() ? jumpTextBg.nightColor : jumpTextBg.backgroundColor);
                    }
                    jumpLine.setBackground(NovelUtils4.getDrawableById(R.color.GC36));
                    clickArea.setOnClickListener(new ClickListenerAdapter(jumpListener));
                    clickArea.setOnTouchListener(new TouchBlocker());
                } else {
                    clickArea.setVisibility(View.GONE);
                }
            }
        } else {
            ToastDebugLog.warn("has no main text");
            return;
        }
        // Foreground: the view and the resolved position go to ToastPostRunnable on the main
        // thread. Background: a ToastCustom is shown directly from the calling thread and becomes
        // the tracked custom toast.
        if (ToastDebugLog.isAppInForeground(application)) {
            mainHandler.post(new ToastPostRunnable(position, resources, context, linearLayout));
        } else {
            ToastCustom toast = new ToastCustom(application);
            if (lastCustomToast != null) {
                // Only the old reference is cleared; the previous ToastCustom itself is not
                // cancelled here.
                lastCustomToast.clear();
            }
            lastCustomToast = new WeakReference<>(toast);
            toast.setView(linearLayout);
            toast.setDismissOutside(toastDismissOut);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(dur);
            toast.setAnimationStyle(R.style.highlight_toast_animation);
            toast.show();
        }
    }

    /**
     * @param drawable 需要显示的图片，不需要时置空，使用默认
     * @param view     显示的自己的view, 优先级>drawable
     * @param duration 仅在使用ToastCustom显示时有效
     */
    @SuppressLint("PrivateResource")
    public static void showSquareToast(Context context, CharSequence content, Drawable drawable, View view, int duration, boolean dismissOt) {
        // Square variant with only content text and an icon, with no jump area or position. It
        // uses the same foreground and background display paths as showToast.
        if (context == null) {
            return;
        }
        Context application = context.getApplicationContext();
        context.getResources();
        // Inflated from the application context, whereas showToast inflates from the caller's
        // context.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(application).inflate(R.layout.novel_toast_template_square_d20, null);
        linearLayout.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_toast_bg_d20));
        // A clickable root consumes touches that land on the toast body.
        linearLayout.setClickable(true);
        // Empty content leaves the template text untouched, but the toast is still shown.
        if (!TextUtils.isEmpty(content)) {
            TextView title = linearLayout.findViewById(R.id.highlight_toast_text_d20);
            if (title != null) {
                title.setTextColor(NovelUtils4.getColorById(R.color.GC6));
                title.setText(content);
            }
        }
        ImageView icon = linearLayout.findViewById(R.id.highlight_toast_imageView_d20);
        if (icon != null) {
            // A custom view replaces the icon in place, as in showToast. Otherwise the given
            // drawable is shown, or the default image if none is given.
            if (view != null) {
                if (icon.getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) icon.getParent();
                    int index = parent.indexOfChild(icon);
                    view.setLayoutParams(icon.getLayoutParams());
                    parent.addView(view, index);
                    icon.setVisibility(parent instanceof RelativeLayout ? View.INVISIBLE : View.GONE);
                }
            } else {
                if (drawable == null) {
                    drawable = NovelUtils4.getDrawableById(R.drawable.novel_highlight_toast_image_d20);
                }
                ToastDebugLog.prepareDrawable(drawable);
                icon.setImageDrawable(drawable);
            }
        }
        // On the foreground path the view goes to ToastRunnable2, and dismissOt is not used there.
        if (ToastDebugLog.isAppInForeground(application)) {
            mainHandler.post(new ToastRunnable2(context, linearLayout));
        } else {
            ToastCustom toast = new ToastCustom(application);
            if (lastCustomToast != null) {
                lastCustomToast.clear();
            }
            lastCustomToast = new WeakReference<>(toast);
            toast.setView(linearLayout);
            toast.setDismissOutside(dismissOt);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(duration);
            toast.setAnimationStyle(R.style.highlight_toast_animation);
            toast.show();
        }
    }

    /**
     * 取消lastCustomToast&lastToast弹窗
     */
    public static void cancelToasts() {

        // Cancels whichever tracked toasts are still reachable. The references are kept, so a
        // later call may cancel the same toasts again.
        if (lastCustomToast != null) {
            ToastCustom toast = lastCustomToast.get();
            if (toast != null) {
                toast.cancel();
            }

        }

        if (lastToast != null) {
            Toast toast = lastToast.get();
            if (toast != null) {
                toast.cancel();
            }
        }
    }

    /**
     * Replaces the tracked system toast; the previous one is only forgotten, not cancelled.
     */
    public static void rememberToast(Toast toast) {
        if (lastToast != null) {
            lastToast.clear();
        }
        lastToast = new WeakReference<>(toast);
    }

    public static void showViewToast(Context context, View view, int dur) {
        // context must be non-null here because there is no null check. The runnable receives the
        // application context rather than the caller's.
        context = context.getApplicationContext();
        mainHandler.post(new ViewToastRunnable(context, view, dur));
    }

    public static Object create(android.content.Context arg0, String arg1) {
        return null;
    }

    public static ToastHelper fromResource(android.content.Context arg0, int arg1) {
        return null;
    }

    public Object buttonText;
    public Object setStyle(int arg0) {
        return null;
    }

    public void display() {
    }

    public static Object makeToast(android.content.Context arg0, String arg1) {
        return null;
    }

    public static Object makeText(android.content.Context arg0, int arg1) {
        return null;
    }

    public static Object make(android.content.Context arg0, String arg1) {
        return null;
    }

    public Object callback;
    public void show() {
    }

    public Object setButtonStyle(int arg0) {
        return null;
    }

    public void show(boolean arg0) {
    }

    public static Object makeText(android.content.Context arg0, String arg1) {
        return null;
    }

    public com.baidu.searchbox.discovery.novel.tab.NovelTab position;
}
