package app.core.model.model.view.core;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults; the reader getters answer the running reader. */

public class AndroidZLibrary extends com.lanmelor.ReaderMenuBridge {
    /** The running reader's page widget, or null. */
    public org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget getWidget() {
        return reader == null ? null : reader.widget;
    }

    public int getBrightnessLevel() {
        return 0;
    }

    /** The reader's context (null until a reader runs). */
    public android.content.Context getContext() {
        return getActivity();
    }

    /** The reader activity that is running (it registers itself while it lives), or null. */
    public static org.geometerplus.android.fbreader.FBReader reader;

    /** The reader screen on top (null until one runs). */
    public app.ad.model2.ReaderLauncherActivity getActivity() {
        return reader;
    }

    public org.geometerplus.android.fbreader.FBReader getReaderActivity() {
        return reader;
    }

    public void updateReaderMenu(com.baidu.searchbox.reader.view.ReaderMenu menu) {
    }

    public void enableOfflineBtn() {
    }

    public void showChangeSrcView() {
    }

    /** Closes the running reader. */
    public void finishActivity() {
        if (reader != null) {
            reader.finish();
        }
    }

    public com.lanmelor.ReaderDelegate getReaderDelegate() {
        return null;
    }

    public int getDimensionPixelSize(int arg0) {
        return 0;
    }

    public android.graphics.drawable.Drawable getResourceDrawable(int arg0) {
        return null;
    }

    public android.content.Context context;
    public app.ad.model2.ReaderLauncherActivity getFallbackActivity() {
        return null;
    }

    public app.ad.model2.ReaderLauncherActivity getCurrentActivity() {
        return reader;
    }

    public org.geometerplus.android.fbreader.FBReader getReader() {
        return reader;
    }

    /** The lite reader activity that is running (it registers itself while it lives), or null. */
    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity liteReader;

    public static com.baidu.searchbox.reader.litereader.view.LiteReaderActivity getLiteReaderActivity() {
        return liteReader;
    }

    public static org.geometerplus.android.fbreader.FBReader getFBReader() {
        return reader;
    }

    public app.core.model.model.view.core.AndroidZLibrary.BrightnessOption brightnessOption = new BrightnessOption();
    public android.view.View getView() {
        return null;
    }

    public android.view.Window getWindow() {
        return null;
    }

    public app.core.model.model.view.core.AndroidZLibrary.BaseContext getBaseContext() {
        return null;
    }

    public static class BaseContext {
    }

    /** The screen brightness setting: a percentage, 0 meaning the system's brightness. */
    public static class BrightnessOption {
        public int maxBrightness = 100;
        public int value;
        public int getValue() {
            return value;
        }

    }

}
