/*
 * Runnable that swaps a fresh ad view into the AdManager2 and asks the current AdRenderer to fill
 * it for the book and chapter now open in the reader. It recycles the old view first and gets the
 * new one through BookHelper.invoke. It then builds an AdRequest from the reader layout and total
 * read time. It renders only when the view is a ViewGroup and, if a provider is set, the page's ad
 * payload passes AdDataChecker. Once past the null check, it always ends with onAdViewUpdated,
 * even when nothing was rendered.
 */
package com.lanmelor;

import android.view.ViewGroup;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;
import com.example.novelaarmerge.R;
import app.ad.model2.BookInfo;
import reader.model.PageItem;

import java.util.Map;

/**
 * 广告渲染并展示
 */
public class AdViewRenderTask implements Runnable {

    public final AdManager2 adHolder;

    public final BookHelper adData;

    public final PageItem adInfo;

    public final boolean preRender;

    /**
     * 广告渲染并展示
     */
    public AdViewRenderTask(AdManager2 adHolder, BookHelper adData, PageItem adInfo, boolean preRender) {
        this.adHolder = adHolder;
        this.adData = adData;
        this.adInfo = adInfo;
        this.preRender = preRender;

    }

    @Override
    public void run() {
        // Without data or page info, the old view stays in place and no update callback fires.
        if(adData == null || adInfo == null) {
            return;
        }

        adHolder.recycleAdView(adHolder.adView);

        final boolean isNotRrePreRender = !preRender;
        adHolder.adView = adData.invoke("get_ad_view", null, "");

        AdRenderer renderer = ReaderHelper2.speechState;

        BookInfo bookInfo = ReaderUtility.getReaderLayout();
        if (renderer != null && bookInfo != null) {
            AdRequest adRequest = new AdRequest();
            adRequest.setBookId(bookInfo.bookId);
            adRequest.setChapterId(bookInfo.chapterId);
            adRequest.setBookName(bookInfo.bookName);
            adRequest.setReadTime(ReaderUtility.getTotalReadTime());

            // Feed style is used only when pre-rendering with auto page turn enabled. For example,
            // preRender true and enabled true give true, and any other mix gives false.
            final boolean isFeedAd = AutoPageTurner.enabled && !isNotRrePreRender;
            adRequest.setShowFeed(isFeedAd);
            if (adHolder.adView != null) {
                adHolder.adView.setTag(R.id.reader_pre_ad_tag, isFeedAd);
            }
            Map extraParams = ReaderUtility.getExtraParams();
            extraParams.put("isShowFeed", "" + isFeedAd);

            // Reward-video ads are offered only for non-feed requests.
            extraParams.put("isShowRVAd", isFeedAd ? "false" : "" + RewardVideoManager.getInstance().isRewardVideoEnabled());

            adRequest.setExtraParams(extraParams);

            if (adHolder.adView != null && adHolder.adView instanceof ViewGroup) {
                ((ViewGroup)adHolder.adView).removeAllViews();
                boolean isAdDataValid = true;

                AdProvider adProvider = adHolder.adProvider;

                if (adProvider != null) {
                    String lastAdData = StringUtils3.concat(adInfo.adExtra, "");
                    NovelCoreReaderManagerCallbackImpl.NoOpCallback callback =
                            (NovelCoreReaderManagerCallbackImpl.NoOpCallback) adProvider;
                    isAdDataValid = AdDataChecker.isValid(lastAdData);
                }

                if (isAdDataValid) {
                    renderer.render((ViewGroup) adHolder.adView, adRequest);
                }

            }
        }

        adHolder.onAdViewUpdated();
    }
}
