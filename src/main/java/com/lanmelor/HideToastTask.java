/*
 * When run, shows the held toast, and does nothing if it is null.
 */
package com.lanmelor;

import android.widget.Toast;

public class HideToastTask implements Runnable {
	public final Toast toast;

	public HideToastTask(ToastRepeater repeater, Toast toast) {
		this.toast = toast;
	}

	@Override
	public void run() {
		if (toast != null) {
			toast.show();
		}
	}
}
