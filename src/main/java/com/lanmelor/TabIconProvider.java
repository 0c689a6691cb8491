/*
 * Creates a tab's selected-state icon on first request by inflating a ViewStub inside the tab
 * view, then returns that same ImageView on every later call.
 */
package com.lanmelor;

import android.graphics.drawable.Drawable;
import android.view.ViewStub;
import android.widget.ImageView;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.BaseTabItemView;

public class TabIconProvider implements LazyProvider<ImageView> {
    public final TabItem tabItem;
    public final BaseTabItemView tabItemView;
    public ImageView selectIcon;

    public TabIconProvider(BaseTabItemView baseTabItemView, TabItem tabItem) {
        this.tabItemView = baseTabItemView;
        this.tabItem = tabItem;
    }

    @Override
    public ImageView get() {
        // A ViewStub can be inflated only once, so the view is cached; it starts fully
        // transparent, and it stays hidden until something raises its alpha.
        if (selectIcon == null) {
            selectIcon = (ImageView) ((ViewStub) tabItemView.findViewById(com.example.novelaarmerge.R.id.home_tab_item_imageview_select)).inflate();
            selectIcon.setAlpha(0.0f);
            if (tabItem.iconsAreDrawables) {
                selectIcon.setImageDrawable((ThemeUtils2.isNightMode())?tabItem.disabledIcon:tabItem.selectedIcon);
            } else {
                // Here tabItem.paddingTop is used as a drawable resource id, tried first through
                // loadDrawable and then directly through Resources.
                Drawable drawable = tabItemView.loadDrawable(tabItem.paddingTop);
                if (drawable != null) {
                    selectIcon.setImageDrawable(drawable);
                } else {
                    selectIcon.setImageDrawable(tabItemView.context.getResources().getDrawable(tabItem.paddingTop));
                }
            }
        }
        return selectIcon;
    }
}
