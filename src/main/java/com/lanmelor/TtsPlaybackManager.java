/*
 * Coordinates reading a book aloud from one shared instance. openBook builds a VoiceBookController
 * and calls loadChapter, which records the chapter index, clears the shared RefreshScheduler page
 * state and asks the controller to load voice data; ChapterLoadCallback then updates the prev/next
 * buttons or restores the old index. The query methods look up currentIndex in ReaderBridge and
 * fall back to the controller or TtsRoleConfig when no entry exists, while the reporting methods
 * send JSON or flags to the host through NovelMessenger. Until openBook runs with a non-null
 * BookInfo, controller is null and most controller-backed methods return null, false or nothing;
 * updateNavigationButtons alone requires it to be set.
 */
package com.lanmelor;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ad.model2.BookInfo;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;
import org.json.JSONException;
import org.json.JSONObject;
import app.reader.presenter.ReaderPresenter;

public class TtsPlaybackManager {

    public static TtsPlaybackManager instance;
    /**
     * Chapter index used for every ReaderBridge lookup here. It starts at 3 and changes only
     * through loadChapter or a failed load's rollback.
     */
    public int currentIndex = 3;
    /**
     * Replaced by a new instance on each openBook with a non-null BookInfo.
     */
    public VoiceBookController controller;
    // Result and completion flag polled by waitForSelection
    public boolean selectionResult = false;
    public boolean selectionDone = false;

    /**
     * Builds the base request from the shared readingBuilder and stamps it with the scheduler's
     * current page index before sending its JSON. A missing builder or empty JSON sends nothing.
     */
    public void refreshCurrentSentence() {
        String str;
        ReadingJsonBuilder readingJsonHelper = ReaderBridge.getInstance().readingBuilder;
        if (readingJsonHelper != null) {
            ChapterData readRequest = readingJsonHelper.buildBaseRequest();
            readRequest.index = RefreshScheduler.getInstance().pageIndex;
            str = readRequest.toJson();
        } else {
            str = null;
        }
        if (!TextUtils.isEmpty(str)) {
            NovelMessenger.getInstance().showSentence(str);
        }
    }

    /**
     * A chapter entry for currentIndex decides; the global aiRole flag applies only when no entry
     * exists.
     */
    public boolean isAiEnabled() {
        ChapterBundle entry = ReaderBridge.getInstance().findEntryById(this.currentIndex);
        if (entry != null) {
            return entry.aiEnabled;
        }
        return TtsRoleConfig.getInstance().aiRole;
    }

    /**
     * Prefers the URL stored on the chapter entry, then asks the controller for the same index,
     * and returns null when neither is available.
     */
    public String getCurrentVoiceUrl() {
        ChapterBundle entry = ReaderBridge.getInstance().findEntryById(this.currentIndex);
        if (entry != null) {
            return entry.voiceUrl;
        }
        VoiceBookController controller2 = this.controller;
        return controller2 != null ? controller2.getVoiceUrl(this.currentIndex) : null;
    }

    public final boolean isLocked() {
        if (PayState.CHECK.checkPaid(this.currentIndex)) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing before openBook has created a controller. Negative indices clamp to 0, so
     * loadChapter(-2, key) loads chapter 0.
     */
    public void loadChapter(int chapterIndex, String positionKey) {
        if (controller == null) {
            return;
        }
        if (chapterIndex < 0) {
            chapterIndex = 0;
        }
        // Captured before currentIndex changes so that ChapterLoadCallback.onRange can roll back
        // to it.
        int previousIndex = this.currentIndex;
        this.currentIndex = chapterIndex;
        RefreshScheduler scheduler = RefreshScheduler.getInstance();
        // Cleared before loadVoice starts, so until new data arrives getCurrentParagraph returns
        // the zero key and isCurrentSegmentReady returns false.
        scheduler.previousBundle = scheduler.currentBundle;
        scheduler.pageIndex = 0;
        scheduler.currentBundle = null;
        scheduler.currentSegment = null;
        controller.loadVoice(chapterIndex, positionKey, new ChapterLoadCallback(this, previousIndex));
    }

    public String getCurrentParagraph() {
        String buildKey = ModelManager.formatPosition(0, 0, 0);
        RefreshScheduler scheduler = RefreshScheduler.getInstance();
        int pageIndex = scheduler.pageIndex;
        TextSegment paragraph = null;
        // A segment is looked up only when pageIndex is above 3. For example, pageIndex 4 reads
        // segments.get(4), while 0 to 3 fall through to the zero position key.
        if (pageIndex - 3 > 0) {
            ChapterBundle bundle = scheduler.currentBundle;
            if (bundle != null) {
                Map<Integer, TextSegment> segments = bundle.segments;
                if (segments != null) {
                    paragraph = segments.get(pageIndex);
                }
            }
        }
        if (paragraph != null) {
            int i = this.currentIndex;
            Range range = paragraph.range;
            VoiceBookController controller2 = this.controller;
            // A segment without a range, or no controller, also yields the zero key.
            if (controller2 == null || range == null) {
                return ModelManager.formatPosition(0, 0, 0);
            }
            return controller2.getRangeText(i, range);
        }
        return buildKey;
    }

    public void reportVoiceMessage(String message, String id) {
        ReaderBridge bridge = ReaderBridge.getInstance();
        String json = null;
        if (bridge.readingBuilder != null) {
            // buildJson takes a list, so the single message is wrapped in a one-element list and
            // sent along with id.
            List<String> messages = new ArrayList<>();
            messages.add(message);
            json = bridge.readingBuilder.buildJson(messages, id);
        }
        if (!TextUtils.isEmpty(json)) {
            NovelMessenger.getInstance().startVoiceToToast(json);
        }
    }

    public void openBook(BookInfo bookInfo) {
        // The book info is stored and the chapter map cleared even for a null bookInfo. That drops
        // the previous book's chapter entries but keeps the old controller.
        ReaderBridge.getInstance().bookInfo = bookInfo;
        if (ReaderBridge.getInstance().chapterMap != null) {
            ReaderBridge.getInstance().chapterMap.clear();
        }
        if (bookInfo != null) {
            this.controller = new VoiceBookControllerImpl(ReaderBridge.getInstance().getContext());
            Book book = null;
            // With an empty bookId, book stays null and setBook(null) is still called.
            if (!TextUtils.isEmpty(bookInfo.bookId)) {
                Book book2 = new Book(bookInfo.bookId, bookInfo.title, bookInfo.filePath, ModelManager.readTypeFromCode(bookInfo.type), bookInfo.encoding);
                book2.setChapterIndex(bookInfo.chapterIndex);
                book2.setChapterOffset(bookInfo.chapterOffset);
                book2.setOldReadPosition(bookInfo.oldReadChapter, bookInfo.oldReadOffset);
                book2.setGotoLast(bookInfo.gotoLast);
                book2.setFree(bookInfo.free);
                book = book2;
            }
            this.controller.reset();
            this.controller.setBook(book);
            SessionHolder.getInstance().init(ReaderBridge.getInstance().getContext());
            int chapterIndex = bookInfo.chapterIndex;
            String defaultKey = ModelManager.formatPosition(0, 0, 0);
            String chapterOffset = bookInfo.chapterOffset;
            String specKey = chapterOffset;
            // Playback starts at bookInfo.chapterIndex, at chapterOffset when it is non-empty and
            // otherwise at the zero position key.
            if (!TextUtils.isEmpty(specKey)) {
                defaultKey = specKey;
            }
            loadChapter(chapterIndex, defaultKey);
        }
    }

    public TtsPlaybackManager() {
    }

    /**
     * Double-checked lazy creation under the class lock. The second null check stops two threads
     * that both saw null from each creating an instance.
     */
    public static TtsPlaybackManager getInstance() {
        if (instance == null) {
            synchronized (TtsPlaybackManager.class) {
                if (instance == null) {
                    instance = new TtsPlaybackManager();
                }
            }
        }
        return instance;
    }

    public void playFromIndex(int i) {
        // Starts the chapter at its zero position, with the same clamping and no-controller rules
        // as loadChapter.
        loadChapter(i, ModelManager.formatPosition(0, 0, 0));
    }

    public Range getCurrentSource() {
        VoiceBookController controller2 = this.controller;
        if (controller2 != null) {
            // Gives the controller's getPreviousVoice range, or null before openBook.
            return controller2.getPreviousVoice();
        }
        return null;
    }

    public final void notifyChapterPosition(int i, String str) {
        VoiceBookController controller2 = this.controller;
        if (controller2 != null) {
            // Silently ignored before openBook has created a controller.
            controller2.onChapterPosition(i, str);
        }
    }

    public void clearListener() {
        ReaderPresenter readerController = ReaderUtility.getReaderController();
        if (readerController != null) {
            // Detaches the voice listener from the current reader presenter, if there is one.
            readerController.setVoiceListener(null);
        }
    }

    public String getChapterKey() {
        ChapterBundle entry = ReaderBridge.getInstance().findEntryById(this.currentIndex);
        if (entry != null) {
            return entry.chapterKey;
        }
        return null;
    }

    public boolean isCurrentSegmentReady() {
        RefreshScheduler dispatcher = RefreshScheduler.getInstance();
        TextSegment slice = dispatcher.currentSegment;
        // False when there is no current segment, for example right after loadChapter nulls it;
        // otherwise the scheduler judges the segment's main range.
        if (slice != null) {
            return dispatcher.isRangeReady(slice.range);
        }
        return false;
    }

    public boolean isAnyRangeReady() {
        RefreshScheduler dispatcher = RefreshScheduler.getInstance();
        TextSegment slice = dispatcher.currentSegment;
        // Like isCurrentSegmentReady, but it also accepts the segment's altRange when the main
        // range is not ready.
        return slice != null && (dispatcher.isRangeReady(slice.range) || dispatcher.isRangeReady(dispatcher.currentSegment.altRange));
    }

    public boolean waitForSelection(String input) {
        int id = 0;
        try {
            // Empty or non-numeric input falls back to chapter 0 instead of failing; for example
            // "12" loads 12, while "abc" loads 0.
            if (!TextUtils.isEmpty(input)) {
                id = Integer.parseInt(input);
            }
        } catch (Exception ignored) {
        }
        if (this.controller == null) {
            return false;
        }
        // Both flags are reset before loadVoice so that results from an earlier call cannot end
        // this wait.
        this.selectionDone = false;
        this.selectionResult = false;
        long started = System.currentTimeMillis();
        this.controller.loadVoice(id, ModelManager.formatPosition(0, 0, 0), new SelectionLoadCallback(this));
        // Polls for up to two seconds until selectionDone is set
        while (System.currentTimeMillis() - started < 2000L && !this.selectionDone) {
            // Blocks the calling thread in 200 ms steps, so a call can take a little over two
            // seconds.
            SystemClock.sleep(200L);
        }
        // After a timeout this is whatever selectionResult holds, which is false unless it was set
        // in the meantime.
        return this.selectionResult;
    }

    public final void updateNavigationButtons(final int nextIndex) {
        // Next is enabled when the controller has a voice URL for nextIndex + 1, and previous when
        // it has one for nextIndex - 1; index 5 checks 6 and 4. A null controller throws here.
        if (TextUtils.isEmpty(this.controller.getVoiceUrl(nextIndex + 1))) {
            NovelMessenger.getInstance().getNextEnableMessage(false);
        } else {
            NovelMessenger.getInstance().getNextEnableMessage(true);
        }
        if (TextUtils.isEmpty(this.controller.getVoiceUrl(nextIndex - 1))) {
            NovelMessenger.getInstance().getPrevEnableMessage(false);
        } else {
            NovelMessenger.getInstance().getPrevEnableMessage(true);
        }
        NovelMessenger.getInstance().setToneName(ToneMenuController.getInstance().getCurrentToneName());
    }

    public final void notifyChapterStart(final int ordinal) {
        // Reports the chapter at the zero position key.
        notifyChapterPosition(ordinal, ModelManager.formatPosition(0, 0, 0));
    }

    public Range getCurrentPosition() {
        VoiceBookController controller2 = this.controller;
        if (controller2 != null) {
            // Gives the controller's getNextVoice range, or null before openBook.
            return controller2.getNextVoice();
        }
        return null;
    }

    public void handleMessage(String rawMessage) {
        String message = "";
        String id = "";
        if (!TextUtils.isEmpty(rawMessage)) {
            try {
                // Expects a JSON object with string fields id and message. Malformed JSON is
                // printed and, like a missing or empty field, sends nothing.
                JSONObject jsonObject = new JSONObject(rawMessage);
                id = jsonObject.optString("id");
                message = jsonObject.optString("message");
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(message)) {
            reportVoiceMessage(message, id);
        }
    }

    public static Object getCurrentText() {
        return null;
    }

    public static com.lanmelor.ChapterListSource chapterList;
    public static Object getCurrentCid() {
        return null;
    }

    public static Object isWordInPageForJump() {
        return null;
    }

    public static Object hasNextData(String arg0) {
        return null;
    }

    public Object done;
    public Object pageReady;
    /** Whether the shown chapter has AI voice roles: the host answers from the chapter's roles config. */
    public static boolean isMultiRoleEnabled() {
        // parseBoolean gives false for null and for any text other than "true" in any letter case.
        return Boolean.parseBoolean(NovelMessenger.getInstance().getSupportTtsMultiRolesMessage(NovelUtility.getLastCid()));
    }

    /** Whether the reader is reading its book aloud (its voice part plays or pauses). */
    public static boolean isReadingBook() {
        ReaderPresenter presenter = ReaderUtility.getReaderController();
        // False when no reader presenter exists.
        return presenter != null && presenter.isVoicePlaying();
    }

    /**
     * Told when loadChapter's voice data has loaded: the prev/next buttons follow the loaded
     * chapter; on failure the chapter index goes back to the one before the load.
     */
    public static class ChapterLoadCallback implements IndexListener {
        public final TtsPlaybackManager manager;
        public final int previousIndex;

        public ChapterLoadCallback(TtsPlaybackManager manager, int previousIndex) {
            this.manager = manager;
            this.previousIndex = previousIndex;
        }

        @Override
        public void onIndex(int index) {
            // The loaded chapter's index, so the buttons check its neighbours.
            manager.updateNavigationButtons(index);
        }

        @Override
        public void onRange(int errorCode, int requestId) {
            // Both arguments are ignored, so every error code triggers the same rollback.
            manager.currentIndex = previousIndex;
        }
    }
}
