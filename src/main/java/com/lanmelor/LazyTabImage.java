package com.lanmelor;

import android.graphics.drawable.Drawable;
import android.view.ViewStub;
import android.widget.ImageView;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfTabItemView;

/**
 * Inflates the tab's selected-state ImageView from its ViewStub on the first get() and caches it
 * in imageView, so later calls return the same view; a ViewStub can be inflated only once. The
 * image starts fully transparent (alpha 0). A selected item shows disabledIcon in night mode and
 * selectedIcon otherwise, and an unselected item shows a tinted drawable resolved from
 * item.paddingTop.
 */
public class LazyTabImage implements LazyProvider<ImageView> {

    public final NovelShelfTabItemView tabItemView;
    public final NavigationItem item;

    public LazyTabImage(NovelShelfTabItemView tabItemView, NavigationItem item) {
        this.tabItemView = tabItemView;
        this.item = item;
    }

    public ImageView imageView;

    @Override
    public ImageView get() {
        if (imageView == null) {
            imageView = (ImageView) ((ViewStub) tabItemView.findViewById(com.example.novelaarmerge.R.id.home_tab_item_imageview_select)).inflate();
            imageView.setAlpha(0.0f);
            if (item.selected) {
                Drawable drawable;
                if (ThemeUtils2.isNightMode()) {
                    drawable = item.disabledIcon;
                } else {
                    drawable = item.selectedIcon;
                }
                imageView.setImageDrawable(drawable);
            } else {
                imageView.setImageDrawable(ColorResolver.getTintedDrawable(item.paddingTop));
            }
        }
        return imageView;
    }
}
