/*
 * Runnable with two modes fixed by its constructor, and each constructor sets exactly one of the
 * two fields. Built with a FrameUpdater, it advances that updater and calls scheduleRefresh while
 * a refresh is still pending. Built with a RefreshClickListener, it switches that listener's page
 * to the retry state. run picks the mode by checking whether listener is null.
 */
package com.lanmelor;

import android.view.View;
import android.widget.ImageView;

public class RefreshRunnable implements Runnable {
    public final FrameUpdater updater;
    public final RefreshClickListener listener;

    public RefreshRunnable(FrameUpdater updater) {
        this.updater = updater;
        this.listener = null;
    }

    public RefreshRunnable(RefreshClickListener errorRetryListener) {
        this.updater = null;
        this.listener = errorRetryListener;
    }

    @Override
    public void run() {
        // Listener mode has to be checked first, because in that mode updater is null and the
        // update path would throw a NullPointerException.
        if (this.listener != null) {
            showRetryState();
            return;
        }
        updater.advance();
        // refreshPending is read after advance, so the advance step decides whether another
        // refresh is scheduled; once the flag is false, the chain of runs stops.
        if (updater.refreshPending) {
            updater.scheduleRefresh();
        }
    }

    /** Retry path of the error page: swaps the loading layout for the error layout in the current theme. */
    private void showRetryState() {
        // The retry state is applied only while isCanShowAd holds for the helper, and that flag is
        // cleared at once, before any view is changed.
        if (ShiftPageAdapter.isCanShowAd(this.listener.loadingHelper)) {
            this.listener.viewHolder.contentLayout.setVisibility(View.GONE);
            ShiftPageAdapter.setCanShowAd(this.listener.loadingHelper, false);
            this.listener.viewHolder.actionLayout.setVisibility(View.VISIBLE);
            ShiftPageAdapter.showLoadingIfNeeded(this.listener.loadingHelper);
            ShiftPageAdapter.setLoadingVisible(this.listener.loadingHelper, true);
            // Dark mode is read once and picks the night or light variant of the icon, the title
            // colour and the button background together, so all three always match.
            boolean isDark = ReaderUtility.isDefaultDark();
            int n = isDark ? com.example.novelaarmerge.R.drawable.bdreader_no_wifi_night : com.example.novelaarmerge.R.drawable.bdreader_no_wifi_light;
            ((ImageView)this.listener.viewHolder.actionLayout.findViewById(com.example.novelaarmerge.R.id.empty_icon)).setImageResource(n);
            int n2 = isDark ? com.example.novelaarmerge.R.color.ff999999 : com.example.novelaarmerge.R.color.ff666666;
            this.listener.viewHolder.titleView.setTextColor(this.listener.container.getResources().getColor(n2));
            int n3 = isDark ? com.example.novelaarmerge.R.drawable.bdreader_retry_button_background_night : com.example.novelaarmerge.R.drawable.bdreader_retry_button_background;
            this.listener.viewHolder.titleView.setBackgroundResource(n3);
        }
    }
}
