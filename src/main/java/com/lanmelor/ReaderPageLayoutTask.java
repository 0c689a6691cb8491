/*
 * Runnable that places the thanks view into the reader's container. It does nothing when there is
 * no thanks text or no container. Otherwise it makes sure the view exists and refreshes it, then
 * sets the container's top margin from the page item. If the container already shows that view it
 * stops early. If not, it reattaches the view, sets the inner container's top margin to
 * bottomMargin, hides the container, posts a ContainerLayoutTask and reports a "show" statistic.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.geometerplus.android.fbreader.FBReader;

import reader.model.PageItem;

public class ReaderPageLayoutTask implements Runnable {

    public final PageItem settings;
    public final int pageOffset;
    public final int bottomMargin;
    public final boolean forceShow;
    public final ReaderPreferences preferences;
    public final FBReader reader;

    public ReaderPageLayoutTask(ReaderPreferences preferences, FBReader reader, PageItem item, int pageOffset, int bottomMargin,
            boolean forceShow) {
        this.preferences = preferences;
        this.reader = reader;
        this.settings = item;
        this.pageOffset = pageOffset;
        this.bottomMargin = bottomMargin;
        this.forceShow = forceShow;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(preferences.loadThanksText())) {
            return;
        }

        RelativeLayout container = reader.t60jǳt60jേǳ();
        if (container == null) {
            return;
        }

        // The view is created on demand, and it is refreshed only if creation produced one.
        if (ReaderPreferences.getThanksView(preferences) == null) {
            ReaderPreferences.ensureView(preferences);
        }
        if (ReaderPreferences.getThanksView(preferences) != null) {
            ReaderPreferences.refreshThanksView(preferences);
        }
        if (container.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams containerParam = (RelativeLayout.LayoutParams) container.getLayoutParams();
            containerParam.setMargins(0, ReaderUtils.getTopMargin(settings), 0, 0);
            container.setLayoutParams(containerParam);
        }

        // The container already shows exactly this view, visibly, and exceedsLimitOf holds, so it
        // is not attached again. The position resets to 0 only when nothing is cached.
        if (container.getChildCount() == 1
                && container.getChildAt(0) == ReaderPreferences.getThanksView(preferences) && container.getVisibility() == View.VISIBLE
                && ReaderPreferences.exceedsLimitOf(preferences, pageOffset, container.getHeight())) {

            if (ReaderPreferences.getSnapshot(preferences) == null) {
                preferences.setPosition(0);
            }
            return;
        }

        // This point is reachable when ensureView could not create the view.
        if (ReaderPreferences.getThanksView(preferences) == null) {
            return;
        }

        // Android rejects adding a view that already has a parent, so the view is first detached
        // from wherever it sits.
        if (ReaderPreferences.getThanksView(preferences).getParent() != null) {
            ((ViewGroup) ReaderPreferences.getThanksView(preferences).getParent())
                    .removeView(ReaderPreferences.getThanksView(preferences));
        }

        container.removeAllViews();
        container.addView(ReaderPreferences.getThanksView(preferences));

        if (ReaderPreferences.getThanksContainer(preferences) != null
                && ReaderPreferences.getThanksContainer(preferences).getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams thanksViewParams = (RelativeLayout.LayoutParams) ReaderPreferences
                    .getThanksContainer(preferences).getLayoutParams();
            thanksViewParams.setMargins(0, bottomMargin, 0, 0);
            ReaderPreferences.getThanksContainer(preferences).setLayoutParams(thanksViewParams);
        }

        // Kept invisible while the posted ContainerLayoutTask waits on the view's message queue;
        // that task runs only after this method returns.
        container.setVisibility(View.INVISIBLE);
        container.post(new ContainerLayoutTask(this, container));

        ReaderHelper2.reportGidCidStat("novel", "show", "thankful", "lastpage", "");
    }
}
