package novel.core.shelf.ui.home.bookshelf.list;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ListShelfData {
}
