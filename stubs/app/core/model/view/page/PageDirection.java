package app.core.model.view.page;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class PageDirection {
    public static app.core.model.view.page.PageDirection next;
    public static app.core.model.view.page.PageDirection current;
    public static app.core.model.view.page.PageDirection previous;
    public int ordinal() {
        return 0;
    }

    public static app.core.model.view.page.PageDirection more_previous;
    public static app.core.model.view.page.PageDirection more_next;
}
