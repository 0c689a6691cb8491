/*
 * Reads the chapter index from ConfigManager4; if ChapterView allows speech for it, stops current
 * playback and submits a ResizeObserver for that chapter through CursorUtils under the key
 * "START_SPEECH_CHAPTER_INDEX" with the value 3.
 */
package com.lanmelor;

public final class SpeechChapterStarter implements Runnable {

    @Override
    public void run() {
        int i = ConfigManager4.getInstance().getChapterIndex();
        ChapterView chapterView = ChapterView.getInstance();
        if (chapterView.canStartSpeech(i)) {
            chapterView.stopPlayback();
            ResizeObserver speechTask = new ResizeObserver(chapterView, i);
            CursorUtils.submitTask(speechTask, "START_SPEECH_CHAPTER_INDEX", 3);
        }
    }

}
