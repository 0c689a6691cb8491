package novel.core.shelf.ui.home.bookshelf.layout;

/** Written from its callers. */

public class ShelfGridLayoutManager {
}
