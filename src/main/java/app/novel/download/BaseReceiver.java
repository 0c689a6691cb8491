/*
 * Abstract broadcast receiver base that reads the debug flag when loaded.
 */
package app.novel.download;

import android.content.BroadcastReceiver;

import com.lanmelor.AppEnvironment;

public abstract class BaseReceiver extends BroadcastReceiver {
	static {
		boolean debug = AppEnvironment.isDebug;
	}
}
