/*
 * Runnable that finishes the given NovelShelfGroupEditActivity when run, so closing it can be
 * posted or scheduled instead of called directly.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity;

public class FinishActivityRunnable implements Runnable {
  public final NovelShelfGroupEditActivity activity;

  public FinishActivityRunnable(NovelShelfGroupEditActivity novelShelfGroupEditActivity) {
    this.activity = novelShelfGroupEditActivity;
  }

  @Override
  public void run() {
    activity.finish();
  }
}
