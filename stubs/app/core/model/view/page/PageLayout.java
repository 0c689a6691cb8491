package app.core.model.view.page;

/** Written from its callers. */

public class PageLayout extends android.widget.FrameLayout {
    public static app.core.model.view.page.PageLayout rightToLeft;
    public static app.core.model.view.page.PageLayout up;
    public PageLayout(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public int ordinal() {
        return 0;
    }

    public boolean horizontal;
}
