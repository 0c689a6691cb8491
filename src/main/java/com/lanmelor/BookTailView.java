package com.lanmelor;

/** Written from its callers. */

public class BookTailView extends android.widget.FrameLayout {
    public BookTailView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    private static BookTailView sInstance;

    public static synchronized BookTailView getInstance() {
        if (sInstance == null) {
            sInstance = new BookTailView(AppGlobals.getApplication(), null);
        }
        return sInstance;
    }

    public static int getReaderHeight() {
        return 0;
    }

    /** The main menu's day/night item: the open reader's menu host switches night mode. */
    public static void switchDayNight() {
        MenuHost host = ReaderUtility.getReaderMenu();
        if (host != null) {
            host.toggleNightMode();
        }
    }

    public static android.graphics.Bitmap drawOnPage(android.graphics.Bitmap arg0, app.core.model.view.page.PageDirection arg1) {
        return null;
    }

    public static boolean isBookTailVisible() {
        return false;
    }

    public static void hide() {
    }

}
