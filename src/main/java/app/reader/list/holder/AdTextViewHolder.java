/*
 * Holder for an advertisement page that puts whatever ad view the reader callback returns for the
 * page into an empty FrameLayout. The page key from buildAdPageKey links the pieces: the holder
 * tags the ad view with it so the same ad is not rebound, asks ReaderManager's readerCallback for
 * the view by that key, and AdExposureListener builds the same key for its exposure events.
 */
package app.reader.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.BookHelper;
import com.lanmelor.ReaderLog;

import app.ad.model2.ReaderManager;

import reader.model.PageItem;

/**
 * 广告模板-文本模板/或其他！
 */
public class AdTextViewHolder extends BaseViewHolder {

    /**
     * 需要用于缓存去重
     */
    public static String buildAdPageKey(PageItem pageItem) {
        // Key is chapterId-pageIndex-stateOrdinal; chapter 12, page 3, ordinal 5 gives "12-3-5". A
        // null pageItem or state throws.
        StringBuilder builder = new StringBuilder().append(pageItem.chapterId).append("-").append(pageItem.pageIndex)
                .append("-").append(pageItem.state.ordinal());
        ReaderLog.d("AdViewHolder", "getAdTextPageKey:" + builder.toString());
        return builder.toString();
    }

    public AdTextViewHolder(ViewGroup parent) {
        // Full width (-1 is MATCH_PARENT) and as tall as the ad it holds.
        super(new FrameLayout(parent.getContext()));
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
    }

    @Override
    public void bindData(Object pageData, int adapterPosition) {
        PageItem pageItem = (PageItem) pageData;
        String adTextKey = buildAdPageKey(pageItem);

        ViewGroup parent = (ViewGroup) itemView;
        if (null != itemView && !TextUtils.isEmpty(adTextKey)) {
            View child = parent.getChildCount() > 0 ? parent.getChildAt(0) : null;
            // If the current child already carries this page's key, the bound ad is left as it is.
            if (null != child && child.getTag() instanceof String && ((String) child.getTag()).equals(adTextKey)) {
                return;
            }
        }

        View adView = null;
        BookHelper readerCallback = ReaderManager.getInstance(itemView.getContext())
                .readerCallback;
        if (null != readerCallback && !TextUtils.isEmpty(adTextKey)) {
            // Nothing is requested when ReaderManager has no callback, and the bind then ends
            // below with the old child unchanged.
            adView = readerCallback.getAdView("get_lite_reader_ad_view", adTextKey);
        }
        if (null != adView) {
            // A returned view may still sit in another container, such as a holder that showed it
            // before. It is detached first because Android lets a view have only one parent, and
            // addView would throw otherwise.
            ViewGroup p = (ViewGroup) adView.getParent();
            if (null != p) {
                p.removeView(adView);
            }
        }
        if (null == adView) {
            return;
        }
        // 加上key用于避免重复绑定同一个adView
        adView.setTag(adTextKey);
        // Removing all children first leaves exactly one child, the one the tag check above and
        // exposure events find at index 0.
        parent.removeAllViews();
        parent.addView(adView);

        // 阻止子View获取焦点
        parent.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }
}
