/*
 * Links a JsEnvironment to the reader. The constructor stores the environment as host, points its
 * bridge field back at this object, and creates a BridgeBinder for it. startVoicePlay and
 * getReaderDelegate both reach the reader through the global ZLibrary instance, and startVoicePlay
 * also uses the presenter in AppState and the ReaderManager callback. menuLabels maps menu items
 * to strings.
 */
package com.lanmelor;

import android.view.MenuItem;

import java.util.HashMap;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.geometerplus.zlibrary.core.library.ZLibrary;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;
import app.core.model.model.view.core.AndroidZLibrary;
import com.lanmelor.ChapterInfo;

public final class ServiceBridge {
    public final HashMap<MenuItem, String> menuLabels;
    public JsEnvironment host;

    public int flags;

    public ServiceBridge(JsEnvironment jsEnvironment) {
        this.host = jsEnvironment;
        // Two-way link: the environment reaches this bridge through its bridge field, which is set
        // before menuLabels exists.
        jsEnvironment.bridge = this;
        this.menuLabels = new HashMap<>();
        new BridgeBinder(this);
    }

    /**
     * Stops any voice playback, records the current chapter in a BookInfo and offers the exit to
     * the reader callback's addBookToShelf. If nothing intercepts it, the reader activity is finished.
     */
    public void startVoicePlay() {
        // The cast assumes the global library is an AndroidZLibrary; any other implementation
        // throws ClassCastException here.
        AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
        if (androidZLibrary != null) {
            FBReader reader = androidZLibrary.getReaderActivity();
            FBReader currentReader = androidZLibrary.getReaderActivity();
            // Without a live reader activity that is not finishing, the method returns silently,
            // and finishActivity is not called either.
            if (currentReader != null && !currentReader.n().isFinishing() && reader != null) {
                BookReader bookReader = ReaderManager.getInstance(reader.n()).readerCallback;
                if (bookReader != null) {
                    ReaderPresenter presenter = (ReaderPresenter) AppState.readerPresenter;
                    if (presenter != null) {
                        VoicePlayManager voicePlayManager = presenter.voicePlayManager;
                        // Playback is stopped only when its state is anything but STOP; the reader
                        // callback hears onVoiceStopped between the two manager calls.
                        if (voicePlayManager != null && voicePlayManager.evxXZūevxXZȮū() != VoicePlayManager.c.STOP) {
                            voicePlayManager.R8hx8ģR8hx8ೈģ(VoicePlayManager.c.STOP);
                            bookReader.onVoiceStopped();
                            voicePlayManager.dxrGvĝdxrGvَĝ();
                        }
                        Book book = presenter.currentBook;
                        if (book != null) {
                            BookInfo bookInfo = book.createBookInfo();
                            ChapterInfo chapterInfo = presenter.getBookController();
                            if (chapterInfo != null) {
                                // Chapter fields are filled only when chapter info exists.
                                // Otherwise addBookToShelf gets the BookInfo exactly as
                                // createBookInfo returned it.
                                int i = presenter.getBookController().pageState.pageIndex;
                                // The same value i fills chapterIndex, derives chapterKey and
                                // selects the chapter title below.
                                String chapterId = chapterInfo.getChapterId();
                                bookInfo.chapterIndex = i;
                                bookInfo.chapterId = chapterId;
                                bookInfo.chapterKey = ReaderUtils2.toChapterKey(i);
                                ModelManager modelManager = chapterInfo.modelManager;
                                if (modelManager != null) {
                                    bookInfo.chapterTitle = modelManager.getChapterTitle(i);
                                    TextModelList textModelList = modelManager.sourceDirectory;
                                    // Keeps getChapter to indexes from 0 to size-1; with 10
                                    // chapters, i = 10 or i = -1 leaves chapterExtra unset.
                                    if (textModelList != null && i >= 0 && i < textModelList.chapters.size()) {
                                        Chapter chapter = textModelList.getChapter(i);
                                        if (chapter != null) {
                                            bookInfo.chapterExtra = chapter.extraInfo;
                                        }
                                    }
                                }
                            }
                            // A true result means the exit is handled elsewhere: the newest reader
                            // activity, if there is one, gets a call with true, and the method
                            // returns without finishActivity.
                            if (((AdProvider) bookReader).addBookToShelf(reader.n(), bookInfo, presenter.cacheLoaded)) {
                                FBReader latestReader = androidZLibrary.getReaderActivity();
                                if (latestReader != null) {
                                    latestReader.oDSgqǜoDSgqˀǜ(true);
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached when bookReader, presenter or book is null, or when addBookToShelf
                // returns false.
                androidZLibrary.finishActivity();
            }
        }
    }

    public JsEnvironment getHost() {
        return this.host;
    }

    public ReaderDelegate getReaderDelegate() {
        // Same cast as in startVoicePlay; a null global library gives null rather than an
        // exception.
        AndroidZLibrary androidZLibrary = (AndroidZLibrary) ZLibrary.Instance();
        if (androidZLibrary != null) {
            return androidZLibrary.getReaderDelegate();
        }
        return null;
    }
    public Object menuItemActions;
    public ReaderApplication getApplication() {
        return null;
    }
}
