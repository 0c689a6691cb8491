/*
 * On click, turns off ad display, hides the content layout, shows the action layout and sets
 * loading visibility through the adapter. It then picks the empty icon, the title text color and
 * the title background from the light or the night resources. The choice depends on whether the
 * reader's default dark mode is on.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.novelaarmerge.R;

public class LoadingCloseListener implements View.OnClickListener {
    public final EmptyStateViews holder;
    public final ShiftPageAdapter controller;
    public final ViewGroup container;

    public LoadingCloseListener(ShiftPageAdapter controller, EmptyStateViews holder, ViewGroup container) {
        this.controller = controller;
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        ShiftPageAdapter.setCanShowAd(this.controller, false);
        // The loading layout is swapped for the error layout.
        this.holder.contentLayout.setVisibility(View.GONE);
        this.holder.actionLayout.setVisibility(View.VISIBLE);
        ShiftPageAdapter.showLoadingIfNeeded(this.controller);
        ShiftPageAdapter.setLoadingVisible(this.controller, true);
        boolean isDefaultDark = ReaderUtility.isDefaultDark();
        int icon = !isDefaultDark ? R.drawable.bdreader_no_wifi_light : R.drawable.bdreader_no_wifi_night;
        // The icon is looked up inside actionLayout, so that layout must contain an empty_icon
        // view.
        ImageView emptyIcon = (ImageView) holder.actionLayout.findViewById(R.id.empty_icon);
        emptyIcon.setImageResource(icon);
        int textColor = !isDefaultDark ? R.color.ff666666 : R.color.ff999999;
        this.holder.titleView.setTextColor(this.container.getResources().getColor(textColor));

        int backgroundColor = !isDefaultDark ? R.drawable.bdreader_retry_button_background : R.drawable.bdreader_retry_button_background_night;
        this.holder.titleView.setBackgroundResource(backgroundColor);
    }
}
