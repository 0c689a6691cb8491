/*
 * Estimates a screen's pixel density by dividing its diagonal in pixels by its diagonal in inches,
 * using the default display's metrics.
 */
package com.lanmelor;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayUtils3 extends BaseDisplayHelper {

	public static float getAverageDpi(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		if (wm == null) {
			// Without a window manager no metrics can be read, so 0 is returned.
			return 0F;
		}
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		float xdpi = dm.xdpi;
		float ydpi = dm.ydpi;
		double x = Math.pow(width / xdpi, 2);
		double y = Math.pow(height / ydpi, 2);
		double screenInches = Math.sqrt(x + y); // 屏幕尺寸
		double size = Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));

		// With equal xdpi and ydpi this gives back that dpi: 1080x1920 at 480 gives about 2202.9
		// px over 4.589 in, which is 480.
		return (float) (size / screenInches);
	}
}
