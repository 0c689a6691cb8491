/*
 * A Runnable that refreshes a LiteReaderView's chapter header. When a ReaderPresenter is current,
 * it first recolors the title, summary and root container from the theme. It then looks up the
 * chapter title and link through PirateBookLoader's ModelManager and fills in the title, a
 * shortened summary, the cover image and a click target. A non-negative chapterIndex overrides the
 * chapter taken from the page. Any exception is printed and swallowed, so a failed refresh can
 * leave the view partly updated.
 */
package com.lanmelor;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import app.reader.presenter.ReaderPresenter;

/**
 * Updates the reader's chapter title, summary, cover image and colors.
 */
public class ReaderChapterUpdater implements Runnable {
    /**
     * The chapter to show; a negative value means the chapter of the page item that the view
     * holds.
     */
    public final int chapterIndex;
    public final LiteReaderView readerView;

    public ReaderChapterUpdater(LiteReaderView view, int i) {
        this.readerView = view;
        this.chapterIndex = i;
    }

    @Override
    public void run() {
        try {
            String title = null;
            ConfigEntry chapterLink = null;

            // If AppState.current holds some other type, the cast throws and the catch below ends
            // the whole refresh.
            ReaderPresenter reader = (ReaderPresenter) AppState.current;
            if (reader != null) {
                // 更新标题和背景
                LiteReaderView.getTitleView(readerView).setBackgroundColor(reader.getBackgroundColor());
                LiteReaderView.getSummaryView(readerView).setBackgroundColor(reader.getBackgroundColor());
                // The root container takes the theme background from ReaderUtility instead of the
                // presenter's color.
                LiteReaderView.getRootContainer(readerView).setBackgroundColor(ReaderUtility.getThemeBackgroundColor(readerView.getContext()));

                // 更新文字颜色
                if (ReaderUtility.isDefaultDark()) {
                    LiteReaderView.getTitleView(readerView).setTextColor(reader.getSecondaryColor());
                    LiteReaderView.getSummaryView(readerView).setTextColor(reader.getSecondaryColor());
                } else {
                    LiteReaderView.getTitleView(readerView).setTextColor(Color.parseColor("#8a000000"));
                    LiteReaderView.getSummaryView(readerView).setTextColor(Color.parseColor("#8a000000"));
                }
            }

            // When the ad page is visible, the chapter comes from the current page item. Otherwise
            // it comes from the selected page item, which is loaded from the page provider first
            // if none is selected.
            if (LiteReaderView.isAdVisible(readerView)) {
                // Without a current page, a title view or a selected page, the refresh stops
                // before any text changes.
                if (LiteReaderView.getCurrentPageItem(readerView) == null || LiteReaderView.getTitleView(readerView) == null || LiteReaderView.getSelectedPageItem(readerView) == null) {
                    return;
                }
                ModelManager modelManager = PirateBookLoader.getInstance().modelManager;
                if (modelManager == null) {
                    return;
                }
                title = modelManager.getChapterTitle(LiteReaderView.getCurrentPageItem(readerView).index);
                chapterLink = modelManager.getChapterLink(LiteReaderView.getCurrentPageItem(readerView).index);

                int i = this.chapterIndex;
                // A non-negative chapterIndex replaces the lookup above, so 5 shows chapter 5's
                // title whatever page is current.
                if (i >= 0) {
                    title = modelManager.getChapterTitle(i);
                    chapterLink = modelManager.getChapterLink(this.chapterIndex);
                }

                LiteReaderView.getTitleView(readerView).setText(title);
                LiteReaderView.getLoadingView(readerView).setLoadingState(0);
                if (chapterLink != null && !TextUtils.isEmpty(chapterLink.title)) {
                    String summary = chapterLink.title;
                    // Titles longer than 8 characters are cut to their first 7 plus "...", so a
                    // 10-character title becomes 7 characters and the dots. A title of exactly 8
                    // is kept.
                    if (chapterLink.title.length() > 8) {
                        summary = chapterLink.title.substring(0, 7) + "...";
                    }
                    LiteReaderView.getSummaryView(readerView).setText(summary);
                    if (LiteReaderView.getCoverImage(readerView) != null) {
                        // In dark mode the cover loads from the link's summary field, otherwise
                        // from imageUrl. It is set only on a CoverImageView and only when the
                        // source is non-empty.
                        if (ReaderUtility.isDefaultDark()) {
                            if ((LiteReaderView.getCoverImage(readerView) instanceof CoverImageView) && !TextUtils.isEmpty(chapterLink.summary)) {
                                ((CoverImageView) LiteReaderView.getCoverImage(readerView)).setImageURI(chapterLink.summary);
                            }
                        } else if ((LiteReaderView.getCoverImage(readerView) instanceof CoverImageView) && !TextUtils.isEmpty(chapterLink.imageUrl)) {
                            ((CoverImageView) LiteReaderView.getCoverImage(readerView)).setImageURI(chapterLink.imageUrl);
                        }
                    }
                    String targetUrl = chapterLink.targetUrl;

                    // A click anywhere on the root container is handled by AdClickListener with
                    // the link's targetUrl.
                    LiteReaderView.getRootContainer(readerView).setOnClickListener(new AdClickListener(this, targetUrl));
                }
                // The ad path returns here, so the regular page path below never runs after it.
                return;
            }
            // With no selected page, the page at the current index is fetched and shown first, so
            // the checks below can find one.
            if (LiteReaderView.getSelectedPageItem(readerView) == null && LiteReaderView.getPageProvider(readerView) != null) {
                LiteReaderView.showPage(readerView, LiteReaderView.getPageProvider(readerView).getPageItem(LiteReaderView.getCurrentIndex(readerView)));
            }
            if (LiteReaderView.getTitleView(readerView) == null || LiteReaderView.getSelectedPageItem(readerView) == null) {
                return;
            }
            ModelManager modelManager2 = PirateBookLoader.getInstance().modelManager;
            if (modelManager2 == null) {
                return;
            }
            if (LiteReaderView.getSelectedPageItem(readerView) != null) {
                title = modelManager2.getChapterTitle(LiteReaderView.getSelectedPageItem(readerView).index);
            }
            if (LiteReaderView.getSelectedPageItem(readerView) != null) {
                chapterLink = modelManager2.getChapterLink(LiteReaderView.getSelectedPageItem(readerView).index);
            }

            int i2 = this.chapterIndex;
            if (i2 >= 0) {
                title = modelManager2.getChapterTitle(i2);
                chapterLink = modelManager2.getChapterLink(this.chapterIndex);
            }

            LiteReaderView.getTitleView(readerView).setText(title);
            LiteReaderView.getLoadingView(readerView).setLoadingState(0);
            if (chapterLink != null && !TextUtils.isEmpty(chapterLink.title)) {
                String summary2 = chapterLink.title;
                if (chapterLink.title.length() > 8) {
                    summary2 = chapterLink.title.substring(0, 7) + "...";
                }
                LiteReaderView.getSummaryView(readerView).setText(summary2);
                if (LiteReaderView.getCoverImage(readerView) != null) {
                    if (ReaderUtility.isDefaultDark()) {
                        if ((LiteReaderView.getCoverImage(readerView) instanceof CoverImageView) && !TextUtils.isEmpty(chapterLink.summary)) {
                            ((CoverImageView) LiteReaderView.getCoverImage(readerView)).setImageURI(chapterLink.summary);
                        }
                    } else if ((LiteReaderView.getCoverImage(readerView) instanceof CoverImageView) && !TextUtils.isEmpty(chapterLink.imageUrl)) {
                        ((CoverImageView) LiteReaderView.getCoverImage(readerView)).setImageURI(chapterLink.imageUrl);
                    }
                }
                String targetUrl2 = chapterLink.targetUrl;
                // The regular path gives the same targetUrl to LiteReaderClickListener instead of
                // AdClickListener.
                LiteReaderView.getRootContainer(readerView).setOnClickListener(new LiteReaderClickListener(this, targetUrl2));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
