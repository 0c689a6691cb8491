package com.lanmelor;

import android.view.ViewStub;
import android.widget.ImageView;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfTabItemView;

/** Inflates the shelf tab's loading icon on the first get(), hidden (alpha 0) until shown. */
public class LoadingIconLoader implements LazyProvider<ImageView> {
    public final NovelShelfTabItemView tabItemView;
    public ImageView imageView;

    public LoadingIconLoader(NovelShelfTabItemView tabItemView) {
        this.tabItemView = tabItemView;
    }

    @Override
    public ImageView get() {
        if (imageView == null) {
            imageView = (ImageView) ((ViewStub) tabItemView.findViewById(com.example.novelaarmerge.R.id.home_tab_item_imageview_loading)).inflate();
            imageView.setAlpha(0.0f);
            imageView.setImageDrawable(tabItemView.getResources().getDrawable(com.example.novelaarmerge.R.drawable.novel_home_tab_loading));
        }
        return imageView;
    }
}
