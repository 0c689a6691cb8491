package com.lanmelor;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.widget.NovelCustomNovelSlidingPanelLayout;
import com.baidu.searchbox.widget.NovelSlidingPaneLayout;

/**
 * Puts a page's content into a swipe-back pane, over a shadow that fades as the page slides away.
 */
public class SlidingPaneHelper {
    public NovelSlidingPaneLayout slidingLayout;
    public View shadowView;

    /** Moves the children of contentView into a new pane and puts the pane in their place. */
    public void attach(Activity activity, View contentView) {
        if (!(contentView instanceof ViewGroup) || slidingLayout != null) {
            return;
        }
        ViewGroup root = (ViewGroup) contentView;
        NovelCustomNovelSlidingPanelLayout layout = new NovelCustomNovelSlidingPanelLayout(activity);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            layout.addView(child);
        }
        shadowView = new View(activity);
        shadowView.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        root.addView(shadowView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        slidingLayout = layout;
    }

    public void setSlideEnabled(boolean enabled) {
        if (slidingLayout instanceof NovelCustomNovelSlidingPanelLayout) {
            ((NovelCustomNovelSlidingPanelLayout) slidingLayout).setCanSlidable(enabled);
        }
    }

    /** A predicate that may veto a slide (it returns false for a move it keeps). */
    public void setMotionEventPredicate(MotionEventPredicate predicate) {
        if (slidingLayout instanceof NovelCustomNovelSlidingPanelLayout) {
            ((NovelCustomNovelSlidingPanelLayout) slidingLayout).setSlideInterceptor(predicate);
        }
    }
}
