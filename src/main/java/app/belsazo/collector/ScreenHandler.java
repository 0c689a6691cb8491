package app.belsazo.collector;

import android.util.DisplayMetrics;

/**
 * The screen as "width*height*dpi".
 */
final class ScreenHandler extends HandlerRouter.Handler {
    public ScreenHandler() {}

    @Override
    public Object process(int param, long time, String version, Object params) throws Throwable {
        DisplayMetrics dm = ContextHolder.getInstance().getContext().getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.densityDpi;
    }
}
