/*
 * Runnable that starts touch forwarding from the handler's source view, but only if the view is
 * enabled, not long-clickable, and the handler agrees to start.
 */
package com.lanmelor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public class CancelTouchTask implements Runnable {
	public final TouchPressHandler handler;

	public CancelTouchTask(TouchPressHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		TouchPressHandler handler = this.handler;
		// Pending callbacks are dropped first so none of them fires after forwarding begins.
		handler.clearCallbacks();
		View view = handler.sourceView;
		if (view.isEnabled() && !view.isLongClickable()) {
			if (handler.onForwardingStarted()) {
				// Keeps ancestors from taking over the rest of the gesture.
				view.getParent().requestDisallowInterceptTouchEvent(true);
				long uptimeMillis = SystemClock.uptimeMillis();
				// Send a cancel event so the view drops its pressed state
				MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
				view.onTouchEvent(obtain);
				// The event returns to the pool and must not be used after this.
				obtain.recycle();
				// Set only after the cancel has been delivered.
				handler.forwarding = true;
			}
		}
	}
}
