/*
 * Small variant of the bottom ad view. It inherits every behavior of the large bottom view and
 * changes only the layout resource returned by getLayoutId.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.small;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.ad.video.vv.widget.large.NovelAdVvBottomViewLarge;
import com.example.novelaarmerge.R;

public class NovelAdVvBottomViewSmall extends NovelAdVvBottomViewLarge {
    public NovelAdVvBottomViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_small;
    }
}
