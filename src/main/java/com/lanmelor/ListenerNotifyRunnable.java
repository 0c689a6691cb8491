/*
 * Deferred action that selects, on the fragment's tab host, the tab whose index equals the stored
 * category's ordinal.
 */
package com.lanmelor;

import app.novel.shelf.tab.ListCategory;
import app.novel.shelf.tab.NovelTabFragmentBase;

public class ListenerNotifyRunnable implements Runnable {

  public final NovelTabFragmentBase target;
  public final ListCategory event;

  public ListenerNotifyRunnable(NovelTabFragmentBase novelfragment, ListCategory category) {
    super();
    this.target = novelfragment;
    this.event = category;
  }

  @Override
  public void run() {
    // When the fragment has no tab host at run time, nothing happens.
    if (NovelTabFragmentBase.getTabHost(this.target) != null) {
      NovelTabFragmentBase.getTabHost(this.target).selectTab(this.event.ordinal());
    }

  }
}
