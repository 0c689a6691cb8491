/*
 * Gathers tracking fields for a reader-page banner and reports its events. Only when noAd is false
 * does the constructor read the current book, chapter and chapter extra from
 * CatalogRepository.repository; it then reports a show event, plus a no-ad show event when
 * StatsReporter2.isVipUser says so. onFirst and onSecond reuse the same adLink, adSource and
 * extParam in their click reports.
 */
package com.lanmelor;

import android.text.TextUtils;

import app.ad.model2.BookInfo;

import com.baidu.searchbox.story.NovelCoreReaderManagerCallbackImpl;

public class NovelBannerAd implements ActionCallback3 {
    public boolean noAd;
    public String url;
    public String cpid;
    public String adLink;
    public String adSource;
    public String extParam;

    public NovelBannerAd(boolean noAd,String url){
        this.noAd = noAd;
        this.url = url;

        cpid = StatsReporter2.getFromSource(noAd);

        if(!noAd){
            ReaderDataRepository mgrReader = CatalogRepository.repository;
            BookInfo book = mgrReader.currentQuery;
            if(book != null){
                // A pirated book with an empty link gets a key built from its name and author;
                // otherwise the book's own link is used, even if it is empty.
                if(book.isPirated && TextUtils.isEmpty(book.link)){
                    adLink = new NovelCoreReaderManagerCallbackImpl(AppEnvironment.getContext()).buildPiratedKey(book.name, book.author);
                } else {
                    adLink = book.link;
                }
            }

            AdInfo4 chapter = mgrReader.currentChapter;
            if(chapter != null){
                // adSource stays null without a current chapter; with one, a pirated book's source
                // takes precedence over the chapter's adId.
                adSource = (book !=null && book.isPirated) ? book.source : chapter.adId;
            }

            if(mgrReader.getCurrentChapterExtra() != null){
                extParam = mgrReader.getCurrentChapterExtra().extra;
            }
        }

        //report show event
        StatsReporter2.reportCpidEvent(cpid,"show","readpage","operating","banner",adLink,adSource,extParam);
        if(StatsReporter2.isVipUser(noAd)){
            StatsReporter2.reportNoAdEvent("novel","show","readpage","noad","closedibar",adLink,adSource,extParam);
        }
    }

    @Override
    public void onFirst() {
        NovelUtils.showBuyFreeAdAuthDialog();
        StatsReporter2.reportNoAdEvent("novel","click","readpage","noad","closedibar",adLink,adSource,extParam);
    }

    @Override
    public void onSecond() {
        NovelUtility.openUrl(AppEnvironment.getContext(), url);
        StatsReporter2.reportCpidEvent(cpid,"click","readpage","operating","banner",adLink,adSource,extParam);
    }
}
