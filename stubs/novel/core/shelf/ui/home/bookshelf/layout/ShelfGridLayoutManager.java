package novel.core.shelf.ui.home.bookshelf.layout;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ShelfGridLayoutManager {
}
