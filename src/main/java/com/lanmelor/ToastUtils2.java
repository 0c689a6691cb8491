/*
 * Shows toasts with at most one from this class on screen: each show first cancels the previous
 * toast if it can still be reached. Every variant ends in the synchronized show, which uses the
 * application context and sets gravity only when a non-zero gravity is given.
 */
package com.lanmelor;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils2 {

	/**
	 * Held weakly so an old toast can be garbage-collected; a cleared reference just means there
	 * is nothing to cancel.
	 */
	public static WeakReference<Toast> lastToast;

	/**
	 *  禁止实例化
	 */
	public ToastUtils2() {
		throw new UnsupportedOperationException("禁止实例化");
	}

	/**
	 * 直接显示
	 *
	 * @param string 提示内容
	 * @param duration 显示时长
	 * @param gravity 显示位置
	 */
	public synchronized static void show(Context context, CharSequence string, int duration, int gravity) {
		if (lastToast != null && lastToast.get() != null) {
			lastToast.get().cancel();
		}
		// The application context keeps the caller's context, such as an activity, out of the
		// toast.
		Toast toast = Toast.makeText(context.getApplicationContext(), string, duration);
		// Zero keeps the platform's default position; when a gravity is set, both offsets are 0.
		if (gravity != 0) {
			toast.setGravity(gravity, 0, 0);
		}
		toast.show();
		lastToast =  new WeakReference<Toast>(toast);
	}
	
	/**
	 * Resolves the string from its resource id and shows it with default gravity; an unknown id
	 * makes getString throw before any toast is shown.
	 */
	public static void showResource(Context context, int resourcesId, int duration) {
		String string = context.getResources().getString(resourcesId);
		show(context, string, duration, 0);
	}

	public static void showLongResource(Context context, int resourcesId) {
		showWithDuration(context, context.getResources().getString(resourcesId), Toast.LENGTH_LONG);
	}

	/**
	 * 显示短时间
	 *
	 * @param string 提示内容
	 */
	public static void showShort(Context context, CharSequence string) {
		showWithDuration(context, string, Toast.LENGTH_SHORT);
	}

	/**
	 * 根据时间显示
	 *
	 * @param string 提示信息
	 * @param time 显示时间
	 */
	public static void showWithDuration(Context context, CharSequence string, int time) {
		show(context, string, time, 0);
	}

	/**
	 * 显示长时间
	 *
	 * @param string 提示内容
	 */
	public static void showLong(Context context, CharSequence string) {
		showWithDuration(context, string, Toast.LENGTH_LONG);
	}

	/**
	 * 显示居中的长时间
	 *
	 * @param string 提示内容
	 */
	public static void showCentered(Context context, CharSequence string) {
		// The only variant here that passes a gravity, so this long toast is centered.
		show(context, string, Toast.LENGTH_LONG, Gravity.CENTER);
	}
}
