/*
 * A Runnable whose run passes null to ReaderUtility.refreshWidget; the constructor keeps no state.
 */
package com.lanmelor;

import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

public class WidgetRefreshTask implements Runnable {

	public WidgetRefreshTask(final ZLAndroidWidget widget) {
	}

	@Override
	public void run() {
		ReaderUtility.refreshWidget(null);
	}
}
