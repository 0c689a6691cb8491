/*
 * Lazily created singleton that queues a last-page data request for the book open in the reader:
 * it builds a request URL for that book, wraps it in a BookTask with the given model manager, and
 * submits it to the event bridge obtained from the context. getCommandUrl reads the reader
 * controller's command URL, or null without a controller; getLastPageCmd always returns null and
 * loadCatalog has an empty body.
 */
package com.lanmelor;

import android.content.Context;
import android.util.Log;

import app.ad.model.event.type.EventType;
import app.reader.presenter.ReaderPresenter;
import org.geometerplus.fbreader.book.Book;

public class ShelfPageLoader {
    public static ShelfPageLoader instance;

    public static ShelfPageLoader getInstance() {
        if (instance == null) {
            synchronized (ShelfPageLoader.class) {
                if (instance == null) {
                    instance = new ShelfPageLoader();
                }
            }
        }
        return instance;
    }

    public void loadLastPage(final ModelManager modelManager) {
        Log.d("lastPage", "requestLastPageData");
        ReaderPresenter nv = ReaderUtility.getReaderController();
        Context context = ReaderUtility.getContext();
        EventBridge readerModel = StatisticsTracker.getTtsEngine(context);
        // Any missing reader controller, context or bridge makes the call a silent no-op, as does
        // a null current book below.
        if (nv != null && context != null && readerModel != null) {
            Book book = nv.currentBook;
            if (book == null) {
                return;
            }

            String url = BaseTask.buildParams(book.getNovelId(), book.getReadType(), 5, true);

            ActionEventHandler callbackHandler = new ActionEventHandler();
            BookTask bookTask = new BookTask(context, url, book, modelManager, callbackHandler);

            readerModel.submit(1, book.getNovelId(), EventType.LAST_PAGE_DATA, bookTask, false);
        }

    }

    public String getCommandUrl() {
        ReaderPresenter nv = ReaderUtility.getReaderController();
        if (nv == null) {
            return null;
        }
        return nv.commandUrl;
    }
    public static String getLastPageCmd() {
        return null;
    }

    public static void loadCatalog(com.lanmelor.ModelManager arg0) {
    }
}
