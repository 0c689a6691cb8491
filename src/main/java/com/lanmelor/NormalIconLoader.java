package com.lanmelor;

import android.view.ViewStub;
import android.widget.ImageView;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfTabItemView;

/**
 * Inflates the shelf tab's unselected icon on the first get(), hidden (alpha 0), with the icon
 * setTabIcons would give it: the item's own day or night icon, or its tinted resource icon.
 */
public class NormalIconLoader implements LazyProvider<ImageView> {
    public final NovelShelfTabItemView tabItemView;
    public final NavigationItem item;
    public ImageView imageView;

    public NormalIconLoader(NovelShelfTabItemView tabItemView, NavigationItem item) {
        this.tabItemView = tabItemView;
        this.item = item;
    }

    @Override
    public ImageView get() {
        if (imageView == null) {
            imageView = (ImageView) ((ViewStub) tabItemView.findViewById(com.example.novelaarmerge.R.id.home_tab_item_imageview)).inflate();
            imageView.setAlpha(0.0f);
            if (item.customStyle) {
                imageView.setImageDrawable(ThemeUtils2.isNightMode() ? item.nightIcon : item.normalIcon);
            } else {
                imageView.setImageDrawable(ColorResolver.getTintedDrawable(item.normalIconRes));
            }
        }
        return imageView;
    }
}
