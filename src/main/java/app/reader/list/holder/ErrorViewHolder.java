/*
 * Holder for pages that failed to load. bindData picks one of three error kinds from the page
 * state: unshelved chapter, filtered chapter title, or any other state as a network error. It
 * reports the kind where the code does, redraws the ErrorPageView with a status mask, and sets a
 * PageLoadCallback3 for this page and position as the retry listener.
 */
package app.reader.list.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderActivity;
import com.lanmelor.ErrorPageRetryHandler;
import com.lanmelor.PageLoadCallback3;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.ReaderUtility;

import novel.reader.errorpage.ErrorPageView;

import reader.model.ChapterComponent;
import reader.model.PageItem;

public class ErrorViewHolder extends BaseViewHolder {
    /**
     * Nothing in this class assigns it, so getRetryCallback returns null unless other code sets
     * the field.
     */
    public ErrorPageRetryHandler retryHandler;

    public ErrorViewHolder(View parent, boolean nightMode) {
        super(new ErrorPageView(parent.getContext(), nightMode));
        // MATCH_PARENT in both directions, so the error page fills the list's viewport.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void bindData(Object pageData, int adapterPosition) {
        PageItem pageItem = (PageItem) pageData;
        ErrorPageView itemView = (ErrorPageView) this.itemView;
        // Bit 16 or 8 follows the dark flag; each branch ORs in one more bit, e.g. dark and
        // unshelved give 16 | 4 = 20.
        int statusMask = ReaderUtility.isDefaultDark() ? 16 : 8;

        if (pageItem.state == ChapterComponent.UNSHELVE) {
            ReaderHelper2.reportErrorPage("chapterlost");
            statusMask |= 4;
            itemView.reloadView(statusMask);
        } else if (pageItem.state == ChapterComponent.CHAPTER_TITLE_HAS_FILTER) {
            // This branch reports nothing; it also lets the reader activity handle the filtered
            // chapter when getReaderActivity returns one.
            statusMask |= 0x20;
            itemView.reloadView(statusMask);

            LiteReaderActivity contextRef = ReaderUtility.getReaderActivity();
            if (null != contextRef) {
                contextRef.handleFilteredChapter();
            }
        } else {
            ReaderHelper2.reportErrorPage("networklost");
            statusMask |= 1;
            itemView.reloadView(statusMask);
        }
        // A new listener is set on every bind, so a retry always refers to the page and position
        // bound last.
        itemView.setOnErrorRetryListener(new PageLoadCallback3(this, pageItem, adapterPosition));
    }

    public static ErrorPageRetryHandler getRetryCallback(ErrorViewHolder errorViewHolder) {
        return errorViewHolder.retryHandler;
    }
}
