/*
 * Click handler for an item on the reader's error page. It sends the current book and page data to
 * the reader's report listener when both exist, then records the item's index and text on the
 * error page.
 */
package com.lanmelor;

import android.view.View;

import org.geometerplus.fbreader.book.Book;
import org.geometerplus.zlibrary.ui.android.view.ZLAndroidWidget;

import app.ad.model2.BookInfo;
import app.ad.model2.ReaderManager;
import app.reader.presenter.ReaderPresenter;

public class WidgetClickListener3 implements View.OnClickListener {
    public final ZLAndroidWidget.a widgetOwner;
    public final int index;

    public final String text;


    @Override
    public void onClick(View v) {
        ErrorPageView errorPage = ZLAndroidWidget.ePIjiţePIji໕ţ(widgetOwner.this$0);
        ReportListener listener = ReaderManager.get(errorPage.context).reportListener;
        // The report is sent only when a listener, a current presenter, a book and page data are
        // all present. If any one is missing, the report is skipped silently.
        if (listener != null) {
            ReaderPresenter presenter = (ReaderPresenter) PresenterHolder.current;
            if (presenter != null) {
                BookInfo bookInfo = null;
                Book book = presenter.book;
                if (book != null) {
                    bookInfo = book.createBookInfo();
                }
                AdInfo4 pageData = presenter.getCurrentPageData();
                if (bookInfo != null && pageData != null) {
                    listener.onReport(bookInfo, pageData);
                }
            }
        }
        // The item is recorded even when no report was sent.
        errorPage.reportItems.add(ErrorPageView.createReportItem(index, text));
        errorPage.updateReportJson(index, text);
    }

    public WidgetClickListener3(ZLAndroidWidget.a widgetOwner, int index, String text) {
        this.widgetOwner = widgetOwner;
        this.index = index;
        this.text = text;
    }
}
