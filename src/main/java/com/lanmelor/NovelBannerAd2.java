/*
 * Banner action that gathers ad-tracking fields when it is built and reports events for them. When
 * the banner is not local, the constructor reads the current book, chapter and chapter extra from
 * CatalogRepository.repository. It then reports a "show" event, plus a no-ad "show" when
 * AdUtils.isVipUser accepts the flag. onFirst opens the buy-free-ad dialog, and onSecond opens
 * placement as a URL; each also reports its own click event with the same fields.
 */
package com.lanmelor;

import android.text.TextUtils;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import app.ad.model2.BookInfo;

public class NovelBannerAd2 implements ActionCallback3 {
    public String adData;

    public NovelBannerAd2(boolean vip, String str) {
        this.isLocal = vip;
        this.placement = str;
        String fromSource = AdUtils.getFromSource(vip);
        this.fromSource = fromSource;
        // In local mode adData, adSource and pageId stay null, and the reports carry those nulls.
        if (!this.isLocal) {
            ReaderDataRepository adConfigHolder = CatalogRepository.repository;
            BookInfo book = adConfigHolder.currentQuery;
            if (book != null) {
                // A pirated book without data gets a key built from its name and author instead.
                if (book.isPirated && TextUtils.isEmpty(book.data)) {
                    this.adData = new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(book.name, book.author);
                } else {
                    this.adData = book.data;
                }
            }
            AdInfo4 adSourceConfig = adConfigHolder.currentChapter;
            if (adSourceConfig != null) {
                // This is set only when a current chapter exists. It takes the book's source for a
                // pirated book and the chapter's adId otherwise.
                this.adSource = book != null && book.isPirated ? book.source : adSourceConfig.adId;
            }
            if (adConfigHolder.getCurrentChapterExtra() != null) {
                this.pageId = adConfigHolder.getCurrentChapterExtra().extra;
            }
        }
        CursorUtils.reportCpidEvent(fromSource, "show", "readpage", "operating", "yunying_mobanner", this.adData, this.adSource, this.pageId);
        if (AdUtils.isVipUser(vip)) {
            StatsReporter2.reportNoAdEvent("novel", "show", "readpage", "noad", "closedibar", this.adData, this.adSource, this.pageId);
        }
    }

    @Override // com.lanmelor.ActionCallback3
    public void onFirst() {
        NovelUtils.showBuyFreeAdAuthDialog();
        StatsReporter2.reportNoAdEvent("novel", "click", "readpage", "noad", "closedibar", this.adData, this.adSource, this.pageId);
    }

    @Override // com.lanmelor.ActionCallback3
    public void onSecond() {
        NovelUtility.openUrl(AppEnvironment.getContext(), this.placement);
        CursorUtils.reportCpidEvent(this.fromSource, "click", "readpage", "operating", "yunying_mobanner", this.adData, this.adSource, this.pageId);
    }

    /**
     * Holds the vip flag passed to the constructor; when it is false, the repository lookup runs.
     */
    public boolean isLocal;
    public String adSource;
    public String fromSource;
    public String pageId;
    public String placement;
}
