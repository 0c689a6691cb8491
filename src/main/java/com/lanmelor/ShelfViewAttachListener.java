/*
 * Sets up an overlay host while its view is attached and tears its registrations down on detach.
 * On attach it applies the theme, registers events, pushes the stored free-ad time, then syncs the
 * checked state with night mode and refreshes. On detach it unregisters by theme tag, by owner and
 * by reward event key.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.app.novel.shelf.event.EventParam;

public class ShelfViewAttachListener implements android.view.View.OnAttachStateChangeListener {

    public final OverlayHost owner;

    public ShelfViewAttachListener(OverlayHost owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        OverlayHost.initTheme(owner);
        OverlayHost.registerEvents(owner);
        SharedPreferences preferences = PreferenceManager.
                getDefaultSharedPreferences(AppEnvironment.getContext());
        if (preferences != null) {
            // The stored value, or 15 when unset, is multiplied by 60 before being sent, so 15
            // becomes "900".
            int sAdDuration = preferences.getInt("reward_video_free_ad_time", 15);
            EventParam event = new EventParam();
            event.key = "time";
            event.value = Integer.toString(sAdDuration * 60);
            OverlayHost.updateFreeAdTime(owner, event);
        }

        owner.setChecked(ThemeUtils2.isNightMode());
        OverlayHost.refreshState(owner);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unregisters under three separate keys: the theme-change tag, the owner object, and the
        // reward event key.
        ServiceLocator2.getInstance().unregister("EVENT_TAG_THEME_CHANGE");

        ServiceLocator2.getInstance().unregister(owner);

        ServiceLocator2.getInstance().unregister(OverlayHost.rewardEventKey);
    }
}
