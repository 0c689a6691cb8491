/*
 * When run, shows the catalog of the current chapter from ReaderUtility, or does nothing if there
 * is none.
 */
package com.lanmelor;

import com.lanmelor.ChapterInfo;

public class ResumeRunnable implements Runnable {

  public ResumeRunnable(final ReaderMenuManager menuManager) {
  }

  @Override
  public void run() {
    ChapterInfo currentChapter = ReaderUtility.getCurrentChapter();
    if (currentChapter == null) return;
    currentChapter.showCatalog(true);
  }
}
