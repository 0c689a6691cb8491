package core.core.novel.view.widget.panel;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the SDK's list fast scroller: draws a thumb on a track at the list's right edge,
 * at the height of the list's scroll position, while the list can scroll (state 1, else 0).
 */
public class FastScroller extends RecyclerView.ItemDecoration {
    public final RecyclerView recyclerView;
    public Drawable verticalThumbDrawable;
    public Drawable verticalTrackDrawable;
    public int thumbWidth;
    public int thumbHeight;
    public int margin;
    public int state;

    public FastScroller(RecyclerView recyclerView, Drawable thumb, Drawable track, int thumbWidth, int thumbHeight) {
        this.recyclerView = recyclerView;
        this.verticalThumbDrawable = thumb;
        this.verticalTrackDrawable = track;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
        recyclerView.addItemDecoration(this);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State s) {
        int range = parent.computeVerticalScrollRange();
        int extent = parent.computeVerticalScrollExtent();
        state = range > extent ? 1 : 0;
        if (state == 0) {
            return;
        }
        int right = parent.getWidth() - margin;
        int left = right - thumbWidth;
        if (verticalTrackDrawable != null) {
            verticalTrackDrawable.setBounds(left, 0, right, parent.getHeight());
            verticalTrackDrawable.draw(canvas);
        }
        if (verticalThumbDrawable != null) {
            int room = parent.getHeight() - thumbHeight;
            int top = (int) ((long) room * parent.computeVerticalScrollOffset() / Math.max(1, range - extent));
            verticalThumbDrawable.setBounds(left, top, right, top + thumbHeight);
            verticalThumbDrawable.draw(canvas);
        }
    }
}
