package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.novelaarmerge.R;

/**
 * Posted 5 s after a loading page shows: a page still loading by then swaps its loading layout for
 * the error layout in the current theme.
 */
public class LoadingTimeoutTask implements Runnable {
    public final ShiftPageAdapter adapter;
    public final EmptyStateViews holder;
    public final ViewGroup container;

    public LoadingTimeoutTask(ShiftPageAdapter adapter, EmptyStateViews holder, ViewGroup container) {
        this.adapter = adapter;
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void run() {
        if (!ShiftPageAdapter.isCanShowAd(adapter)) {
            return;
        }
        holder.contentLayout.setVisibility(View.GONE);
        ShiftPageAdapter.setCanShowAd(adapter, false);
        holder.actionLayout.setVisibility(View.VISIBLE);
        ShiftPageAdapter.showLoadingIfNeeded(adapter);
        ShiftPageAdapter.setLoadingVisible(adapter, true);
        boolean isDark = ReaderUtility.isDefaultDark();
        ImageView icon = (ImageView) holder.actionLayout.findViewById(R.id.empty_icon);
        icon.setImageResource(isDark ? R.drawable.bdreader_no_wifi_night : R.drawable.bdreader_no_wifi_light);
        holder.titleView.setTextColor(container.getResources().getColor(isDark ? R.color.ff999999 : R.color.ff666666));
        holder.titleView.setBackgroundResource(isDark ? R.drawable.bdreader_retry_button_background_night
                : R.drawable.bdreader_retry_button_background);
    }
}
