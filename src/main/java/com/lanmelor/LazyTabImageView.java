/*
 * Inflates a tab item's image view from its ViewStub on the first get() and keeps it, so later
 * calls return the same view. The view starts fully transparent. Its drawable is the night or day
 * one when the item uses theme icons; otherwise it is the tab's loaded icon, with a fallback to
 * app resources when the loader returns null.
 */
package com.lanmelor;

import android.graphics.drawable.Drawable;
import android.view.ViewStub;
import android.widget.ImageView;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.BaseTabItemView;

public class LazyTabImageView implements LazyProvider<ImageView> {
    public final BaseTabItemView tabView;
    public final TabItem item;
    public ImageView imageView;

    public LazyTabImageView(BaseTabItemView tabView, TabItem item) {
        this.tabView = tabView;
        this.item = item;
    }

    @Override
    public ImageView get() {
        // Caching matters because a ViewStub can be inflated only once.
        if (imageView == null) {
            imageView = (ImageView) ((ViewStub) tabView.findViewById(com.example.novelaarmerge.R.id.home_tab_item_imageview))
                    .inflate();
            imageView.setAlpha(0.0F);
            if (item.useDayNightDrawable) {
                Drawable icon = ThemeUtils2.isNightMode() ? item.nightDrawable : item.dayDrawable;
                imageView.setImageDrawable(icon);
            } else {
                Drawable icon = tabView.loadDrawable(item.iconRes);
                if (icon != null) {
                    imageView.setImageDrawable(icon);
                } else {
                    imageView.setImageDrawable(tabView.context.getResources().getDrawable(item.iconRes));
                }
            }
        }

        return imageView;
    }
}
