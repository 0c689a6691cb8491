/*
 * Runnable that asks its BookHelper for the current book and hands it straight back to that
 * helper's showBook.
 */
package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;

public class ShowBookTask implements Runnable
{
  public final BookHelper target;

  public ShowBookTask(FBReader reader, BookHelper helper)
  {
    this.target = helper;
  }

  @Override
  public void run()
  {
    this.target.showBook(this.target.getCurrentBook());
  }
}
