/*
 * Holder that shows a book recommendation view at a page slot. bindData builds a key from the
 * page's tag and chapter index and asks ReaderManager's readerCallback for a view under that key.
 * It then detaches the view from any earlier parent and posts a ViewReplacer, built from this
 * holder and the view, to the UI thread.
 */
package app.reader.list.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.BookHelper;
import com.bytedance.msdk.common.thread.ThreadHelper;
import com.lanmelor.ViewReplacer;

import app.ad.model2.ReaderManager;

import reader.model.PageItem;

public class BookRecommendViewHolder extends BaseViewHolder {

    public BookRecommendViewHolder(View parent) {
        // The item view is a new FrameLayout; the parent passed in only supplies the Context.
        super(new FrameLayout(parent.getContext()));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
    }

    @Override
    public void bindData(Object pageData, int adapterPosition) {
        PageItem pageItem = (PageItem) pageData;
        // A null page item binds nothing, so the holder keeps whatever it showed before.
        if (pageItem != null) {
            // The page's tag (bookId--trans|priated--slot, as the adapter inserts it) and its chapter.
            String bookId = pageItem.tag;
            int chapterId = pageItem.chapterIndex;

            // 以 bookId--chapterId 为key获取推荐View
            BookHelper readerCallback = ReaderManager.getInstance(itemView.getContext()).readerCallback;
            // Example: tag "b1" and chapter index 4 give "b1--4"; a null tag gives "null--4".
            String key = bookId + "--" + chapterId;
            View recommend = null;
            if (null != readerCallback) {
                recommend = readerCallback.getAdView("get_book_recommend_view", key);
                if (null != recommend) {
                    //removeFromParent
                    ViewGroup p = (ViewGroup) recommend.getParent();
                    if (null != p) {
                        p.removeView(recommend);
                    }
                }
            }
            if (null != recommend) {
                // Nothing is posted when there is no callback or no view for the key.
                ThreadHelper.runOnUiThread(new ViewReplacer(this, recommend));
            }

        }
    }
}
