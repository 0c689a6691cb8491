/*
 * Decides what to show for a book page at currentUrl. A null book or an invalid id reports false
 * for the URL through JsBridge. Otherwise it posts a shelf event and then, depending on
 * showPiratedDialog and the stored progress type, opens NovelPiratedDialogActivity with dialog
 * type 0 or 1, or NovelFloatGuideActivity.
 */
package com.lanmelor;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

import app.common.ui.helper.ActivityTracker;
import app.ad.model2.BookInfo;

public class PiratedDialogRunnable implements Runnable {
   public final NovelCoreReaderManagerCallbackImpl callbackImpl;
   public final BookInfo bookInfo;
   public final String currentUrl;
   public final boolean showPiratedDialog;
   public final boolean nightMode;

   public PiratedDialogRunnable(NovelCoreReaderManagerCallbackImpl callbackImpl, BookInfo bookInfo, String currentUrl, boolean showPiratedDialog, boolean nightMode) {
      this.callbackImpl = callbackImpl;
      this.bookInfo = bookInfo;
      this.currentUrl = currentUrl;
      this.showPiratedDialog = showPiratedDialog;
      this.nightMode = nightMode;
   }

   @Override
   public void run() {
      if (this.bookInfo == null) {
         JsBridge.getBridge().notifyResult(false, this.currentUrl);
         return;
      }

      long bookId = NovelUtility.getBookId(this.bookInfo.id);
      // Ids for which getBookId returns zero or less, or exactly 12345, skip every dialog and
      // report false.
      if (bookId > 0L && bookId != 12345L) {
         OnlineBookInfo onlineBookInfo = new OnlineBookInfo();
         onlineBookInfo.gid = bookId;
         OnlineBookInfo progress = SearchBoxDownloadDao.getInstance().getBookProgress(bookId);
         // A missing progress record counts as not type 1.
         boolean isTypeOne = progress != null && progress.type == 1;
         ShelfEvent2 shelfEvent = new ShelfEvent2(1);
         // The shelf event is posted before any path is chosen, so it fires for every valid id.
         NovelShelfUtils.postBusEvent(shelfEvent);
         // When showPiratedDialog is false, dialog type 1 is used, or the float guide for type-1
         // progress. When it is true, dialog type 0 is used with the night-mode flag.
         if (!this.showPiratedDialog) {
            if (!isTypeOne) {
               Intent dialogIntent = new Intent(NovelCoreReaderManagerCallbackImpl.getContext(this.callbackImpl), NovelPiratedDialogActivity.class);
               dialogIntent.putExtra("current_url", this.currentUrl);
               dialogIntent.putExtra("dialog_type", 1);
               Bundle bundle = new Bundle();
               // The is_need_background extra is put, as false, only when the book needs a
               // background; otherwise it is absent.
               if (this.bookInfo != null && this.bookInfo.needBackground) {
                  dialogIntent.putExtra("is_need_background", false);
               }

               bundle.putSerializable("book_info", this.bookInfo);
               dialogIntent.putExtra("book_info_bundle", bundle);
               // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context.
               dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               NovelCoreReaderManagerCallbackImpl.getContext(this.callbackImpl).startActivity(dialogIntent);
            } else {
               // Without a banner config no guide is shown and false is reported, as in the
               // invalid-id case.
               BannerConfig bannerConfig = StatsReporter2.getBannerConfig(false);
               if (bannerConfig != null) {
                  Intent guideIntent = new Intent(ActivityTracker.getCurrentActivity(), NovelFloatGuideActivity.class);
                  guideIntent.putExtra("guide_type", "show_illegal_append_download_ad_dlg");
                  guideIntent.putExtra("is_fullscreen", true);
                  guideIntent.putExtra("webUrl", this.currentUrl);
                  guideIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  ActivityTracker.getCurrentActivity().startActivity(guideIntent);
               } else {
                  JsBridge.getBridge().notifyResult(false, this.currentUrl);
               }
            }

         } else {
            Intent dialogIntent = new Intent(NovelCoreReaderManagerCallbackImpl.getContext(this.callbackImpl), NovelPiratedDialogActivity.class);
            dialogIntent.putExtra("is_night_mode", this.nightMode);
            dialogIntent.putExtra("current_url", this.currentUrl);
            dialogIntent.putExtra("dialog_type", 0);
            dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NovelCoreReaderManagerCallbackImpl.getContext(this.callbackImpl).startActivity(dialogIntent);
            // redirectUrl is reset only after the type-0 dialog has been started, and only for a
            // book that needs a background.
            if (this.bookInfo != null && this.bookInfo.needBackground) {
               HijackManager.getInstance().redirectUrl = "";
            }
         }
      } else {
         JsBridge.getBridge().notifyResult(false, this.currentUrl);
      }
   }
}
