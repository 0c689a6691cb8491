package novel.core.shelf.ui.home.bookshelf.list;

/** Written from its callers. */

public class ListShelfData {
}
