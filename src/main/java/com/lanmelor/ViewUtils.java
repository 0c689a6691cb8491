/*
 * Android UI helpers, all static and stateless apart from four public static fields: the toast
 * interceptor, two display caches and a shared truncation holder. Every toast method funnels into
 * showToastImpl. It moves work to the main looper, lets the optional interceptor consume the
 * toast, then hands it to a ToastHost context or to the platform Toast. The size and margin
 * setters treat KEEP_VALUE as "leave this axis alone". The display helpers turn dp or sp into
 * pixels from the context's DisplayMetrics, and the screen-size and density readers fill their
 * caches on first successful use and keep those values afterwards.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Locale;

/**
 * Static helpers for common View / Activity operations.
 */
@Deprecated
public final class ViewUtils {
	public static final boolean ENABLED = true;

    // Sentinel used by set{Layout|Margin}Size when the caller wants to keep
    // an existing width/height while only updating the other axis.
	public static final int KEEP_VALUE = -3;

 	/**
 	 * Used by getDefaultToastWidth as parts per ten thousand of the screen width: a 1080 px wide
 	 * screen gives 1080 * 1375 / 10000 = 148 px after integer division.
 	 */
 	public static final int WIDTH_RATIO = 1375;
 	public static final int TEN_THOUSAND = 10000;
 	/**
 	 * Keeps the low 24 bits of a colour int, dropping any alpha byte before withAlpha adds its
 	 * own.
 	 */
 	public static final int RGB_MASK = 0x00ffffff;
 	/**
 	 * Equals 0x01000000, so multiplying an alpha by it places that alpha in the top byte: 128
 	 * becomes 0x80000000.
 	 */
 	public static final int ALPHA_UNIT = RGB_MASK + 1;
 	public static final int MAX_ALPHA = 255;

	/**
	 * Adding this before an int cast rounds non-negative values half-up, e.g. 2.5 becomes 3;
	 * negative values still truncate toward zero.
	 */
	public static final float ROUNDING_OFFSET = 0.5F;
	/**
	 * ceilToInt adds this and truncates: 2.0 gives 2 and 2.01 gives 3, but a fraction below 0.001
	 * (2.0005) is dropped and yields 2.
	 */
	public static final float CEIL_OFFSET = 0.999F;

	/**
	 * Added, in dp, to the ratio-based part of getDefaultToastWidth.
	 */
	public static final int DEFAULT_MARGIN_DP = 20;

    /**
     * Holds "width*height" once computed; empty means not yet known, and nothing in this class
     * clears it after it is set.
     */
    public static String cachedScreenSize = "";
    /**
     * -1 marks that the density has not been read yet.
     */
    public static int cachedDensityDpi = -1;

	/**
	 * Appended after the kept prefix when ellipsizeText shortens a string.
	 */
	public static final char ELLIPSIS= 0x2026;

	// used for ellipsize
	public static TruncatedText truncateResult = new TruncatedText();

	/**
	 * Passes LENGTH_SHORT as the length argument; showCentered then uses duration 0 with centred
	 * gravity.
	 */
	public static void showToast(Context context, String message) {
	    showCentered(context, Toast.LENGTH_SHORT, message);
	}

	/**
	 * The context must be non-null here, because getString runs before showToastImpl's null check.
	 */
	public static void showToastRes(Context context, int resId) {
	    final String message = context.getString(resId);
	    showToast(context, message);
	}

    /**
     * LENGTH_SHORT is used both as the length and as the duration, so a ToastHost gets the 2000 ms
     * default applied in showToastImpl.
     */
    public static void showToastWithGravity(Context context, String message, int gravity) {
        showToastImpl(context, Toast.LENGTH_SHORT, message, Toast.LENGTH_SHORT, gravity);
    }

    public static void showToastResWithGravity(Context context, int resId, int gravity) {
        final String message = context.getString(resId);
        showToastWithGravity(context, message, gravity);
    }

    /**
     * Duration 0 equals Toast.LENGTH_SHORT for the platform Toast and becomes 2000 ms for a
     * ToastHost.
     */
    public static void showCentered(Context context, int length, String message) {
        showToastImpl(context, length, message, 0, Gravity.CENTER);
    }

    public static void showCenteredTyped(Context context, int length, String message) {
        showCentered(context, length, message);
    }

    public static void showCenteredResToast(Context context, int length, int resId) {
        final String message = context.getString(resId);
        showCentered(context, length, message);
    }

	/**
	 * Returning true from onShowToast consumes the toast, so neither ToastHost nor the platform
	 * Toast shows it.
	 */
	public interface ToastInterceptor {
		boolean onShowToast(final Context context, final int length, final CharSequence message, final long duration, final int gravity);
	}

    /**
     * Process-wide hook, checked on the main thread only; off-thread calls reach it after being
     * reposted.
     */
    public static ToastInterceptor toastInterceptor = null;

	public static void setToastInterceptor(final ToastInterceptor interceptor) {
		toastInterceptor = interceptor;
	}

	/**
	 * Skips silently on a null context or an empty string and always requests LENGTH_LONG, which
	 * takes the ToastHost.showToast branch.
	 */
	public static void showCenteredResLong(Context context, int length, int resId) {
	    if (context == null) {
	        return;
	    }
	    final String message = context.getString(resId);
	    if (ConvertUtils.isEmpty(message)) {
	        return;
	    }
	    showToastImpl(context, length, message, Toast.LENGTH_LONG, Gravity.CENTER);
	}

	@SuppressWarnings("deprecation")
	public static void showToastImpl(final Context context, final int length, final String msg, final int duration, final int gravity) {
        // Null context or empty text drops the toast on both the posting and the main-thread pass.
        if (context == null || ConvertUtils.isEmpty(msg)) {
            return;
        }
        if (!isMainThread()) {
            // 需要确保在主线程上弹Toast, 因而此处要上升到主线程来处理
            Handler uiHandler = new Handler(Looper.getMainLooper());
            // showToastAt re-enters showToastImpl on the main looper, so every check below runs
            // again there.
            uiHandler.post(new Runnable() {
                public void run() {
                    showToastAt(context, length, msg, duration, gravity);
                }
            });
        } else {
            // The interceptor sees the toast before any host or platform display path.
            if (toastInterceptor != null) {
                if (toastInterceptor.onShowToast(context, length, msg, duration, gravity)) {
                    return;
                }
            }
            // LENGTH_LONG goes to showToast(length, msg), which does not receive the gravity; any
            // other duration goes to showToastWithDuration, with 0 replaced by 2000.
            if (context instanceof ToastHost) {
                if (duration == Toast.LENGTH_LONG) {
                    ((ToastHost)context).showToast(length, msg);
                } else {
                    ((ToastHost)context).showToastWithDuration(length, msg, duration == 0 ? 2000 : duration, gravity);
                }
            } else {
                // Any exception from creating or showing the platform Toast is logged and
                // swallowed, so callers never see it.
                try {
                    Toast toast = Toast.makeText(context, msg, duration);
                    if (toast != null) {
                        toast.setGravity(gravity, 0, 0);
                        toast.show();
                    }
                } catch (Exception ex) {
                    LogUtil.logException(ex);
                }
            }
        }
    }

    /**
     * Trampoline used by the posted Runnable to get back into showToastImpl.
     */
    public static void showToastAt(final Context context, final int length, final String msg,
            final int duration, final int gravity) {
        showToastImpl(context, length, msg, duration, gravity);
    }

	/**
	 * Truncates toward zero: ratio 0.5 on a 1080 px screen gives 540. The context must be
	 * non-null.
	 */
	public static int percentOfWidth(Context context, float ratio) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return (int) (ratio * dm.widthPixels);
    }

	/**
	 * TypedValue's SP conversion follows the user's font scale as well as screen density.
	 */
	public static float spToPx(final Context context, final float sp) {
	    if (context == null) {
	        return 0;
	    }
	    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
	}

	/**
	 * With width 1080 and density 3: dpToPx(20) is 60.5, cast to 60, plus 148 from the ratio part,
	 * giving 208. The context must be non-null.
	 */
	public static int getDefaultToastWidth(Context context) {
        @SuppressWarnings("deprecation")
        final int width = context.getResources().getDisplayMetrics().widthPixels;
        return (int)dpToPx(context, DEFAULT_MARGIN_DP) + width * WIDTH_RATIO / 10000;
    }

    /**
     * The other three margins keep their values through KEEP_VALUE; the dp result is truncated, so
     * 8 dp at density 2.625 gives 21 px.
     */
    public static void setTopMarginDp(View view, float marginDp) {
        if (view == null) {
            return;
        }
        setMargins(view, KEEP_VALUE,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp,
                        view.getContext().getResources().getDisplayMetrics()),
                KEEP_VALUE, KEEP_VALUE);
    }

    // 需要注意: 以下函数会改变传入View的Layout参数
    //
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose params are missing or not MarginLayoutParams are left unchanged.
        if (view == null) {
            return;
        }
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
            applyMargins(view, mlp, left, top, right, bottom);
        }
    }

    public static void applyMargins(View view, ViewGroup.MarginLayoutParams marginLayoutParams,
            int left, int top, int right, int bottom) {
        if (view == null || marginLayoutParams == null) {
            return;
        }
        // The comparison uses the raw arguments, so any call that passes KEEP_VALUE continues to
        // the per-edge updates below.
        if (marginLayoutParams.leftMargin == left &&
                marginLayoutParams.topMargin == top &&
                marginLayoutParams.rightMargin == right &&
                marginLayoutParams.bottomMargin == bottom) {
            return;
        }

        if (left != KEEP_VALUE) {
            marginLayoutParams.leftMargin = left;
        }
        if (top != KEEP_VALUE) {
            marginLayoutParams.topMargin = top;
        }
        if (right != KEEP_VALUE) {
            marginLayoutParams.rightMargin = right;
        }
        if (bottom != KEEP_VALUE) {
            marginLayoutParams.bottomMargin = bottom;
        }
        // Reassigning the params makes the view request a new layout, which is why unchanged
        // margins return early above.
        view.setLayoutParams(marginLayoutParams);
    }

    // 计算childView相对于ancestorView的坐标偏移
    // ancestorView 不能为null
    //
    public static int[] getRelativeOffset(final View childView, final View ancestorView) {
        // Returns null for a null argument or when ancestorView is not above childView; callers
        // must handle null.
        if (childView == null || ancestorView == null) {
            LogUtils.warn("invalid params: child:" + childView + ",ancestor:" + ancestorView);
            return null;
        }
        // The offset accumulates as floats and is rounded once at the end.
        int[] location = new int[2];
        float[] fOffset = new float[]{0, 0};
        //将childView的位置坐标加到fOffset里
        fOffset[0] += childView.getLeft();
        fOffset[1] += childView.getTop();

        //逐级累加父View的位置偏移
        ViewParent parent = childView.getParent();
        boolean isAncestor = false;
        // Every intermediate parent adds its left and top and subtracts its scroll. The walk stops
        // on reaching ancestorView, so the ancestor's own position and scroll are excluded.
        // Example: child at (10,20) in a parent at (5,30) scrolled 12 down gives (15,38).
        while(parent instanceof View) {
            final View ancestor = (View) parent;
            if (parent == ancestorView) {
                isAncestor = true;
                break;
            }
            //如果有偏移也需要去掉
            fOffset[0] -= ancestor.getScrollX();
            fOffset[1] -= ancestor.getScrollY();
            fOffset[0] += ancestor.getLeft();
            fOffset[1] += ancestor.getTop();

            parent = ancestor.getParent();
        }
        // Reached when the walk hits a non-View parent or null without meeting ancestorView.
        if (!isAncestor) {
            LogUtils.warn("ancestorView:" + ancestorView + " is not the ancestor of child : "
                    + childView);
            return null;
        }

        location[0] = (int) (fOffset[0] +ROUNDING_OFFSET); //四舍五入
        location[1] = (int) (fOffset[1] +ROUNDING_OFFSET);
        return location;
    }

    /**
     * location is scratch space and the output at once; it ends up holding target minus sub in
     * window coordinates, plus half the target's size when isCenterOffset is set.
     */
    public static void offsetRelativeTo(final View subView, final View targetView, int[] location,
            boolean isCenterOffset) {
        if (subView == null || targetView == null || location == null || location.length < 2) {
            return;
        }
        // Gets the location of a view relative to the window.
        subView.getLocationInWindow(location);
        final int subX = location[0];
        final int subY = location[1];

        // Gets the location of a view relative to the window.
        targetView.getLocationInWindow(location);
        final int transfromX = location[0] - subX;
        final int transfromY = location[1] - subY;

        int centerOffsetX = 0;
        int centerOffsetY = 0;
        // Example: sub at (100,200) and an 80x40 target at (160,260) give (60,60), or (100,80)
        // with the centre offset.
        if (isCenterOffset) {
            final int width = targetView.getWidth();
            final int height = targetView.getHeight();
            centerOffsetX = width / 2;
            centerOffsetY = height / 2;
        }

        location[0] = transfromX + centerOffsetX;
        location[1] = transfromY + centerOffsetY;
    }

    public static int ceilToInt(final float value) {
        return (int) (value + CEIL_OFFSET);
    }

    /**
     * This setter uses Integer.MIN_VALUE as its skip sentinel, not KEEP_VALUE. renderView must be
     * non-null, and the params are reassigned even when nothing changed.
     */
    public static void setLayoutSizeIfSet(View renderView, int width, int height) {
        final android.view.ViewGroup.LayoutParams layoutParams = renderView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (width != Integer.MIN_VALUE) {
            layoutParams.width = width;
        }
        if (height != Integer.MIN_VALUE) {
            layoutParams.height = height;
        }
        renderView.setLayoutParams(layoutParams);
    }

	/**
	 * Returns -1 when there is no parent, when the parent is not a ViewGroup, or when indexOfChild
	 * does not find the view.
	 */
	public static int indexInParent(View view) {
		if (view == null || view.getParent() == null) {
			return -1;
		}

		int index = -1;

		ViewParent parent = view.getParent();
		if (parent instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) parent;
			index = viewGroup.indexOfChild(view);
		}

		return index;
	}

    public static void setLayoutSize(View view, int width, int height) {
        if (view == null) {
            return;
        }
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        // This exact-match test uses the raw arguments, so a KEEP_VALUE argument skips it unless
        // the stored size equals -3.
        if (params.width == width && params.height == height) {
            // No need to initLayout
            return;
        }
        if (width != KEEP_VALUE) {
            params.width = width;
        }
        if (height != KEEP_VALUE) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

	/**
	 * INVISIBLE, GONE and a null view all count as not visible.
	 */
	public static boolean isVisible(View view) {
        return view == null ? false : (view.getVisibility() == View.VISIBLE ? true : false);
	}

    public static void setVisibilityIfChanged(View view, int visibility) {
        if (view == null) {
            return;
        }
        // Any value other than VISIBLE, INVISIBLE or GONE is ignored.
        if (!isVisibleState(visibility)){
            return;
        }
        // Skips setVisibility when the state already matches, avoiding a redundant update.
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static boolean isVisibleState(int visibility) {
        return visibility == View.VISIBLE || visibility == View.GONE || visibility == View.INVISIBLE;
    }

    /**
     * Reports whether an animation was attached and cleared; null views return false.
     */
    public static boolean cancelAnimation(View view) {
        final Animation animation = view == null ? null : view.getAnimation();
        if (animation != null) {
            view.clearAnimation();
            return true;
        } else {
            return false;
        }
    }

    /**
     * A background drawable can carry its own padding, which the view adopts when the background
     * changes; restoring the saved values keeps the previous padding.
     */
    public static void setBackgroundResourceKeepPadding(View view, int resId) {
        if (view == null) {
            return;
        }

        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        final int top = view.getPaddingTop();
        final int bottom = view.getPaddingBottom();

        view.setBackgroundResource(resId);

        view.setPadding(left, top, right, bottom);
    }

    public static void setBackgroundColorKeepPadding(View view, Resources res, int colorResId) {
        if (view == null) {
            return;
        }

        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        final int top = view.getPaddingTop();
        final int bottom = view.getPaddingBottom();

        // res must be non-null; this uses the theme-less Resources.getColor overload.
        view.setBackgroundColor(res.getColor(colorResId));

        view.setPadding(left, top, right, bottom);
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundKeepPadding(View view, Drawable drawable) {
        if (view == null) {
            return;
        }

        final int left = view.getPaddingLeft();
        final int right = view.getPaddingRight();
        final int top = view.getPaddingTop();
        final int bottom = view.getPaddingBottom();

        // setBackgroundDrawable is the older name for setBackground, hence the deprecation
        // suppression.
        view.setBackgroundDrawable(drawable);

        view.setPadding(left, top, right, bottom);
    }

    /**
     * Only logs a warning off the UI thread; execution continues.
     */
    public static void checkUiThread() {
        if (isMainThread()) {
            return;
        }
        LogUtils.warn("not in UI thread");
    }

	/**
	 * Threads without a Looper return null from myLooper and so compare false.
	 */
	public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
	}

    public static String getScreenSizeString(Context context) {
        // A zero width or height leaves the cache empty, so a later call tries again; a typical
        // value looks like "1080*2340".
        if (ConvertUtils.isEmpty(cachedScreenSize) && context != null) {
            final int screenWidth = getScreenWidth(context);
            final int screenHeight = getScreenHeight(context);
            if (screenWidth > 0 && screenHeight > 0) {
                cachedScreenSize = screenWidth + "*" + screenHeight;
            }
        }
        return cachedScreenSize;
    }

    public static int getDensityDpi(Context context) {
        // Read through the application context and cached on the first non-null context.
        if (cachedDensityDpi == -1 && context != null) {
            cachedDensityDpi = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        }
        return cachedDensityDpi;
    }

    /**
     * The returned float already includes the 0.5 offset, so an int cast rounds: 15 dp at density
     * 1.5 is 22.5 + 0.5, which casts to 23.
     */
    public static float dpToPx(final Context context, final float dp) {
        if (context == null) {
            return 0;
        }
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (dp * metrics.density + ROUNDING_OFFSET);
    }

    /**
     * Rounds half-up: 100 px at density 3 is 33.33, which gives 33.
     */
    public static int pxToDp(final Context context, final float px) {
        if (context == null) {
            return 0;
        }
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (px / metrics.density + ROUNDING_OFFSET);
    }

	public static int getStatusBarHeight(Context context) {
		int statusBarHeight = 0;
		if (context == null) {
			return statusBarHeight;
		}
		// getIdentifier returns 0 when the platform dimen is absent, so the height stays 0.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
		}
		return statusBarHeight;
	}

	/**
	 * Returns 0 for a null context or missing metrics.
	 */
	public static int getScreenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm != null ? dm.heightPixels : 0;
    }

	public static int getScreenWidth(Context context) {
	    if (context == null) {
            return 0;
        }
	    @SuppressWarnings("deprecation")
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm != null ? dm.widthPixels : 0;
    }

    @SuppressLint("NewApi")
    public static void applyMaxLines(TextView view, int max) {
        // Non-positive limits are ignored, and an unchanged limit skips both setters.
        if (view == null || max <= 0) {
            return;
        }

        if (view.getMaxLines() == max) {
            return;
        }
        // setSingleLine changes the max-lines value itself, so setMaxLines must run after it to
        // leave the requested limit in place.
        view.setSingleLine(max == 1);
        view.setMaxLines(max);
    }

    /**
     * Writes into result rather than returning a value; the holder may be the shared
     * truncateResult instance.
     */
    public static void ellipsizeText(String text, int maxWidth, Paint paint,
            int ellipsisWidth, TruncatedText result) {
        // When the ellipsis alone fills maxWidth, or the text is empty, the result is an empty
        // string with width 0.
        if ((maxWidth <= ellipsisWidth) || ConvertUtils.isEmpty(text)) {
            result.text = "";
            result.width = 0;
            return;
        }

        // Text that fits is kept whole, with its measured width rounded up.
        final int originalWidth = ceilToInt(paint.measureText(text));
        if (originalWidth <= maxWidth) {
            result.text = text;
            result.width = originalWidth;
            return;
        }

        StringBuilder builder = new StringBuilder();
        // breakText counts the leading characters that fit in the space left for the ellipsis:
        // with maxWidth 100 and ellipsisWidth 12, that is 88 px.
        int numbers = paint.breakText(text, 0, text.length(), true,
                maxWidth - ellipsisWidth, null);
        if (numbers < 1) {
            result.text = "";
            result.width = 0;
            return;
        }
        builder.append(text.substring(0, numbers));
        builder.append(ELLIPSIS);
        result.text = builder.toString();
        // The reported width is maxWidth, not the measured width of the shortened text.
        result.width = maxWidth;
    }

    /**
     * Empty text leaves whatever the view already shows.
     */
    public static void setTextIfNotEmpty(TextView view, CharSequence txt) {
        if (view == null || TextUtils.isEmpty(txt)) {
            return;
        }
        view.setText(txt);
    }

    public static void setTextOrHide(TextView view, CharSequence msg) {
        if (view == null) {
            return;
        }
        // Empty text hides the view with GONE instead of setting an empty string.
        if (TextUtils.isEmpty(msg)) {
            setVisibilityIfChanged(view, View.GONE);
        } else {
            setVisibilityIfChanged(view, View.VISIBLE);
            view.setText(msg);
        }
    }

    /**
     * Alpha is clamped to 0..255. For rgb 0xFF336699 and alpha 128 the result is 0x80336699, which
     * is a negative int as any ARGB value with alpha at least 128 is.
     */
    public static int withAlpha(int rgb, int alpha) {
        if (alpha > MAX_ALPHA) {
            alpha = MAX_ALPHA;
        } else if (alpha < 0) {
            alpha = 0;
        }
        return (rgb & RGB_MASK) | (ALPHA_UNIT * alpha);
    }

    /**
     * Format num to string
     * if num is large than 10000 format to *.*w
     * else just num.toString
     */
    public static String formatCount(int num) {
        // The test is strictly greater than 10000, so 10000 itself and all negatives print as
        // plain integers.
        if (num > 10000) {
            // 保留1位小数
            String s = String.format(Locale.getDefault(), "%.1f", num * 1.0 / 10000);
            // 保留整数, 例10.0应该为10
            if ('0' == s.charAt(s.length() - 1)) {
                // Drops the last two characters, the decimal separator and the zero: 100000
                // formats as "10.0" and returns "10万", while 12345 gives "1.2万".
                return s.substring(0, s.length() - 2) + "万";
            }
            return s + "万";
        } else {
            return String.valueOf(num);
        }
    }

    /**
     * Mutable output holder filled by ellipsizeText.
     */
    public static class TruncatedText {
        public String text;
        public int width;

        public TruncatedText() {
        }
    }

    public static void setClickListenerEnabled(boolean enabled, View renderView,
            View.OnClickListener listener) {
        if (renderView == null) {
            return;
        }
        // Clickability follows the listener, so a disabled view stops consuming clicks.
        if (enabled) {
            renderView.setOnClickListener(listener);
            renderView.setClickable(true);
        } else {
            renderView.setOnClickListener(null);
            renderView.setClickable(false);
        }
    }

    public static void removeFromParent(final View view) {
        if (view == null || view.getParent() == null) {
            return;
        }

        ViewParent parentView = view.getParent();
        if (!(parentView instanceof ViewGroup)) {
            return;
        }

        // Exceptions from removeView are logged and swallowed.
        try {
            ViewGroup viewGroup = (ViewGroup) parentView;
            viewGroup.removeView(view);
        } catch (Exception e) {
            LogUtil.logException(e);
        }
    }


    public static void expandTouchArea(final View bigView,
                                       final int left,
                                       final int top,
                                       final int right,
                                       final int bottom) {

        // Posted so the hit rect is read after layout. Each argument is added to its edge, so
        // growing upward or leftward needs negative values: hit rect (10,10,50,50) with
        // (-8,-8,8,8) becomes (2,2,58,58). bigView must be non-null.
        bigView.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                bigView.getHitRect(bounds);

                bounds.top+=top;
                bounds.bottom+=bottom;
                bounds.left+=left;
                bounds.right+=right;


                TouchDelegate touchDelegate = new TouchDelegate(bounds, bigView);

                // A parent holds one TouchDelegate, so this replaces any delegate already set
                // there; non-View parents get none.
                if (View.class.isInstance(bigView.getParent())) {
                    ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    @SuppressLint("NewApi")
    public static void ensureMinimumHeight(View view, int minimumHeight) {
        if (view == null) {
            return;
        }
        // Skips the setter when the minimum height already matches.
        if (view.getMinimumHeight() != minimumHeight) {
            view.setMinimumHeight(minimumHeight);
        }
    }

    public static void setFullscreen(Activity activity, boolean fullScreen) {
        // Full screen pairs landscape orientation with FLAG_FULLSCREEN, and leaving it pairs
        // portrait with clearing that flag; null or finishing activities are left as they are.
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(fullScreen ?
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (fullScreen) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }
}
