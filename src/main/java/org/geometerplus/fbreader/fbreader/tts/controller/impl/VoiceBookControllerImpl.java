/*
 * Serves the text-to-speech side of the reader with chapter lists, chapter text, chapter status
 * and reading positions, all drawn from a ModelManager, and loads voice data per chapter.
 * loadVoice first checks the ReaderBridge pool for a ready ChapterBundle. If none is pooled and
 * dataLoaded is false, it creates a ModelManager for the current book and asks the repository to
 * load the book. Once data is loaded, it fetches the chapter through loadVoiceFromRepository
 * instead. Both repository calls hand over callbacks holding this controller, the chapter index,
 * the offset and the listener. setBook must come before loading or position reports, and reset
 * drops the model so the next load rebuilds it.
 */
package org.geometerplus.fbreader.fbreader.tts.controller.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lanmelor.AppHolder;
import com.lanmelor.ChapterContent;
import com.lanmelor.ChapterBundle;
import com.lanmelor.ChapterInfo5;
import com.lanmelor.ChapterItem;
import com.lanmelor.ChapterItem2;
import com.lanmelor.ChapterStatus;
import com.lanmelor.ChapterUtils;
import com.lanmelor.IndexListener;
import com.lanmelor.IntHolder2;
import com.lanmelor.JsEnvironment;
import com.lanmelor.LayoutUtils;
import com.lanmelor.ModelManager;
import com.lanmelor.BaseTask;
import com.lanmelor.Range;
import com.lanmelor.BookHelper;
import com.lanmelor.ReaderRunnable;
import com.lanmelor.ReaderUtility;
import com.lanmelor.TextSegment;
import com.lanmelor.TextSegmenter;
import com.lanmelor.SlotPair;
import com.lanmelor.VoiceSlotLoader;
import com.lanmelor.VoiceBookController;
import com.lanmelor.VoiceBookRepository;
import com.lanmelor.VoiceLoadCallback;
import com.lanmelor.ReaderBridge;
import com.lanmelor.VoiceRequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.tts.repository.impl.VoiceBookRepositoryImpl;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.json.JSONException;
import org.json.JSONObject;

import app.ad.model2.AdStatus;
import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;

import app.reader.presenter.ReaderPresenter;
import app.core.model.core.core.LoadFailure;
import app.core.model.model.view.core.AndroidZLibrary;

public class VoiceBookControllerImpl implements VoiceBookController {
    public Context context;
    public Book book;
    /**
     * Created by loadVoice for the current book and cleared by reset; while it is null, most
     * getters return null or empty results.
     */
    public ModelManager modelManager;
    public TextSegmenter segmenter;
    /** Cuts a loaded chapter into the pieces TTS reads (VoiceLoadCallback sets it per load). */
    public VoiceSlotLoader loader;
    /**
     * Chooses between a full book load and a single chapter fetch in loadVoice; reset clears it.
     */
    public boolean dataLoaded = false;
    public VoiceBookRepository repository;

    public VoiceBookControllerImpl(Context context) {
        this.context = context;
        this.repository = new VoiceBookRepositoryImpl(context);
    }

    @Override
    public void setBook(Book book) {
        this.book = book;
    }

    @Override
    public String getVoiceUrl(int index) {
        if (modelManager == null) {
            return null;
        }
        return modelManager.getChapterUrl(index);
    }

    @Override
    public void reset() {
        // The next loadVoice that misses the pool then creates a new ModelManager and reloads the
        // book.
        this.modelManager = null;
        this.dataLoaded = false;
    }

    @Override
    public Range getPreviousVoice() {
        // Both the previous and next positions come from the live reader controller rather than
        // the model, and are null when no controller exists.
        ReaderPresenter readerController = ReaderUtility.getReaderController();
        if (readerController == null) {
            return null;
        }
        return Range.of(readerController.getVoiceSpan());
    }

    @Override
    public Range getNextVoice() {
        ReaderPresenter readerController = ReaderUtility.getReaderController();
        if (readerController == null) {
            return null;
        }

        return Range.of(readerController.getCurrentBookmark());
    }

    @Override
    public String getVoiceText(int index, Range range) {
        if (modelManager != null) {
            return modelManager.getTextAt(index, range);
        }

        // Without a model, the answer is ModelManager.emptyPosition(0, 0, 0) rather than null.
        return ModelManager.emptyPosition(0, 0, 0);
    }

    public String getChapterCid(int chapterIndex) {
        if (modelManager != null) {
            ChapterInfo5 chapterInfo = modelManager.textModels;
            if (chapterInfo != null) {
                ChapterItem2 chapterItem2 = chapterInfo.getChapter(chapterIndex);
                if (chapterItem2 != null) {
                    String cid = chapterItem2.chapterId;
                    // When the chapter has no id, the "cid" field of its extra JSON is used, and
                    // optString gives an empty string if that field is absent. Malformed JSON is
                    // only logged, leaving the original empty or null id.
                    if (TextUtils.isEmpty(cid)) {
                        String extraJson = chapterItem2.extraJson;
                        if (!TextUtils.isEmpty(extraJson)) {
                            try {
                                JSONObject jsonObject = new JSONObject(extraJson);
                                cid = jsonObject.optString("cid");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return cid;
                }
            }
        }

        return null;
    }

    @Override
    public void onChapterPosition(int index, String offset) {
        if (modelManager == null) {
            return;
        }
        ChapterInfo5 chapterInfo = modelManager.textModels;
        if (chapterInfo == null) {
            return;
        }

        // Indices outside the chapter list are ignored without touching the book.
        if (index < 0 || index >= chapterInfo.chapterList.size()) {
            return;
        }

        float progress = modelManager.getProgress(index, offset);
        ChapterItem2 chapterItem2 = chapterInfo.getChapter(index);
        String title = null;
        int encryptType = 0;

        if (chapterItem2 != null) {
            title = chapterItem2.title;
            encryptType = chapterItem2.resolveEncryptType();
        }

        // book is used without a null check, so setBook must have run first.
        BookInfo bookInfo = book.createBookInfo();
        bookInfo.chapterIndex = index;
        bookInfo.chapterOffset = offset;
        bookInfo.progress = progress;
        bookInfo.title = title;
        bookInfo.encryptType = encryptType;
        bookInfo.pageFraction = ChapterUtils.computePageOffset(progress, index);
        bookInfo.chapterOrderValue = ChapterUtils.getPageId(bookInfo.chapterIndex);
        // The book's stored position follows every accepted report.
        this.book.setChapterIndex(bookInfo.chapterIndex);
        this.book.setChapterOffset(bookInfo.chapterOffset);

        BookHelper readerCallback = ReaderManager.getInstance(context).readerCallback;
        if (readerCallback != null) {
            // The same BookInfo object goes to the callback twice, the second time with a dash
            // before its name.
            readerCallback.showBookInfo(bookInfo);
            bookInfo.name = "-" + bookInfo.name;
            readerCallback.showBookInfo(bookInfo);
        }
    }

    @Override
    public ChapterStatus getChapterStatus(int index) {
        if (modelManager == null) {
            return null;
        }
        ChapterStatus result = modelManager.getChapterStatus(index);
        LoadFailure failure = modelManager.getLoadFailure(index);
        // The failure is read only when a status exists, and its ordinal picks the state: 6 marks
        // not logged in, 7 marks not paid, and anything else leaves adStatus as it was.
        if (result != null) {
            // 按失败类型的序号设置未登录或未付费状态
            int ordinal = failure.ordinal();
            if (ordinal == 6) {
                result.adStatus = AdStatus.STATUS_NOT_LOGIN;
            } else if (ordinal == 7) {
                result.adStatus = AdStatus.STATUS_NOT_PAY;
            }
        }
        return result;
    }

    @Override
    public List<ChapterItem> getChapters() {
        List<ChapterItem> items = new ArrayList<ChapterItem>();

        if (modelManager == null) {
            // Returns an empty list, never null, when nothing is loaded.
            return items;
        }
        ChapterInfo5 chapterInfo = modelManager.textModels;
        if (chapterInfo == null) {
            return items;
        }
        List<ChapterItem2> chapterList = chapterInfo.chapterList;
        if (chapterList == null || chapterList.size() <= 0) {
            return items;
        }
        for (ChapterItem2 chapter : chapterList) {
            // Null chapters are skipped, so the result can be shorter than the chapter list.
            ChapterItem item = null;
            if (chapter != null) {
                item = new ChapterItem(chapter.chapterId, chapter.title, chapter.extraJson);
                item.version = chapter.versionFlag;
                item.setExpireTime(chapter.getExpireTime());
                item.encryptType = chapter.resolveEncryptType();
                item.type = chapter.chapterOrder;
            }

            if (item != null) {
                items.add(item);
            }
        }

        return items;
    }

    @Override
    public synchronized void loadVoice(int index, String offset, IndexListener listener) {
        if (repository == null || listener == null) {
            return;
        }

        // A pooled bundle is applied and reported at once on the caller's thread, with no
        // repository work.
        boolean contains = ReaderBridge.getInstance().findEntryById(index) != null;

        if (contains) {
            ChapterBundle voiceFromPool = ReaderBridge.getInstance().findEntryById(index);
            applyVoiceResult(index, offset, voiceFromPool);
            listener.onIndex(index);
            return;
        }

        if (!dataLoaded) {
            // Without a book nothing happens and the listener is never called.
            if (book != null) {
                String novelId = book.getNovelId();
                modelManager = new ModelManager(novelId, "zh", book.getReadType());
                repository.loadBook(book.getNovelId(), book, modelManager,
                        new VoiceRequestCallback(this, index, offset, listener));
            }
        } else {
            loadVoiceFromRepository(index, offset, listener);
        }
    }

    public final void loadVoiceFromRepository(int index, String offset, IndexListener listener) {
        if (listener == null || modelManager == null) {
            return;
        }

        if (repository == null) {
            return;
        }
        // A negative index is reported straight back through onRange(0, index) without fetching.
        if (index < 0) {
            listener.onRange(0, index);
            return;
        }

        repository.fetchVoice(index, modelManager, book, new VoiceLoadCallback(this, index, offset, listener));
    }

    /**
     * Fills voice.index and voice.holder with the type of the first slot that lies in the same
     * chapter as the reading position at offset.
     */
    public final void applyVoiceResult(int index, String offset, ChapterBundle voice) {
        Range currentRange = null;

        Map<Integer, SlotPair> chapters = voice.chapters;

        if (modelManager != null) {
            // Without a model there is no current range, so the slot scan is skipped and the
            // holder keeps its initial value.
            currentRange = Range.of(modelManager.createCursor(index, offset));
        }

        IntHolder2 newType = new IntHolder2();
        float progress = modelManager == null ? 0 : modelManager.getProgress(index, offset);

        if (currentRange != null) {
            ChapterContent chapter = currentRange.chapter;
            List<?> paragraphs = chapter == null ? null : chapter.paragraphs;
            // A cursor past the chapter's last paragraph, or otherwise out of range, is normalized
            // before its chapter key is compared.
            if (paragraphs != null && (currentRange.elementIndex >= paragraphs.size() || currentRange.isOutOfRange())) {
                currentRange.normalize();
            }
        }

        if (chapters != null && currentRange != null) {
            int size = chapters.size();
            // Slots are looked up by keys 0 to size-1; missing keys give null and are skipped, and
            // the first chapter match wins.
            for (int i = 0; i < size; i++) {
                SlotPair segment = chapters.get(i);
                if (segment == null) {
                    continue;
                }
                if (segment.range != null && currentRange.getChapterKey() == segment.range.getChapterKey()) {
                    int pos = segment.range.charIndex;
                    newType.value = segment.type;

                    break;
                }
            }
        }

        // When nothing matched, index takes the holder's initial value.
        voice.index = newType.value;
        voice.holder = newType;
    }

    @Override
    public void nextPage() {
        // While a layout update is pending, the page turn runs on the reader's UI thread through
        // ReaderRunnable.
        if (LayoutUtils.updatePending) {
            AndroidZLibrary zLibrary = (AndroidZLibrary) ZLibrary.Instance();
            if (zLibrary != null) {
                FBReader reader = zLibrary.getReader();
                if (reader != null) {
                    reader.runOnUiThread(new ReaderRunnable(this, reader));
                }
            }
        } else {
            // Otherwise the presenter's "nextPageVoice" handler, if registered, runs with no
            // arguments; a missing presenter or handler makes this a no-op.
            JsEnvironment env = (ReaderPresenter) AppHolder.instance;
            if (env == null) {
                return;
            }

            Object[] objArr = new Object[0];
            BaseTask task = env.handlers.get("nextPageVoice");
            if (task != null) {
                task.run(objArr);
            }
        }
    }
}
