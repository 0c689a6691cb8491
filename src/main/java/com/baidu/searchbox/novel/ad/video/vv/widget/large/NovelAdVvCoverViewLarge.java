/*
 * A large cover layer that builds on the mask layer view with a layout that adds a cover image. On
 * each theme update it first runs the parent's theming, then passes coverUrl to
 * ImageLoader2.loadImage with the negation of isMute.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.ImageLoader2;

@Deprecated
public class NovelAdVvCoverViewLarge extends NovelAdVvMaskLayerViewLarge {

    /**
     * coverUrl and isMute are not set in this file and are read only in updateTheme, so they must
     * be set before a theme update for them to take effect.
     */
    public String coverUrl;
    public NovelContainerImageView coverImage;
    public boolean isMute;

    public NovelAdVvCoverViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        coverImage = (NovelContainerImageView) findViewById(R.id.cover_image);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_cover_large;
    }

    @Override
    public void updateTheme() {
        super.updateTheme();
        if (coverImage != null) {
            ImageLoader2.loadImage(coverImage, coverUrl, !isMute);
        }
    }
}
