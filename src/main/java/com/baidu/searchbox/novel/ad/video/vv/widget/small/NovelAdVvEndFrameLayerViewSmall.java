/*
 * Small end-frame layer for video ads. It uses its own layout, reports theme support and adds a
 * second download button. After the inherited view setup, it reads the clickable flag of the
 * listener, taken as a FeedTailAdHandler. That flag chooses between showing the regular download
 * and next-page buttons or showing only the extra download button.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.small;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvEndFrameLayerViewLarge;
import com.baidu.searchbox.novel.common.widget.NovelDownloadBtnDefaultView;
import com.example.novelaarmerge.R;
import com.lanmelor.FeedTailAdHandler;

public class NovelAdVvEndFrameLayerViewSmall extends NovelAdVvEndFrameLayerViewLarge {

    /**
     * Empty override: this variant reads none of the attributes passed to its constructor.
     */
    @Override
    public void initAttributes(AttributeSet attrs) {
    }

    public NovelAdVvEndFrameLayerViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_end_frame_layer_small;
    }

    /**
     * Extra download button found in the small layout. Its visibility is always the opposite of
     * the regular download button's.
     */
    public NovelDownloadBtnDefaultView downloadBtn2;

    @Override
    public void initViews() {
        // Must run first so that the inherited downloadBtn and nextPageBtn fields are bound before
        // their visibility is changed below.
        super.initViews();
        downloadBtn2 = (NovelDownloadBtnDefaultView) findViewById(R.id.novel_btn_4_illegal);

        // The listener must be a FeedTailAdHandler or this cast throws. When it is null, every
        // button keeps the visibility set by the layout.
        final FeedTailAdHandler handler = (FeedTailAdHandler) listener;
        if (handler != null) {
            // showTail shows the download and next-page buttons and hides downloadBtn2; otherwise
            // only downloadBtn2 is visible.
            // (showTail is the handler's clickable: Host.largeMode = !OverlayHost.isSimpleMode.)
            final boolean isShowCard = handler.clickable;
            if (downloadBtn != null) {
                downloadBtn.setVisibility(isShowCard ? VISIBLE : GONE);
            }
            if (nextPageBtn != null) {
                nextPageBtn.setVisibility(isShowCard ? VISIBLE : GONE);
            }
            if (downloadBtn2 != null) {
                downloadBtn2.setVisibility(isShowCard ? GONE : VISIBLE);
            }
        }
    }
}
