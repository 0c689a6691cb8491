/*
 * Runnable that dismisses the given NovelFloatGuideActivity through NovelFollowManager and then
 * sets NovelFollowManager's static instance to null.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideDismissTask implements Runnable {

    public final NovelFloatGuideActivity activity;

    public GuideDismissTask(NovelFollowManager manager, NovelFloatGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NovelFollowManager.dismissGuide(activity);
        NovelFollowManager.instance = null;
    }
}
