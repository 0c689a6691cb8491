package novel.reader.engine.platform.android.library;

/**
 * Stand-in for the reader text engine's Android library object (outside code): init keeps the
 * application context and registers the library; the rest answers through the ZLibrary stand-in.
 */
public class ReaderLibrary extends org.geometerplus.zlibrary.core.library.ZLibrary {
    public static android.content.Context appContext;

    public static void init(android.content.Context context) {
        appContext = context;
        if (instance == null) {
            instance = new ReaderLibrary();
        }
    }

    public org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget getReaderWidget() {
        return getWidget();
    }
}
