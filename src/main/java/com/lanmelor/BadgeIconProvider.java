package com.lanmelor;

import android.view.ViewStub;
import android.widget.ImageView;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.BaseTabItemView;

/**
 * Inflates the tab's badge icon stub on the first get(), hidden (alpha 0) until the tab shows
 * it, and returns that same view after.
 */
public class BadgeIconProvider implements LazyProvider<ImageView> {
    public final BaseTabItemView tabView;
    public ImageView badgeIcon;

    public BadgeIconProvider(BaseTabItemView tabView) {
        this.tabView = tabView;
    }

    @Override
    public ImageView get() {
        if (badgeIcon == null) {
            badgeIcon = (ImageView) ((ViewStub) tabView.findViewById(com.example.novelaarmerge.R.id.home_tab_item_imageview_badge))
                    .inflate();
            badgeIcon.setAlpha(0f);
        }
        return badgeIcon;
    }
}
