package app.novel.core.bookshelf.data.query.condition;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Operator {
    public int ordinal() {
        return 0;
    }

}
