package app.core.model.view.page;

/** Written from its callers. */

public class PageDirection {
    public static app.core.model.view.page.PageDirection next;
    public static app.core.model.view.page.PageDirection current;
    public static app.core.model.view.page.PageDirection previous;
    public int ordinal() {
        return 0;
    }

    public static Object more_previous;
    public static Object more_next;
}
