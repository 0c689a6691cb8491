/*
 * Base for reader ad-banner views that fill the reporting fields adCode, adSource and pageName
 * from the current reading state. Both constructors store their arguments, then run initSlotConfig
 * and then the onInit hook. When StatsReporter2.isVipUser(enabled) is true, they report a show
 * event built from those fields. initAdState records a banner show with ActivityTracker and
 * reports a click event with the same three fields, which the constructors have already filled.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;
import app.novel.ad.bottombanner.BottomBannerAdView;
import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

import app.common.ui.helper.ActivityTracker;

import java.util.List;

public abstract class BaseNovelAdView implements BottomBannerAdView.AdBannerListener {
    public String adCode;
    public String adId;
    public String adName;
    public String adSource;
    public List<String> extraTags;
    public String fromSource;
    public boolean enabled;
    public String pageName;
    public int slotIndex;
    public List<String> tags;
    public String extra;

    public BaseNovelAdView(boolean enabled) {
        this.enabled = enabled;
        // Must run before the VIP report below, which reads the adCode, adSource and pageName set
        // here.
        initSlotConfig();
        onInit();
        if (StatsReporter2.isVipUser(enabled)) {
            NovelShelfUtils.reportNovelEvent("novel", "show", "readpage", "noad", "closedibar", adCode, adSource, pageName);
        }
    }

    public BaseNovelAdView(boolean enabled, String adId, String adName, List<String> tags, List<String> extraTags, int slotIndex, String extra) {
        this.enabled = enabled;
        this.adId = adId;
        this.adName = adName;
        this.tags = tags;
        this.extraTags = extraTags;
        this.slotIndex = slotIndex;
        this.extra = extra;
        initSlotConfig();
        onInit();
        if (StatsReporter2.isVipUser(enabled)) {
            NovelShelfUtils.reportNovelEvent("novel", "show", "readpage", "noad", "closedibar", adCode, adSource, pageName);
        }
    }

    /** Hook for subclasses, run from the constructor once the slot fields are set. */
    public void onInit() {
    }

    /**
     * When enabled is false, the fields come from the current book, chapter and chapter extra of
     * CatalogRepository.instance, and each field is left unchanged if its source is null. When
     * enabled is true, adCode becomes the session id as text and adSource becomes the last cid.
     */
    public final void initSlotConfig() {
        this.fromSource = StatsReporter2.getFromSource(this.enabled);
        if (!this.enabled) {
            ReaderDataRepository repo = CatalogRepository.instance;
            BookInfo bookInfo = repo.currentQuery;
            if (bookInfo != null) {
                // A book with piracyFlag set and an empty adCode gets a key built from its name
                // and author. Every other case copies the book's own adCode, even a pirated book
                // whose adCode was already filled.
                if (bookInfo.piracyFlag && TextUtils.isEmpty(this.adCode)) {
                    this.adCode = new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(bookInfo.name, bookInfo.author);
                } else {
                    this.adCode = bookInfo.adCode;
                }
            }
            AdInfo4 adInfo4 = repo.currentChapter;
            if (adInfo4 != null) {
                // A pirated book supplies its own adSource; otherwise the chapter's adId is used,
                // and that also covers a null book.
                this.adSource = (bookInfo != null && bookInfo.piracyFlag) ? bookInfo.adSource : adInfo4.adId;
            }
            if (repo.getCurrentChapterExtra() != null) {
                this.pageName = repo.getCurrentChapterExtra().channel;
            }
        } else {
            // String concatenation converts the session id to text, so a null id becomes "null".
            this.adCode = NovelUtility.getSessionId() + "";
            this.adSource = NovelUtility.getLastCid();
        }
    }

    public void initAdState() {
        ActivityTracker.trackBannerShow();
        NovelShelfUtils.reportNovelEvent("novel", "click", "readpage", "noad", "closedibar", this.adCode, this.adSource, this.pageName);
    }
}
