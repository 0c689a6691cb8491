package novel.novel.core.data.common;

import android.content.Context;

import app.novel.bookshelf.NovelBookShelfManager;

import com.lanmelor.OnlineBookInfo;

/**
 * Stand-in for the shelf library's book store (outside code no registry serves): adding a book
 * hands on to the app's shelf manager.
 */
public class BookShelfStore {
    public static volatile BookShelfStore instance;
    public final Context context;

    public BookShelfStore(Context context) {
        this.context = context;
    }

    public static BookShelfStore getInstance(Context context) {
        if (instance == null) {
            synchronized (BookShelfStore.class) {
                if (instance == null) {
                    instance = new BookShelfStore(context);
                }
            }
        }
        return instance;
    }

    public void addBook(OnlineBookInfo book, boolean notify) {
        NovelBookShelfManager.getInstance(context).addDownload(book, notify);
    }
}
