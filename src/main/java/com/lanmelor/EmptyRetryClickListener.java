/*
 * Click handler that switches the held empty state from its loading view to its error layout. It
 * updates the page adapter's loading and ad flags through ShiftPageAdapter's static helpers. It
 * then themes the error layout's icon, reload-button text colour and reload-button background for
 * dark or light mode.
 */
package com.lanmelor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R;

public class EmptyRetryClickListener implements View.OnClickListener {
    public final ShiftPageAdapter pageHolder;
    public final ErrorViewHolder emptyState;
    public final ViewGroup container;

    public EmptyRetryClickListener(ShiftPageAdapter pageHolder, ErrorViewHolder emptyState, ViewGroup container) {
        this.pageHolder = pageHolder;
        this.emptyState = emptyState;
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        // The loading view is hidden before the error layout is shown, so only one of the two is
        // visible afterwards.
        emptyState.loadingView.setVisibility(View.GONE);
        emptyState.errorLayout.setVisibility(View.VISIBLE);
        ShiftPageAdapter.showLoadingIfNeeded(pageHolder);
        ShiftPageAdapter.setLoadingVisible(pageHolder, true);
        ShiftPageAdapter.setCanShowAd(pageHolder, false);
        // The theme flag is read once, so the icon, text colour and button background all follow
        // the same mode.
        boolean isDark = ReaderUtility.isDefaultDark();

        // Both the icon and the reload button are looked up inside errorLayout, so that layout
        // must contain these ids.
        int iconId = isDark ? R.drawable.bdreader_no_wifi_night : R.drawable.bdreader_no_wifi_light;
        ImageView icon = emptyState.errorLayout.findViewById(R.id.empty_icon);
        icon.setImageResource(iconId);

        int btnTextColorId = isDark ? R.color.ff999999 : R.color.ff666666;
        TextView retryBtn = emptyState.errorLayout.findViewById(R.id.empty_btn_reload);
        retryBtn.setTextColor(container.getResources().getColor(btnTextColorId));

        int btnBgId = isDark ? R.drawable.bdreader_retry_button_background_night : R.drawable.bdreader_retry_button_background;
        View btn = emptyState.errorLayout.findViewById(R.id.empty_btn_reload);
        btn.setBackgroundResource(btnBgId);
    }
}
