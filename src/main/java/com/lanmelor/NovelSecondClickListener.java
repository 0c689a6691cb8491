/*
 * Click handler that passes a DiscoveryNovelSecondActivity's current intent back to that
 * activity's static handleIntent method, so each tap reruns the intent handling.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelSecondActivity;

public class NovelSecondClickListener implements View.OnClickListener {

    public final DiscoveryNovelSecondActivity activity;

    public NovelSecondClickListener(DiscoveryNovelSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DiscoveryNovelSecondActivity.handleIntent(activity, activity.getIntent());
    }
}
