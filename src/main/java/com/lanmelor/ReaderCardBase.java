/*
 * Base for ad cards in the reader. The constructor copies display and tracking fields from a
 * FeedCard and rewrites video styles to their vertical variants for level-3 cards. The click
 * methods send statistics through StatsReporter2, NovelShelfUtils, Analytics and AdReporter. The
 * eight methods at the end have empty bodies, and forContext returns null.
 */
package com.lanmelor;

import java.util.List;

import novel.download.state.ad.AdAction;
import app.ad.model2.ReaderManager;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public abstract class ReaderCardBase {
   public boolean isLocked;
   public boolean reportView;
   public String style;
   public String adId;
   public String videoCmd;
   public FeedCard.VideoInfo videoInfo;
   public List<String> clickTrackers;
   public List<String> viewTrackers;
   public String subtitle;
   public String sourcePage;
   public String videoName;
   public int position;

   public ReaderCardBase(boolean isLocked, boolean reportView, FeedCard card, String sourcePage, List<String> clickTrackers, List<String> viewTrackers, Flags flags) {
      this.isLocked = isLocked;
      this.reportView = reportView;
      // With a null card, style, adId, the video fields, position and subtitle keep their
      // defaults, while sourcePage and both tracker lists are still set.
      if (card != null) {
         this.style = card.style;
         // Only level 3 with one of the two named styles is rewritten, for example largeVideo
         // becomes largeVideoVertical; other styles stay as given.
         if (card.level == 3) {
            if ("largeVideo".equals(this.style)) {
               this.style = "largeVideoVertical";
            } else if ("largeVideoDownload".equals(this.style)) {
               this.style = "largeVideoDownloadVertical";
            }
         }

         this.adId = card.docId;
         this.videoCmd = card.videoCmd;
         this.videoInfo = card.videoInfo;
         // videoName is filled only when the card carries video info, otherwise it stays null.
         if (this.videoInfo != null) {
            this.videoName = this.videoInfo.title;
         }

         this.position = card.index;
         this.subtitle = card.sourceName;
      }

      this.sourcePage = sourcePage;
      this.clickTrackers = clickTrackers;
      this.viewTrackers = viewTrackers;
   }

   /**
    * The isLocked and reportView flags pick the source and image size, and area goes into the
    * report unchanged.
    */
   public void reportClick(String area) {
      String fromSource = StatsReporter2.getFromSource(this.isLocked);
      String imageSize = StatsReporter2.pickImageSize(this.isLocked, this.reportView);
      String currentStyle = this.style;
      String styleKey = StatsReporter2.resolveStyleKey(currentStyle);
      NovelShelfUtils.reportAdShow(fromSource, "click", "afd", imageSize, area, currentStyle, styleKey);
   }

   public void handleClick(ScreenKind type, StatTarget page) {
      // turnDirection 2 is reported as "0", and any other value as "1".
      boolean isRightTurn = ReaderManager.getInstance(AppEnvironment.getContext()).turnDirection == 2;

      String turnDirection = isRightTurn ? "0" : "1";
      Analytics.trackAdEvent(AdAction.CLICK, type, page, this.sourcePage, turnDirection, null, null, "0");
      // With reportView set the view trackers are logged, otherwise click URLs are collected; the
      // button target is reported in both cases.
      if (this.reportView) {
         AdReporter.logViews(this.viewTrackers);
      } else {
         Analytics.collectClickUrls();
      }
      NovelAdDetailController.reportTarget(StatTarget.BUTTON);
   }
    public Object forContext(android.content.Context arg0) {
        return null;
    }

    public void openUrl(String arg0) {
    }

    public void reportButtonClick(novel.core.reader.business.ad.stat.StatTarget arg0) {
    }

    public void logTailEvent(novel.core.reader.business.ad.stat.ScreenKind arg0, novel.core.reader.business.ad.stat.StatTarget arg1) {
    }

    public void clickTailIcon() {
    }

    public void turnToNextPage() {
    }

    public void clickTailUsername() {
    }

    public void clickTailHotarea() {
    }
}
