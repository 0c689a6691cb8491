/*
 * Handles a reader menu selection by passing the action, with a position from formatPosition(0, 0,
 * 0) and a value taken from the activity, to a component obtained from the activity. Afterward it
 * sends the NOTIFY_ILLEGAL_STOP_VIDEO_AD event through the novel bridge if one exists.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

/**
 * 阅读器菜单按钮回调
 */
public class ReaderMenuCallback3 implements NADefaultMenuView.MenuListener {

	public final LiteReaderActivity activity;
	public ReaderMenuCallback3(LiteReaderActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(int action) {
		// The branches differ only in the two numeric arguments: 4 when the looked-up object is
		// non-null and its s is true, and 0 otherwise.
		if (LiteReaderActivity.gEBdWƼgEBdWڬƼ(activity) != null && LiteReaderActivity.gEBdWƼgEBdWڬƼ(activity).s) {
			LiteReaderActivity.lddPSȊlddPSȺȊ(activity).YsMzIĳYsMzIюĳ(action, ModelManager.formatPosition(0, 0, 0), activity.iUHtǪiUHt़Ǫ(3), 4, null, 4);
		} else {
			LiteReaderActivity.lddPSȊlddPSȺȊ(activity).YsMzIĳYsMzIюĳ(action, ModelManager.formatPosition(0, 0, 0), activity.iUHtǪiUHt़Ǫ(3), 0, null, 0);
		}

		// Runs after either branch; a null bridge skips the event.
		BookReader callback = ReaderUtility.getNovelBridge();
		if (callback != null) {
			callback.sendEvent("NOTIFY_ILLEGAL_STOP_VIDEO_AD", null);
		}
	}
}
