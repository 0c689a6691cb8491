/*
 * Loads a book's chapters by one of three paths that execute chooses in turn: reopen the saved
 * models behind a saved chapter list, parse a local file in one pass, or parse in repeated batches
 * addressed by a built URL. collectChapters registers each parsed ZLTextModel with loadState and
 * can persist it, and finishLoading marks the list complete and reports success. The two helpers
 * call finish themselves on failure, so execute simply returns when either gives false. cancel
 * sets flags on the current model and on the task, and the batch loop checks the task flag after
 * building each model. chapterThreshold is static, so every loader instance shares it.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

import app.ad.model2.BookInfo;
import app.ad.model.event.type.EventType;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.bookmodel.NativeBookModel;
import org.geometerplus.zlibrary.core.filesystem.ZLFile;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.text.model.ZLTextModel;

import reader.core.book.model.TextBookModel;
import app.core.model.core.core.LoadFailure;
import app.reader.book.model.state.ReadType;
import app.core.model.model.view.core.AndroidZLibrary;

/**
 * Loads a book's text into loadState, batch by batch. Outcomes go through finish: 0 done, 1
 * missing input or file, 3 cancelled, 4 save, check or parse failure.
 */
public class BookLoader extends BaseTask {

    public Book book;
    /**
     * Replaced at every load step; cancel reads it to flag whichever model is current.
     */
    public TextBookModel bookModel;
    /**
     * Shared by all instances; execute overwrites it before batch loading, for example with 0 when
     * the old read position type is 0 or 1.
     */
    public static int chapterThreshold = 200;
    public ModelManager loadState;
    /**
     * When true, saved models and the single-pass local parse are both skipped and execute goes
     * straight to batch loading.
     */
    public boolean skipLocal;

    public BookLoader(Context context, String word, Book book, ModelManager loadState, boolean skipLocal, EventDispatcher5 option) {
        super(context, word, option);
        this.book = book;
        this.loadState = loadState;
        this.skipLocal = skipLocal;
    }

    /**
     * Registers the model's chapters with loadState from startIndex and marks the whole list's
     * style range READY; with persist it also saves to file and checks that chapter data now
     * exists for the novel id. Returns false only after calling finish.
     */
    public final boolean collectChapters(TextModelList textModelList, ZLTextModel zlTextModel, ReadType readType, String path, String novelId, int startIndex, boolean persist) {
        if (zlTextModel != null && textModelList != null && zlTextModel.getBookDirectory() != null) {
            BookDirectory bookDirectory = zlTextModel.getBookDirectory();
            int chapterCount = bookDirectory.getChapterCount();
            // A first batch with no chapters still takes one slot, so index 0 always has a model;
            // a later empty batch adds none.
            if (chapterCount == 0 && startIndex == 0) {
                chapterCount = 1;
            }
            this.loadState.addModel(startIndex, chapterCount, zlTextModel, readType, novelId, path);
            this.loadState.setStyleRange(0, textModelList.chapters.size(), LoadFailure.READY);
            if (persist) {
                if (!this.loadState.saveToFile(this.book.getNovelId(), readType)) {
                    this.loadState.hasError = true;
                    finish(4);
                    return false;
                } else if (!textModelList.hasChapterData(this.book.getNovelId(), readType)) {
                    this.loadState.hasError = true;
                    finish(4);
                    return false;
                }
            }
            return true;
        }
        // Reached when the list, the model or its directory is null, which counts as missing
        // input.
        this.loadState.hasError = true;
        finish(1);
        return false;
    }

    /**
     * A null list means nothing was loaded; otherwise the list is marked completed and finish(0,
     * firstBatch) reports success.
     */
    public final boolean finishLoading(TextModelList textModelList, boolean firstBatch) {
        if (textModelList == null) {
            this.loadState.hasError = true;
            finish(1);
            return false;
        }
        textModelList.completed = true;
        this.loadState.hasError = false;
        int size = textModelList.chapters.size();
        // An empty list still gets a style range of one, so index 0 is covered.
        if (size == 0) {
            size = 1;
        }
        this.loadState.setStyleRange(0, size, LoadFailure.READY);
        finish(0, firstBatch);
        return true;
    }

    @Override
    public void cancel() {
        TextBookModel textBookModel = this.bookModel;
        if (textBookModel != null) {
            textBookModel.mCancel = true;
        }
        this.cancelled = true;
        AndroidZLibrary library = (AndroidZLibrary) ZLibrary.Instance();
        if (library != null && library.getActivity() != null) {
            EventBridge ttsEngine = ReaderHelper2.getTtsEngine(library.getActivity());
            if (ttsEngine != null) {
                ResultWaiter waiter = ttsEngine.waiter;
                if (waiter != null) {
                    waiter.clear();
                }
            }
        }
    }

    @Override
    public void execute() {
        BaseTask.beforeLoad();
        EventBridge readerHelper = ReaderHelper2.getTtsEngine(this.context);
        // The engine and its waiter are required before any book check, because the waiter
        // supplies the path when the book has no file.
        if (readerHelper == null) {
            this.loadState.hasError = true;
            finish(1);
            return;
        }
        ResultWaiter ResultWaiter = readerHelper.waiter;
        if (ResultWaiter == null) {
            this.loadState.hasError = true;
            finish(1);
            return;
        }
        Book book = this.book;
        if (book == null || TextUtils.isEmpty(this.book.getNovelId())) {
            this.loadState.hasError = true;
            finish(1);
            return;
        }
        ReadType readType = ReadType.PLAIN_OFFLINE;
        // Only looked at when local data is allowed; a model already held by loadState or one
        // loaded from its model list both count.
        boolean hasSavedModel = !this.skipLocal && (this.loadState.hasSavedModel(this.book.getNovelId(), readType) || this.loadState.loadModelList(this.book.getNovelId(), readType));
        TextModelList textModelList = null;
        // A saved model is kept only if the chapter list also loads, trying the pb file before the
        // plain file; otherwise execute falls through to parsing again.
        if (hasSavedModel) {
            hasSavedModel = false;
            TextModelList textModelList2 = new TextModelList();
            if (textModelList2.loadFromPbFile(this.book.getNovelId(), readType) || textModelList2.loadFromFile(this.book.getNovelId(), readType)) {
                hasSavedModel = true;
                textModelList = textModelList2;
            }
        }
        String novelId = this.book.getNovelId();
        String path = null;
        ZLFile file = this.book.File;
        if (file != null) {
            path = file.getPath();
            file = this.book.File;
        } else {
            // Without a file, the path is requested through the waiter callback with the value
            // from touch, and the callback is then removed. A nonzero resultCode aborts with 1;
            // otherwise the first argument, when it is a String, becomes the path.
            BookInfo bookInfo = this.book.createBookInfo();
            if (ResultWaiter.callback != null) {
                long nTime = ResultWaiter.touch();
                if (ResultWaiter.callback != null) {
                    ResultWaiter.callback.onLoadLocalFile(nTime, bookInfo);
                }
                ResultWaiter.removeCallback();
            }
            if (ResultWaiter.resultCode != 0) {
                this.loadState.hasError = true;
                finish(1);
                return;
            }
            Object[] args = ResultWaiter.args;
            if (args != null && args.length > 0 && (args[0] instanceof String)) {
                path = (String)args[0];
            }
            file = ZLFile.createFileByPath(path);
        }
        if (file == null) {
            this.loadState.hasError = true;
            finish(1);
            return;
        }
        // The fresh Book carries over the old read position type and position.
        Book newBook = new Book(file, novelId);
        newBook.setOldReadPosition(this.book.getOldReadPositionType(), this.book.getOldReadPosition());
        this.bookModel = new NativeBookModel(newBook, false);
        // Single-pass parse: only when no saved list was loaded, local data is allowed and the
        // first model initialized fully. Every chapter's text is added and, since mInit is true,
        // persisted. With no directory, execute falls through to batch loading.
        if (!hasSavedModel && !this.skipLocal && this.bookModel.mInit) {
            textModelList = new TextModelList(this.book.getNovelId(), this.bookModel.getBookName(), -1L, readType, null, true);
            this.loadState.attachChapters(textModelList);
            ZLTextModel textModel = this.bookModel.getTextModel();
            BookDirectory bookDirectory = textModel.getBookDirectory();
            if (bookDirectory != null) {
                for (int x = 0; x < bookDirectory.getChapterCount(); x++) {
                    textModelList.addChapterSimple("", bookDirectory.getChapterText(x), path, -1L, readType);
                }
                if (!collectChapters(textModelList, textModel, readType, path, novelId, 0, this.bookModel.mInit)) {
                    return;
                }
                finishLoading(textModelList, true);
                return;
            }
        }
        // Reopens each saved model by its modelSite and sums each one's text length at its
        // paragraph count into totalTextLength. A null position or a failed model drops this path
        // and batch parsing follows.
        if (hasSavedModel && !this.skipLocal) {
            int tmpI = 0;
            boolean success = true;
            for (int i = 0; i < this.loadState.modelList.size(); i++) {
                ChapterPosition pos = this.loadState.getModel(i);
                if (pos == null) {
                    success = false;
                    break;
                }
                newBook.setNovelId(pos.modelSite);
                this.bookModel = new NativeBookModel(newBook, false);
                ZLTextModel textModel = this.bookModel.getTextModel();
                if (!this.bookModel.mInit || textModel == null) {
                    success = false;
                    break;
                }
                tmpI += textModel.getTextLength(textModel.getParagraphsNumber());
                pos.model = textModel;
            }
            if (success) {
                this.loadState.totalTextLength = tmpI;
                this.loadState.attachChapters(textModelList);
                finishLoading(textModelList, true);
                return;
            }
        }
        try {
            String auxInfo = BaseTask.parseAuxInfo(this.book.getAuxInfo());
            textModelList = new TextModelList(this.book.getNovelId(), this.bookModel.getBookName(), -1L, readType, null, true);
            // The threshold below comes from the old read position: type -1, offset 3:10:200 and
            // chapter index 350 give 550; type -1 with index 150 gives 200; type 0 or 1, or an
            // offline event, gives 0.
            this.loadState.attachChapters(textModelList);
            // When resuming far into a book, analyze past the saved chapter in the first batch
            chapterThreshold = (this.book.getOldReadPositionType() != 1 && this.book.getOldReadPositionType() != 0 && this.eventType != EventType.OFFLINE) ? (this.book != null && this.book.getOldReadPositionType() == -1 && !TextUtils.isEmpty(this.book.getChapterOffset()) && Pattern.compile("\\d+:\\d+:\\d+").matcher(this.book.getChapterOffset()).matches() && this.book.getChapterIndex() > 200 ? this.book.getChapterIndex() + 200 : 200) : 0;
            ((NativeBookModel) this.bookModel).setAnalyzeChapterThreshold(chapterThreshold);
            // resetOnLoad stays false while batches load; the finally block sets it back and
            // clears loadState if initialized, on every exit, including cancel and failure.
            this.loadState.resetOnLoad = false;
            // Load chapter batches until the model reports it is fully initialized
            do {
                // The chapter count before this batch becomes its start index, and the batch
                // counts as the first only when it is 0.
                int size = textModelList.chapters.size();
                // Each batch's address is built from the current chapter count, so it moves
                // forward as chapters pile up.
                String urlFormat = BaseTask.buildUrl(this.book.getReadType(), this.book.getNovelId(), textModelList.chapters.size(), auxInfo);
                newBook.setNovelId(urlFormat);
                // Each batch builds a new model from the previous one; cancellation is checked
                // right after, before its chapters are used.
                this.bookModel = TextBookModel.createModel(this.bookModel);
                if (this.cancelled) {
                    finish(3);
                    return;
                }
                ZLTextModel textModel = this.bookModel.getTextModel();
                for (int chapter = 0; chapter < textModel.getBookDirectory().getChapterCount(); chapter++) {
                    textModelList.addChapterSimple("", textModel.getBookDirectory().getChapterText(chapter), path, -1L, readType);
                }
                if (!collectChapters(textModelList, textModel, readType, path, urlFormat, size, this.bookModel.mInit)) {
                    return;
                }
                // finishLoading runs after every batch, so success is reported again and again,
                // with firstBatch true only for the first; after that batch the analyze threshold
                // goes back to 200.
                if (!finishLoading(textModelList, size == 0)) {
                    return;
                }
                ((NativeBookModel) this.bookModel).setAnalyzeChapterThreshold(200);
            } while (!this.bookModel.mInit);
        } catch (Exception e) {
            // Any exception while parsing or building reports 4.
            this.loadState.hasError = true;
            finish(4);
        } finally {
            this.loadState.resetOnLoad = true;
            if (this.loadState.initialized) {
                this.loadState.clearIfReset();
            }
        }
    }
}
