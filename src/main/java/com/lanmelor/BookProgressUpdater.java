/*
 * Reads a book's reading position and current chapter from an Intent's extras. When the required
 * extras are present and valid, it hands them to a DownloadProgressTask submitted through
 * NovelShelfUtils. The method is synchronized on the updater, and the updater is also passed to
 * the task.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class BookProgressUpdater {
  public static final boolean DEBUG = AppEnvironment.isDebug;


  public synchronized void updateReadProgress(Context context, Intent intent) {
    if (intent != null) {
      String bookKey = intent.getStringExtra("book_info_id");
      int type = intent.getIntExtra("book_info_type", -1);
      String readPos = intent.getStringExtra("book_info_read_position");
      float readProgress = intent.getFloatExtra("book_info_read_progress", -1.0f);
      //当前阅读位置的章节信息
      String chapterName = intent.getStringExtra("book_info_current_chapter");
      int chapterType = intent.getIntExtra("book_info_current_chapter_type", 0);
      float chapterProcess = intent.getFloatExtra("book_info_chapter_progress", 0.0f);
      String chapterId = intent.getStringExtra("book_info_current_chapter_id");
      // The -1 defaults make an absent type or progress fail here. A missing book id or read
      // position also ends without work, and the !(x >= 0) form rejects NaN as well as negative
      // progress.
      if (TextUtils.isEmpty(bookKey) || type < 0 || TextUtils.isEmpty(readPos)
          || !(readProgress >= 0)) {
        return;
      }

      // Progress above 100 is reset to 0: 150f becomes 0, while 42.5f passes through unchanged.
      if (readProgress < 0 || readProgress > 100) {
        readProgress = 0;
      }

      String runnableName = "UpdateStoryProgressRunnable";

      // The application context is passed, so the task does not hold the calling component's
      // context.
      NovelShelfUtils
          .submitTask(new DownloadProgressTask(this, context.getApplicationContext(), bookKey, type,
              readPos, readProgress, chapterName, chapterType, chapterProcess, chapterId),
              runnableName, 3);
    }
  }
}
