/*
 * Answers reader queries named by string commands by reading state from the TTS playback manager,
 * refresh scheduler, tone menu controller, chapter utilities and reader bridge. It is reached
 * through a lazily created shared instance, and invoke simply forwards to handleCommand. Unknown
 * commands yield null, so callers must treat null both as an unknown command and as a query with
 * nothing to return.
 */
package com.lanmelor;

public class ReaderCommandBridge {
    public static ReaderCommandBridge instance;

    /**
     * Checks again while holding the class lock, so that two threads that both saw null do not
     * each build an instance.
     */
    public static ReaderCommandBridge getInstance() {
        if (instance == null) {
            synchronized (ReaderCommandBridge.class) {
                if (instance == null) {
                    instance = new ReaderCommandBridge();
                }
            }
        }
        return instance;
    }


    /**
     * command must not be null, since a switch on a null String throws NullPointerException;
     * params is read only by the letter progress, voice data and next data queries.
     */
    public Object handleCommand(String command, String params) {
        switch (command) {
            case "READER_GET_MSG_CURRENT_CHAPTER_INDEX":
                return TtsPlaybackManager.getInstance().currentIndex;
            case "READER_GET_MSG_CURRENT_CHAPTER_NAME":
                return TtsPlaybackManager.getInstance().getCurrentText();
            case "READER_GET_MSG_CURRENT_SIZE_OF_TEXT_BEFORE":
                return TtsPlaybackManager.getInstance().getCurrentParagraph();
            case "READER_GET_MSG_CURRENT_CHAPTER_TOTAL_TIME":
                ChapterBundle current = RefreshScheduler.getInstance().currentChapter;
                // Returns the chapter's durationSeconds divided by 5, for example 300 gives 60; -1
                // means no chapter is loaded.
                return current != null ? current.durationSeconds / 5 : -1;
            case "READER_GET_MSG_TONE_TEXT":
                return ToneMenuController.getInstance().getCurrentToneName();
            case "READER_GET_MSG_CURRENT_CHAPTER_CATALOGS":
                ChapterListSource chapterList = TtsPlaybackManager.getInstance().chapterList;
                return chapterList != null ? chapterList.getCatalogs() : null;
            case "READER_GET_MSG_CURRENT_CHAPTER_CID":
                return TtsPlaybackManager.getInstance().getCurrentCid();
            case "READER_GET_MSG_PAY_PREVIEW_CHAPTER":
                TtsPlaybackManager manager = TtsPlaybackManager.getInstance();
                ChapterListSource list = manager.chapterList;
                // Looks up the chapter at the playback manager's current index, and gives null
                // when no chapter list is set.
                return list != null ? list.getChapter(manager.currentIndex) : null;
            case "READER_GET_MSG_IS_WORD_IN_PAGE_FOR_JUMP":
                return TtsPlaybackManager.getInstance().isWordInPageForJump();
            case "READER_GET_MSG_IS_WORD_IN_PAGE":
                return TtsPlaybackManager.getInstance().isCurrentSegmentReady();
            case "READER_GET_MSG_IS_SAME_BOOK":
                return ChapterUtils.isCurrentBookOpen();
            case "READER_GET_MSG_READ_BOOK_INFO":
                return ReaderBridge.getInstance().getReadBookInfo();
            case "READER_GET_SPEED_SELECTED_INFO":
                return ReaderBridge.getInstance().getLastPageIndex();
            case "READER_GET_TONE_SELECTED_INFO":
                return ReaderBridge.getInstance().getToneSelectedInfo();
            case "READER_GET_LETTER_PROGRESS_INFO":
                return ReaderBridge.getInstance().getLetterProgress(params);
            case "READER_GET_IS_VOICE_DATA":
                return ReaderBridge.getInstance().isVoiceData(params);
            case "READER_GET_HAS_NEXT_DATA":
                return TtsPlaybackManager.getInstance().hasNextData(params);
        }
        return null;
    }


    /**
     * Clears the shared reference so the next getInstance builds a fresh object; anyone still
     * holding the old one keeps using it.
     */
    public void release() {
        instance = null;
    }
    public static void clearState() {
    }

    public Object invoke(String arg0, String arg1) {
        return handleCommand(arg0, arg1);
    }
}
