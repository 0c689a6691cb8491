/*
 * Declares what a chapter-end ad holder must provide: callbacks for view layout, attachment,
 * refresh and dismissal, plus queries for priority, position, state, visibility and slot
 * availability.
 */
package com.lanmelor;

import android.view.View;

public interface ChapterTailAdListener {
    void onTailViewLayout(View view, int measuredHeight);

    void onTailViewAttached(View view);

    int getTailPriority();

    boolean isTailSlotAvailable(int chapterIndex);

    void onTailAdRefresh();

    void onTailAdDismissed();

    boolean isTailAdShown();

    int getTailPosition();

    int getTailState();
}
