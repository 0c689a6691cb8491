/*
 * Menu action that opens the reader's preference screen. run matches the preference intent action
 * against activities and picks the first one in the app's own package. It points the intent at
 * that activity, adds the current book's novel id when one exists, and starts it. It does nothing
 * when the reader reference is gone. showPreferenceError shows a toast when no activity of the
 * app's package matches or starting throws.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

import app.reader.presenter.ReaderPresenter;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;

public class PreferenceMenuAction extends MenuAction {

  public PreferenceMenuAction(FBReader fBReader, ReaderPresenter readerPresenter) {
    super(fBReader, readerPresenter);
  }

  @Override
  public void run(Object... objArr) {
    Book book;

    // The reader is held through a reference that may have been cleared; without it there is no
    // context to query or start from.
    if (readerRef == null || readerRef.get() == null) {
      return;
    }
    Intent intent = new Intent("com.baidu.searchbox.reader.action.SHOW_PREFERENCE");
    intent.addCategory("android.intent.category.DEFAULT");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Context n = readerRef.get().n();
    List<ResolveInfo> queryIntentActivities = n.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    // Only an activity of this app's own package may handle the preference screen
    String str = null;
    for (ResolveInfo resolveInfo : queryIntentActivities) {
      if (resolveInfo != null) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        if (activityInfo != null) {
          String str2 = activityInfo.packageName;
          if (n.getPackageName().equals(str2)) {
            str = resolveInfo.activityInfo.name;
            break;
          }
        }
      }
    }
    if (str != null) {
      intent.setClassName(readerRef.get().n(), str);
      try {
        // The gid extra is left out when the current presenter or its book is null, and the screen
        // still opens.
        ReaderPresenter readerPresenter = (ReaderPresenter) AppState.currentPresenter;
        if (!(readerPresenter == null || (book = readerPresenter.currentBook) == null)) {
          intent.putExtra("gid", book.getNovelId());
        }
        readerRef.get().n().startActivity(intent);
        return;
      } catch (Exception unused) {
        showPreferenceError();
        return;
      }
    }
    showPreferenceError();
  }

  public final void showPreferenceError() {
    if (readerRef != null && readerRef.get() != null) {
      ReaderUtils2.showToast(readerRef.get().n(), "showPreferenceError");
    }
  }
}
