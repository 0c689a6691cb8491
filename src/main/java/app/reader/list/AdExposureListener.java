/*
 * Turns the visibility changes the base listener reports when scrolling settles into show and hide
 * events for advertisement pages. For each position it looks up the page item through the reader
 * view's adapter and acts only when the item's state is AD. It then builds the page key with
 * AdTextViewHolder.buildAdPageKey and passes the key and the ad view to the lifecycle dispatcher,
 * with true for show and false for hide.
 */
package app.reader.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;
import com.lanmelor.ReaderLifecycleDispatcher2;
import com.lanmelor.ReaderUtility;
import com.lanmelor.StringUtils3;

import app.reader.list.holder.AdTextViewHolder;
import reader.model.ChapterComponent;
import reader.model.PageItem;

/**
 * 广告页可见性变化通知
 */
public class AdExposureListener extends ItemViewVisibleListener {
    public final LiteReaderView readerView;

    public AdExposureListener(LiteReaderView readerView, RecyclerView recyclerView) {
        super(recyclerView);
        this.readerView = readerView;
    }

    @Override
    public void onItemViewShow(int position, View itemView, int newState) {
        StringUtils3.logWithIndex("onItemViewShow:", position, "LiteReaderView");
        PageItem pageItem = LiteReaderView.<LiteReaderRcvAdapter>getLiteAdapter(readerView).getItemAt(position);

        if (null != pageItem && pageItem.state == ChapterComponent.AD) {
            // Show returns early when no novel bridge is set, so neither the current page id nor
            // the show event goes out; the hide path has no such check.
            if(ReaderUtility.getNovelBridge() == null)
                return;
            String adKey = AdTextViewHolder.buildAdPageKey(pageItem);
            ReaderUtility.dispatchAction("setCurPageId", adKey);
            // The holder's FrameLayout wraps the ad, so its first child is the ad view; a null
            // itemView (position not laid out) gives a null ad.
            View ad = itemView instanceof ViewGroup ? ((ViewGroup) itemView).getChildAt(0) : itemView;
            ReaderLifecycleDispatcher2.getInstance().onViewEvent(adKey, ad, true);
        }

    }

    @Override
    public void onItemViewHide(int position, View itemView, int newState) {
        StringUtils3.logWithIndex("onItemViewHide:", position, "LiteReaderView");
        PageItem pageItem = LiteReaderView.<LiteReaderRcvAdapter>getLiteAdapter(readerView).getItemAt(position);

        if (null != pageItem && pageItem.state == ChapterComponent.AD) {
            // Same unwrapping as on show; positions that have scrolled away may have no view, so
            // ad can be null here.
            View ad = itemView;
            if (ad instanceof ViewGroup) {
                ad = ((ViewGroup) ad).getChildAt(0);
            }

            String adKey = AdTextViewHolder.buildAdPageKey(pageItem);
            ReaderLifecycleDispatcher2.getInstance().onViewEvent(adKey, ad, false);

        }
    }
}
