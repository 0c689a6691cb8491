/*
 * Records when the bookshelf was last refreshed, as epoch milliseconds under refreshTimeKey in the
 * app's default shared preferences. getInstance lazily builds one shared object. Its constructor
 * keeps the application context and puts the default preferences in a static field, which
 * saveRefreshTime then edits, so an object must be constructed before saving.
 */
package app.novel.bookshelf;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lanmelor.AppEnvironment;

/**
 * 书籍时间存储类
 *
 * @Title app.novel.bookshelf.BookshelfTimeStore
 */
public final class BookshelfTimeStore {

    static {
        // 读取调试开关，保证 AppEnvironment 先完成初始化
        boolean debug = AppEnvironment.isDebug;
    }

    public Context appContext;

    public static SharedPreferences preferences;

    public static SharedPreferences.Editor editor;

    /**
     * 刷新tag
     */
    public static String refreshTimeKey = "key_refresh_novel_bookshelf_time";

    /**
     * 单例对象
     */
    public static volatile BookshelfTimeStore instance;

    /**
     * 获取单例对象
     * @param context 上下文对象
     * @return BookshelfTimeStore
     */
    public static BookshelfTimeStore getInstance(Context context) {

            // Double-checked locking: volatile lets this unlocked check skip the lock once the
            // instance exists, and the second check inside the lock stops two threads that both
            // saw null from each creating one.
            if (instance == null) {
                synchronized (BookshelfTimeStore.class) {
                    if (instance == null) {
                        // Only the context from the first successful call is used; later callers'
                        // contexts are ignored.
                        instance = new BookshelfTimeStore(context);
                    }
                }
            }
            return instance;
    }

    /**
     * 构造器
     * @param context 上下文对象
     */
    public BookshelfTimeStore(Context context) {
        appContext = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * 存储刷新的日期
     */
    public void saveRefreshTime() {
        //获取系统的时间
        long time = System.currentTimeMillis();
        //获取编辑器
        editor = preferences.edit();
        //存储刷新时间
        editor.putLong(refreshTimeKey,time);
        // apply updates the in-memory preferences at once and writes to disk asynchronously,
        // without reporting success or failure.
        editor.apply();
    }

}
