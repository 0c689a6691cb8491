/*
 * When run, passes the string captured at construction to setText on the object that the
 * activity's selected-chapter accessor returns.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

public class SetTextRunnable implements Runnable {
  public final NovelDownloadListActivity activity;
  public final String text;

  public SetTextRunnable(NovelDownloadListActivity activity, String str) {
    this.activity = activity;
    this.text = str;
  }

  @Override
  public void run() {
    NovelDownloadListActivity.getSelectedChapterText(this.activity).setText(this.text);
  }
}
