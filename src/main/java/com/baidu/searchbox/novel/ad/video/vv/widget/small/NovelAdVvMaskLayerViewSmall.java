/*
 * Small variant of the mask layer. Everything is inherited from the large mask layer except
 * getLayoutId, which supplies the small mask layout.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.small;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvMaskLayerViewLarge;
import com.example.novelaarmerge.R;

public class NovelAdVvMaskLayerViewSmall extends NovelAdVvMaskLayerViewLarge {

    public NovelAdVvMaskLayerViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_mask_layer_small;
    }
}
