/*
 * Display helpers for density conversion and text measurement. Density comes from the application
 * context rather than from any context a caller passes in. Text size is measured with a fresh
 * Paint that is given only the TextView's text size.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.TextView;

public abstract class DisplayUtils2 {

	public static final DisplayMetrics defaultMetrics;
	public static DisplayMetrics cachedMetrics;

	static {
		// Runs at class load, so the application context must already be available before any
		// method here is first used.
		defaultMetrics = AppEnvironment.getContext().getResources().getDisplayMetrics();
		float density = defaultMetrics.density;
	}

	// dp 转像素，使用应用上下文的屏幕密度，传入的 context 未被使用
	public static int dpToPx(Context context, float dp) {
		Context ctx = AppEnvironment.getContext();

		// Metrics are fetched once and cached. If no context exists yet, the cache stays null and
		// the lookup is tried again on the next call.
		if (cachedMetrics == null) {
			Context context2 = AppEnvironment.getContext();
			if (context2 == null) {
				context2 = ctx;
			}
			if (context2 != null) {
				cachedMetrics = context2.getResources().getDisplayMetrics();
			}
		}

		// With no metrics the density stays 0, so every conversion returns 0 instead of failing.
		float density = 0;
		if (cachedMetrics != null) {
			density = cachedMetrics.density;
		}
		// The result is truncated, not rounded. For example, 3 dp at density 2.75 is 8.25, which
		// becomes 8.
		return (int) (dp * density);
	}

	// 获取文字的高度
	public static int getTextHeight(TextView text) {
		int width = 0;
		if (text == null) {
			return 0;
		}

		Paint paint = new Paint(); // 得到画笔
		paint.setTextSize(text.getTextSize()); // 注意单位一致
		Paint.FontMetrics fm = paint.getFontMetrics();

		boolean isEmpty = TextUtils.isEmpty(text.getText());
		// Empty text reports height 0 whatever the size. Ascent is negative, so descent minus
		// ascent is the line height: ascent -30.2 and descent 7.9 give ceil(38.1) + 2 = 41.
		if (!isEmpty) {
			// 文字高度 + 2 保留两个像素
			width = (int) (Math.ceil(fm.descent - fm.ascent) + 2);
		}

		return width;
	}

	// 获取文字宽度
	public static int getTextWidth(TextView text) {
		int width = 0;
		if (text == null) {
			return 0;
		}

		Paint paint = new Paint(); // 得到画笔
		paint.setTextSize(text.getTextSize()); // 注意单位一致

		boolean isEmpty = TextUtils.isEmpty(text.getText());
		if (!isEmpty) {
			// Only the text size is copied to the Paint, so the TextView's typeface and letter
			// spacing do not affect the width.
			width = (int) (paint.measureText(text.getText().toString()));
		}

		return width;
	}
}
