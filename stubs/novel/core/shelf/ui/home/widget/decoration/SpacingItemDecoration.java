package novel.core.shelf.ui.home.widget.decoration;

/**
 * Stand-in for outside code that no registry serves: spacing of the shelf grid, gap pixels
 * between columns and gapLine pixels between rows.
 */

public class SpacingItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    public final int gap;
    public final int gapLine;

    public SpacingItemDecoration(int gap, int gapLine) {
        this.gap = gap;
        this.gapLine = gapLine;
    }

    @Override
    public void getItemOffsets(android.graphics.Rect outRect, android.view.View view,
                               androidx.recyclerview.widget.RecyclerView parent,
                               androidx.recyclerview.widget.RecyclerView.State state) {
        outRect.set(gap / 2, gapLine / 2, gap / 2, gapLine / 2);
    }
}
