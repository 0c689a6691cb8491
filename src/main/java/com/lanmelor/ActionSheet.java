package com.lanmelor;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Night-mode helper that also colours the page's system bars: the top settings go to the status
 * bar, the bottom ones to the navigation bar. With showStatusBarSpace the page is drawn under the
 * status bar and fills that space itself.
 */
public class ActionSheet extends NightModeHelper {
    public ActionSheetConfig topConfig;
    public ActionSheetConfig bottomConfig;

    public ActionSheet(Activity activity) {
        super(activity);
    }

    public void setTopConfig(ActionSheetConfig config) {
        this.topConfig = config;
    }

    public void setBottomConfig(ActionSheetConfig config) {
        this.bottomConfig = config;
    }

    @Override
    public void start() {
        Window window = activity.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (topConfig != null) {
                window.setStatusBarColor(topConfig.backgroundColor);
                View decor = window.getDecorView();
                int flags = decor.getSystemUiVisibility();
                if (topConfig.showStatusBarSpace) {
                    flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                } else {
                    flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                decor.setSystemUiVisibility(flags);
            }
            if (bottomConfig != null) {
                window.setNavigationBarColor(bottomConfig.backgroundColor);
            }
        }
        super.start();
    }
}
