/*
 * Retry actions of a reader error page, bound to one holder, chapter and position. Retry refreshes
 * the reader view reached through the holder's retry callback; network-lost and chapter-lost both
 * report the chapter and position to that callback; chapter jump reloads the chapter in the
 * current reader activity; book-lost does nothing. Every handler except book-lost checks for null
 * before using the callback or activity.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

import novel.reader.errorpage.ErrorPageView;
import app.reader.list.holder.ErrorViewHolder;
import reader.model.PageItem;

public class PageLoadCallback3 implements ErrorPageView.ErrorRetryListener {

    public final ErrorViewHolder holder;
    public final PageItem chapter;
    public final int position;

    public PageLoadCallback3(ErrorViewHolder holder, PageItem chapter, int position) {
        this.holder = holder;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public void onRetryClick() {
        //出错重试，刷新当前页面
        if (ErrorViewHolder.getRetryCallback(holder) != null) {
            ErrorPageRetryHandler handler1 = ErrorViewHolder.getRetryCallback(holder);
            // LiteReaderView.resolve can return null for the stored readerView, and the refresh is
            // skipped in that case.
            if (LiteReaderView.resolve(handler1.readerView) != null) {
                LiteReaderView.resolve(handler1.readerView).refresh();
            }
        }
    }

    @Override
    public void onNetworkLostClick() {
        if (ErrorViewHolder.getRetryCallback(holder) != null) {
            // Passes the chapter and position captured at construction, so the callback gets the
            // page this error view was built for.
            ErrorViewHolder.getRetryCallback(holder).onStateChanged(chapter, position);
        }
    }

    @Override
    public void onBookLostClick() {
    }

    @Override
    public void onChapterLostClick() {
        if (ErrorViewHolder.getRetryCallback(holder) != null) {
            ErrorViewHolder.getRetryCallback(holder).onStateChanged(chapter, position);
        }
    }

    @Override
    public void onChapterJumpClick() {
        // Does not go through the holder; ReaderUtility supplies the current reader activity, and
        // nothing happens when it returns null.
        LiteReaderActivity activity = ReaderUtility.getReaderActivity();
        if (activity != null) {
            activity.reloadChapter();
        }
    }
}
