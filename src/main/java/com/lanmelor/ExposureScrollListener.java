/*
 * Reports which list items count as exposed as a RecyclerView scrolls, and leaves the reaction to
 * subclasses through four abstract hooks. When its int is 0, the two-argument dq override reports
 * every position from the smaller of exposedPosition and the layout manager's ig() index up to the
 * larger. It steps back one when the item at ig() is under 50% visible, then stores that end in
 * exposedPosition. The three-argument override sets isScrolling from its second delta, and the
 * other override reads that flag to decide on onLastItemVisible. Both overrides notify the tracker
 * and then forward to their own subclass hook.
 */
package com.lanmelor;

import android.graphics.Rect;
import android.view.View;

import com.bytedance.sdk.component.widget.recycler.RecyclerView;

public abstract class ExposureScrollListener extends RecyclerView.q {
    public com.bytedance.adsdk.ugeno.dq.dq.a tracker;
    /**
     * Boundary shared by both dq overrides: the state path stores its end index here, and the
     * scroll path overwrites it with o() before reporting.
     */
    public int exposedPosition = 0;
    public boolean isScrolling = false;

    public abstract void onItemExposed(int i, View view);

    public abstract void onLastItemVisible();

    public abstract void onScrollPositionChanged(int i, int i2);

    public abstract void onScrollStateUpdated(RecyclerView recyclerView, int i);

    public ExposureScrollListener(com.bytedance.adsdk.ugeno.dq.dq.a tracker) {
        this.tracker = tracker;
    }

    @Override // com.bytedance.sdk.component.widget.recycler.RecyclerView.q
    public void dq(RecyclerView recyclerView, int i) {
        super.dq(recyclerView, i);
        com.bytedance.sdk.component.widget.recycler.s layoutManager = (com.bytedance.sdk.component.widget.recycler.s) recyclerView.getLayoutManager();
        if (i == 0) {
            int ig = layoutManager.ig();
            int min = Math.min(this.exposedPosition, ig);
            // Example: with ig() at 7 and item 7 only 40% visible, the end becomes 6; with
            // exposedPosition 3, min is 3 and max is 6, so positions 3 to 6 are reported.
            if (!isVisibleEnough(layoutManager.d(ig), 50)) {
                ig--;
            }
            int max = Math.max(0, Math.max(ig, this.exposedPosition));
            while (min <= max) {
                onItemExposed(min, layoutManager.d(min));
                min++;
            }
            this.exposedPosition = ig;
            int op = layoutManager.op();
            this.tracker.wouaoząwouaozౖą(recyclerView);
            // Fires when the end index is op() minus one after a positive second delta was last
            // seen, or whenever op() is 1.
            if ((ig == op - 1 && this.isScrolling) || op == 1) {
                onLastItemVisible();
            }
        }
        onScrollStateUpdated(recyclerView, i);
    }

    /**
     * Visible share of the measured height, truncated by integer division, so 45 of 90 gives 50;
     * it is -1 when nothing is visible or the height is 0.
     */
    public final int visiblePercent(View view) {
        Rect rect = new Rect();
        if (view.getLocalVisibleRect(rect) && view.getMeasuredHeight() > 0) {
            return (rect.height() * 100) / view.getMeasuredHeight();
        }
        return -1;
    }

    /**
     * Needs the view to be VISIBLE with at least i percent showing, so a -1 from visiblePercent
     * fails any threshold above -1.
     */
    public final boolean isVisibleEnough(View view, int i) {
        if (view == null) {
            return false;
        }
        // A null view never counts.
        return view.getLocalVisibleRect(new Rect()) && view.getVisibility() == View.VISIBLE && visiblePercent(view) >= i;
    }

    @Override // com.bytedance.sdk.component.widget.recycler.RecyclerView.q
    public void dq(RecyclerView recyclerView, int i, int i2) {
        super.dq(recyclerView, i, i2);
        // Unlike the state path, this range always starts at o() rather than at the smaller of the
        // two ends.
        if (i2 == 0) {
            com.bytedance.sdk.component.widget.recycler.s layoutManager = (com.bytedance.sdk.component.widget.recycler.s) recyclerView.getLayoutManager();
            this.exposedPosition = layoutManager.o();
            int ig = layoutManager.ig();
            if (!isVisibleEnough(layoutManager.d(ig), 50)) {
                ig--;
            }
            int max = Math.max(0, Math.max(ig, this.exposedPosition));
            for (int position = this.exposedPosition; position <= max; position++) {
                onItemExposed(position, layoutManager.d(position));
            }
        }
        this.isScrolling = i2 > 0;
        this.tracker.ymGUnwĆymGUnwОĆ();
        onScrollPositionChanged(i, i2);
    }
}
