package app.novel.core.bookshelf.data.query.condition;

/** Written from its callers. */

public class Operator {
    public int ordinal() {
        return 0;
    }

}
