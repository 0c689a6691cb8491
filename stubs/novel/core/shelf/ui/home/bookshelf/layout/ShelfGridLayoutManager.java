package novel.core.shelf.ui.home.bookshelf.layout;

/**
 * Stand-in for outside code that no registry serves: the shelf's grid layout manager, a plain
 * androidx GridLayoutManager.
 */

public class ShelfGridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public ShelfGridLayoutManager(android.content.Context context, int spanCount) {
        super(context, spanCount);
    }
}
