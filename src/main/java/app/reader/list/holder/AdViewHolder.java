/*
 * Holder for banner-style ad pages whose content arrives asynchronously. Binding logs the chapter
 * and position, then asks PirateBookLoader for chapter extras with an AdBannerCallback that holds
 * this holder. The static helpers build a key from an AdPageInfo's banner picture and link, and
 * test whether the container's first child is already tagged with that key.
 */
package app.reader.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.AdBannerCallback;
import com.lanmelor.AdPageInfo;
import com.lanmelor.PirateBookLoader;
import com.lanmelor.ReaderLog;
import com.lanmelor.StringUtils3;

import reader.model.PageItem;

public class AdViewHolder extends BaseViewHolder {
    public AdViewHolder(ViewGroup parent) {
        super(new FrameLayout(parent.getContext()));
        // Full width (-1 is MATCH_PARENT), height set by its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(params);
    }

    @Override
    public void bindData(Object pageData, int adapterPosition) {
        PageItem pageItem = (PageItem) pageData;
        ReaderLog.d("AdViewHolder",
                StringUtils3.newBuilder("bind adData").append(pageItem.chapterId).append("-").append(adapterPosition).toString());

        // Binding does not touch itemView here; the holder is handed to AdBannerCallback.
        PirateBookLoader.getInstance().getPiratedChapterExtra(new AdBannerCallback(this));
    }

    /**
     * 已经有广告模板数据加载到RecyclerView了。
     */
    public static boolean isAdViewAttached(AdViewHolder viewHolder, String key) {
        if (null != viewHolder.itemView && !TextUtils.isEmpty(key)) {
            // Only child 0 is checked; for an empty container getChildAt returns null and the
            // result is false.
            View adView = ((ViewGroup) viewHolder.itemView).getChildAt(0);
            if (null != adView && adView.getTag() instanceof String) {
                // A match needs a String tag equal to key; a tag of another type never matches.
                if (((String) adView.getTag()).equals(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final String buildAdKey(AdPageInfo adKey) {
        // The banner's picture and target, e.g. "a.png-http://b". A null part becomes "null".
        return adKey.topBannerPic + "-" + adKey.topGoUrl;
    }

    /**
     * 需要用于缓存去重
     */
    public static String getAdKey(AdViewHolder adViewHolder, AdPageInfo ad) {
        // Static route to buildAdKey; a null ad throws when its fields are read.
        return adViewHolder.buildAdKey(ad);
    }
}
