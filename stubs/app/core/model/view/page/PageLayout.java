package app.core.model.view.page;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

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
