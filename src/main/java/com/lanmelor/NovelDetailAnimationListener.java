/*
 * Drives the catalog view of a novel detail activity through an animation. On start it makes the
 * view visible. On end it shows the close background, clears the finished animation, calls a
 * method on the view with 0 and then notifies the activity. Each step fetches the view again
 * through the activity's static getter.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;

public class NovelDetailAnimationListener implements Animation.AnimationListener {
    public final DiscoveryNovelDetailActivity activity;

    public NovelDetailAnimationListener(DiscoveryNovelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("PrivateResource")
    public void onAnimationEnd(Animation animation) {
        DiscoveryNovelDetailActivity.getCatalogView(activity).setCloseBgVisibility(true);
        DiscoveryNovelDetailActivity.getCatalogView(activity).clearAnimation();
        DiscoveryNovelDetailActivity.getCatalogView(activity).M2gtođM2gtoঢđ(0);
        // The activity is told only after the catalog view's state has been updated.
        activity.onCatalogAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        DiscoveryNovelDetailActivity.getCatalogView(activity).setVisibility(View.VISIBLE);
    }
}
