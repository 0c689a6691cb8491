/*
 * Process-wide singleton that links the reader screen with read-aloud playback, the refresh
 * scheduler and host messaging. canShowAdAt decides whether a paragraph falls inside the
 * scheduler's current segment, gated on premium status, the ad switch and FBReader being the top
 * activity. Most other methods forward to singletons such as ReadAloudController, ReaderBridge,
 * NovelMessenger and ToneMenuController. reset tears these down and nulls several static
 * instances, so later getInstance calls build fresh ones. handleMessage applies a host-sent flag
 * to the tone menu and the refresh state.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;

import java.util.Map;

import org.geometerplus.android.fbreader.FBReader;

public class ReaderAdManager {

    public static ReaderAdManager instance;
    /**
     * These three fields are filled by loadState from ReadAloudController.
     */
    public String savedParagraph;
    public int savedIndex;
    public String pendingFlag;

    /**
     * Creates the instance on the first call; the re-check inside the lock stops two threads that
     * both saw null from creating two managers.
     */
    public static ReaderAdManager getInstance() {
        if (instance == null) {
            synchronized (ReaderAdManager.class) {
                if (instance == null) {
                    instance = new ReaderAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the text under the cursor, or "" when the cursor is null, when no element applies,
     * or when the element is not a CharSlice.
     */
    public final String readTextFrom(TextCursor cursor) {
        if (cursor == null) {
            return "";
        }

        // Returns "" when the cursor is detached or at its end, unless it is both not ready and
        // partial; in that case the current element is still read.
        if ((cursor.isDetached() || cursor.isAtEnd())
                && (cursor.isReady() || !cursor.isPartial())) {
            return "";
        }

        UiElement element = cursor.getCurrentElement();
        return element instanceof CharSlice ? ((CharSlice) element).toString() : "";
    }

    public boolean canShowAdAt(ChapterContent bookData, int paragraphIndex) {

        // Every gate must pass (premium, ad switch, FBReader in front, a current segment); if any
        // fails the result is false.
        if (ReaderBridge.getInstance().isPremium()) {

            if (ReaderUtils2.isReaderAdEnabled()) {

                android.app.Activity topActivity = ActivityTracker2.getInstance().getTopActivity();
                // Only while the FBReader screen is in front
                if (topActivity != null
                        && "org.geometerplus.android.fbreader.FBReader".equals(topActivity.getClass().getName())) {
                    RefreshScheduler refreshScheduler =
                            RefreshScheduler.getInstance();

                    if (refreshScheduler.currentSegment != null) {

                        // A fresh cursor at element 0 of the paragraph is compared with both
                        // segment bounds inclusively. The paragraph counts only when that position
                        // is at or after the start and the end is at or after it.
                        TextCursor currentCursor = new TextCursor(bookData);

                        currentCursor.set(paragraphIndex, 0);

                        boolean isInRange =
                                currentCursor.isAtOrAfter(refreshScheduler.currentSegment.startPosition)
                                        && refreshScheduler.currentSegment.endPosition.isAtOrAfter(currentCursor);

                        return isInRange;

                    }
                }

            }

        }

        return false;

    }

    public boolean readBooleanConfig() {
        // An empty or null string gives false, and so does any text other than "true" in any
        // letter case.
        String aiEnabledStr = NovelMessenger.getInstance().isVoicePlaying();
        if (!TextUtils.isEmpty(aiEnabledStr)) {
            try {
                return Boolean.parseBoolean(aiEnabledStr);
            } catch (Exception ignored) {
            }
        }

        return false;
    }



    public void startAdIfEnabled() {
        if (ReaderBridge.getInstance().isPremium()) {
            // The scheduler is started only for premium users; otherwise nothing happens.
            RefreshScheduler.getInstance().start();
        }
    }

    public void loadState() {
        savedParagraph = ReadAloudController.getInstance().getCurrentParagraph();
        savedIndex = ReadAloudController.getInstance().currentIndex;
        pendingFlag = ReadAloudController.getInstance().getPendingText();
    }

    public void restoreHighlight() {
        int index = ReadAloudController.getInstance().currentIndex;
        String paragraph = ReadAloudController.getInstance().getCurrentParagraph();
        ReaderBridge.getInstance().applyHighlight(index, paragraph);
    }

    public void refreshReader() {
        // The FBReader method runs only when both a reader controller and an FBReader instance
        // exist.
        if (ReaderUtility.getReaderController() != null) {
            FBReader fbReader = ReaderUtility.getFBReader();
            if (fbReader != null) {
                fbReader.XLjJźXLjJۈź();
            }
        }
    }

    public void syncSettings() {
        ThreadHelper.postDelayed(new SettingsSyncTask(this), 0L);
    }

    public boolean isPremiumUser() {
        return ReaderBridge.getInstance().isPremium();
    }

    public void incrementDepth() {
        ReadAloudController controller = ReadAloudController.getInstance();
        // For example, at index 4 playback restarts at 5 and listeners are told 5. The same index
        // goes to both calls.
        int index = controller.currentIndex + 1;
        controller.playFromIndex(index);
        controller.notifyIndexChanged(index);
    }

    public void decrementDepth() {
        ReadAloudController controller = ReadAloudController.getInstance();
        int index = controller.currentIndex - 1;
        // Stops at the first element: from index 0 nothing happens, while from 3 playback moves to
        // 2.
        if (index >= 0) {
            controller.playFromIndex(index);
            controller.notifyIndexChanged(index);
        }
    }

    public void setCallback(BookInfo bookInfo) {
        TtsPlaybackManager.getInstance().openBook(bookInfo);
    }

    public void dismissHover() {
        NovelMessenger.getInstance().getDismissHoverMessage();
    }

    public void hideSpeechControls() {
        ReaderMenuManager controller = ReaderUtility.getMenuController();
        if (controller != null) {
            controller.hideSpeechControlMenu();
        }
    }

    public void reset() {
        ReaderBridge.getInstance().refreshReader();
        // The highlight is updated from the controller before its singleton is dropped further
        // down, because afterwards getInstance would return a new controller.
        ReadAloudController.getInstance().updateHighlight(ReadAloudController.getInstance().currentIndex, ReadAloudController.getInstance().getCurrentParagraph());
        Map<String, HighlightEntry> highlights = ReaderBridge.getInstance().highlights;
        if (highlights != null) {
            highlights.clear();
        }
        ReaderBridge.getInstance().currentBookId = null;
        ReaderBridge.cachedContent = null;
        // The renderer is released while the controller is still reachable, since the static
        // reference is nulled next.
        if (ReadAloudController.getInstance().activeRenderer != null)
            ReadAloudController.getInstance().activeRenderer.release();
        // Drop the singletons so they are rebuilt on next use
        ReadAloudController.instance = null;
        RefreshScheduler scheduler = RefreshScheduler.getInstance();
        // The segments are cleared on the current instance before it is dropped, so anything still
        // holding that instance sees no segment.
        scheduler.lastSegment = null;
        scheduler.currentSegment = null;
        RefreshScheduler.instance = null;
        AdCacheManager.getInstance().clear();
        NovelMessenger.getInstance().clearInstance();
        ReaderCommandBridge.getInstance().release();
        ReaderPvTracker.getInstance().resetMap();
    }

    public void flushConfig() {
        NovelMessenger.getInstance().startOpenPlayer();
    }

    public void exitVoiceMode() {
        NovelMessenger.getInstance().exitVoice();
    }

    public void refreshCurrentSentence() {
        ReadAloudController.getInstance().refreshCurrentSentence();
    }

    public boolean isEnabledFromPref() {
        // "true" in any letter case gives true; any other value, null included, gives false.
        String flag = NovelMessenger.getInstance().getPremiumFlag();
        try {
            return Boolean.parseBoolean(flag);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Flag "1" only restores the AI state. Flag "2" also clears isRefreshing and refreshes the
     * reader. Flag "3" acts only when the tone menu is enabled or an AI switch is pending, and
     * then clears both. Any other value does nothing.
     */
    public void handleMessage(String flag) {

        if (String.valueOf(1).equals(flag)) {
            ToneMenuController toneMenu = ToneMenuController.getInstance();
            toneMenu.restoreAiState();
        } else if (String.valueOf(2).equals(flag)) {
            ToneMenuController.getInstance().restoreAiState();

            RefreshScheduler scheduler = RefreshScheduler.getInstance();
            scheduler.isRefreshing = false;
            ReaderBridge.getInstance().refreshReader();
        } else if (String.valueOf(3).equals(flag)) {
            ToneMenuController toneMenu = ToneMenuController.getInstance();
            if (toneMenu.toneMenuEnabled || toneMenu.aiSwitchPending) {
                // When speech is possible, the AI box is checked and the network is up, a positive
                // pendingCount wins. Otherwise, with the tone menu enabled, both getLeftTime
                // values are added, so 3 and 5 give 8. Only a positive total updates the menu. If
                // any condition fails, a delayed refresh is posted instead.
                int minutes = 0;
                if (ReadAloudController.getInstance().isSpeakable()
                        && TtsManager.getInstance().isAiCheckboxChecked()
                        && ReaderUtils2.isNetworkAvailable(LayoutUtils.getContext())) {
                    if (TtsManager.getInstance().pendingCount > 0) {
                        minutes = TtsManager.getInstance().pendingCount;
                    } else if (toneMenu.toneMenuEnabled) {
                        minutes = TtsManager.getInstance().getLeftTime(true)
                                + TtsManager.getInstance().getLeftTime(false);
                    }
                    if (minutes > 0) {
                        toneMenu.updateLeftTime(minutes,
                                TtsManager.getInstance().getPendingText(false));
                    }
                } else {
                    toneMenu.postDelayedRefresh();
                }

                toneMenu.aiSwitchPending = false;
                toneMenu.toneMenuEnabled = false;
            }
        }
    }

    public void playAt(int globalElementIdx) {
        ReadAloudController.getInstance().playFromIndex(globalElementIdx);
    }
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void refreshAd() {
    }

    public int pageIndex;
    public String bookPath;
    /**
     * After a change of the read-aloud settings (a speaker chosen in the tone menu, the AI roles
     * switched): tells the host the speaker now set, which the listening screen shows.
     */
    public static void refreshSettings() {
        NovelMessenger.getInstance().updateToneText(ToneMenuController.getInstance().getCurrentToneName());
    }
}
