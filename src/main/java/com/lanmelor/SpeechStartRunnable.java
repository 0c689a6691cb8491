/*
 * Posts the stored chapter index as text to the reader message center under the start-chapter key,
 * then refreshes the config manager singleton.
 */
package com.lanmelor;

public class SpeechStartRunnable implements Runnable {

  public final int chapterIndex;

  @Override // java.lang.Runnable
  public void run() {
    ReaderMessageCenter.getInstance().postMessage("READER_MSG_START_CHAPTER_INDEX", String.valueOf(chapterIndex));
    ConfigManager4.getInstance().refresh();
  }

  public SpeechStartRunnable(ConfigManager4 configManager4, int i) {
    chapterIndex = i;
  }
}
