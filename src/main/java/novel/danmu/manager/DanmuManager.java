package novel.danmu.manager;

import android.content.Context;
import android.view.View;

import java.util.Random;

public class DanmuManager {

    public static DanmuManager instance;

    public DanmuManager(Context context) {
        new Random();
    }

    /**
     * Lazily creates the shared manager; the context is only used on first creation.
     */
    public static DanmuManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DanmuManager.class) {
                if (instance == null) {
                    instance = new DanmuManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Clearing the shared instance makes the next getInstance call build a fresh manager.
     */
    public void release() {
        instance = null;
    }

    public void clear() {
    }

    public View createView() {
        throw null;
    }

    public void loadDanmu(boolean clear, final String cid, final int start, final int end) {
    }
}
