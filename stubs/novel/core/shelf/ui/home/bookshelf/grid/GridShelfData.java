package novel.core.shelf.ui.home.bookshelf.grid;

/** Written from its callers. */

public class GridShelfData {
}
