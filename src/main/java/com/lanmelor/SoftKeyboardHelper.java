/*
 * Soft keyboard utilities: static helpers set the window's soft input mode, show, hide or toggle
 * the keyboard through InputMethodManager, and hide it when a touch lands outside the focused
 * EditText. Keyboard visibility is estimated from how much of the root view lies below the visible
 * display frame. Instances are global layout listeners on a root view, and each reports visibility
 * changes to one listener. The static helpers map tracks one instance per listener, and attach,
 * detach and detachAll keep that map and the view tree registrations in step.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.hz.lib.xui.XUI;
import com.hz.lib.xutil.display.BarUtils;

import java.lang.reflect.Field;
import java.util.HashMap;

public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener{

	public interface OnKeyboardStateListener {
		void onKeyboardStateChanged(boolean isShow);
	}

	public static void setResizeMode(@NonNull Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	public static void setPanMode(@NonNull Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	public static void setAdjustNothing(@NonNull Activity activity) {
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
				| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	}

	/**
	 * Registry of live helpers, keyed by their listener.
	 */
	public static HashMap<OnKeyboardStateListener, SoftKeyboardHelper> helpers = new HashMap<>();

	public static void attach(ViewGroup rootView, OnKeyboardStateListener listener) {
		// Detaching first removes any previous helper's layout listener. Without it, put would
		// overwrite the entry and leave the old helper registered and still reporting.
		detach(listener);
		helpers.put(listener, new SoftKeyboardHelper(rootView, listener));
	}

	public static void detach(OnKeyboardStateListener listener) {
		if (helpers.containsKey(listener)) {
			SoftKeyboardHelper helper = helpers.get(listener);
			if (helper != null) {
				helper.detach();
			}
			helpers.remove(listener);
		}
	}

	public static void attach(Activity activity, OnKeyboardStateListener listener) {
		detach(listener);
		helpers.put(listener, new SoftKeyboardHelper(activity, listener));
	}

	/**
	 * Returns true for every action except IME_ACTION_SEARCH and IME_ACTION_SEND; for example,
	 * IME_ACTION_DONE gives true.
	 */
	public static boolean isNotNavigationAction(int actionId) {
		boolean isEnterAction = ( actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_SEND);

		return !isEnterAction;
	}

	public static boolean isTouchOutsideEditText(View touchedView, MotionEvent motionEvent) {
		return (touchedView instanceof EditText)
				&& (motionEvent != null && !isTouchInside(touchedView, motionEvent));
	}

	/**
	 * Scans children in order and stops at the first shown child that contains the touch. An
	 * EditText is returned; for a ViewGroup, its own recursive result is returned even when that
	 * is null; any other view type lets the scan continue.
	 */
	public static View findTouchedEditText(ViewGroup container, MotionEvent motionEvent) {
		if (container == null) {
			return null;
		}

		for (int index = 0; index < container.getChildCount(); index++) {
			View innerView = container.getChildAt(index);
			if (innerView != null && innerView.isShown() && isTouchInside(innerView, motionEvent)) {
				if (innerView instanceof EditText) {
					return innerView;
				} else if (innerView instanceof ViewGroup) {
					return findTouchedEditText((ViewGroup) innerView, motionEvent);
				}
			}
		}

		return null;
	}

	/**
	 * Compares the event's X and Y with the view's on-screen rectangle, built from its location
	 * and measured size, with edges included. For example, a view at (100, 200) measuring 50x40
	 * accepts X in 100..150 and Y in 200..240.
	 */
	public static boolean isTouchInside(View view, MotionEvent motionEvent) {
		if (view == null || motionEvent == null)
			return false;

		int[] edtLoc = new int[2];
		view.getLocationOnScreen(edtLoc);
		int left = edtLoc[0];
		int top = edtLoc[1];
		int right = left + view.getMeasuredWidth();
		int bottom = top + view.getMeasuredHeight();

		return (motionEvent.getY() >= top) && (motionEvent.getY() <= bottom)
				&& (motionEvent.getX() >= left) && (motionEvent.getX() <= right);
	}

	public static void hideKeyboardOnDismiss(@NonNull DialogInterface dialogInterface) {
		if (dialogInterface instanceof Dialog) {
			hideKeyboard((Dialog)dialogInterface);
		}
	}

	public static void showKeyboardIfHidden(Activity activity) {
		if (!isKeyboardShown(activity)) {
			SoftKeyboardHelper.toggleKeyboard();
		}
	}

	public static void hideKeyboard(@NonNull Dialog dialog) {
		View focusView = dialog.getCurrentFocus();
		if (focusView == null && dialog.getWindow() != null) {
			focusView = dialog.getWindow().getDecorView();
		}

		hideKeyboard(focusView);
	}

	public static void hideKeyboard(View focusView) {
		if (focusView == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}

		imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
	}

	public static void hideKeyboardAndClearFocus(View focusView) {
		if (focusView == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}

		// Hide keyboard
		imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);

		// Clear focus
		if (focusView instanceof EditText) {
			focusView.clearFocus();
		}
	}

	public static void hideKeyboardOnTouch(MotionEvent ev, @NonNull Activity activity) {
		hideKeyboardOnTouch(ev, activity.getWindow());
	}

	public static void hideKeyboardOnTouch(MotionEvent ev, @NonNull Dialog dialog) {
		hideKeyboardOnTouch(ev, dialog.getWindow());
	}

	public static void hideKeyboardOnTouch(MotionEvent ev, Window window) {
		if (ev != null && window != null) {
			// Only ACTION_DOWN is checked, so a gesture triggers at most one hide, at its start.
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				if (isTouchOutsideFocusedEdit(window, ev)) {
					View currEdt = window.getCurrentFocus();
					SoftKeyboardHelper.hideKeyboardAndClearFocus(currEdt);
				}
			}
		}
	}

	/**
	 * Returns true only when the keyboard is shown, the window's focus is an EditText and no
	 * EditText in the decor view lies under the touch. A decor view that is not a ViewGroup gives
	 * false.
	 */
	public static boolean isTouchOutsideFocusedEdit(Window window, MotionEvent ev) {
		if (window == null || ev == null) {
			return false;
		} else if (!isKeyboardShown(window)) {
			return false;
		} else if (!(window.getCurrentFocus() instanceof EditText)) {
			return false;
		} else {
			View root = window.getDecorView();
			if (root instanceof ViewGroup) {
				View touchedEditText = findTouchedEditText((ViewGroup)root, ev);
				if (touchedEditText == null) {
					return true;
				}
			}

			return false;
		}
	}

	public static void detachAll() {
		// Every helper is detached before the map is cleared, so no layout listener stays
		// registered after the registry drops it.
		for (OnKeyboardStateListener listener : helpers.keySet()) {
			SoftKeyboardHelper helper = helpers.get(listener);
			if (helper != null) {
				helper.detach();
			}
		}

		helpers.clear();
	}

	public static boolean isKeyboardShown(Activity activity) {
		return activity != null && isKeyboardShown(activity.getWindow());
	}

	public static boolean isKeyboardShown(Window window) {
		return (window != null) && (window.getDecorView() instanceof ViewGroup)
				&& isKeyboardVisible((ViewGroup) window.getDecorView());
	}

	public static boolean isKeyboardVisible(ViewGroup rootView) {
		if (rootView == null)
			return false;

		int rootHeight = rootView.getHeight();
		Rect rect = new Rect();
		rootView.getWindowVisibleDisplayFrame(rect);

		// Используем нижнюю границу видимого окружения,
		// поскольку она смещена относительно самого приложения
		// на статус-бар и на кнопки навигации
		int invisibleHeight = rootHeight - rect.bottom;
		// Subtracting the navigation bar height keeps the bar alone from counting as a keyboard.
		// Example: root height 2000 and rect.bottom 1200 give 800, and minus a 120 bar that is 680
		// > 0, so visible; rect.bottom 1880 gives 120 - 120 = 0, so hidden.
		int navBarHeight = BarUtils.getNavigationBarHeight(rootView.getContext());

		return (invisibleHeight - navBarHeight) > 0;
	}

	/**
	 * Clears InputMethodManager's internal view fields, read by reflection, that still point to
	 * views of the given context. Fields are checked in the array's order, and a null or non-View
	 * value is skipped. A failure on one field is printed and the loop moves on.
	 */
	public static void fixInputMethodLeak(Context context) {
		if (context == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}

		String[] arr = new String[] {"mCurRootView", "mServedView", "mNextServedView"};
		Field field;
		for (String varName : arr) {
			try {
				field = imm.getClass().getDeclaredField(varName);
				if (!field.isAccessible()) {
					field.setAccessible(true);
				}

				Object obj = field.get(imm);
				if (obj instanceof View) {
					View v = (View)obj;
					if (v.getContext() == context) { // 被InputMethodManager持有引用的context是想要目标销毁的
						field.set(imm, null); // 置空，破坏掉path to gc节点
					} else {
						// 不是想要目标销毁的，即为又进了另一层界面了，不要处理，避免影响原逻辑,也就不用继续for循环了
						break;
					}
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}

	public static void toggleKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	/**
	 * Uses the application context from XUI, so it needs no view or activity. It flips the
	 * keyboard state, which is why showKeyboardIfHidden checks visibility first.
	 */
	public static void toggleKeyboard() {
		InputMethodManager imm = (InputMethodManager) XUI.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}

		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	public static void hideKeyboardNow(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public static void showKeyboard(EditText edit) {
		if (edit == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm == null) {
			return;
		}

		imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
	}

	public ViewGroup rootView;
	public OnKeyboardStateListener listener;
	/**
	 * Null until the first layout pass, so the first onGlobalLayout always reports the current
	 * state; after that, only changes are reported.
	 */
	public Boolean lastVisible = null;

	public final void detach() {
		// onGlobalLayout checks listener for null, so clearing it stops reports from this
		// instance.
		listener = null;
		rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}

	@Override
	public void onGlobalLayout() {
		boolean visible = isKeyboardVisible(rootView);

		if (listener != null && ((lastVisible == null) || (visible != lastVisible))) {
			lastVisible = visible;
			listener.onKeyboardStateChanged(visible);
		}
	}

	public SoftKeyboardHelper(Activity activity, OnKeyboardStateListener listener) {
		super();

		this.listener = listener;
		// Uses the decor view as root, so visibility is measured over the whole window.
		rootView = (ViewGroup)activity.getWindow().getDecorView();
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	public SoftKeyboardHelper(ViewGroup rootView, OnKeyboardStateListener listener) {
		super();

		this.listener = listener;
		this.rootView = rootView;
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

}
