package app.ui.menu;

/** Written from its callers. */

public class ToolbarView extends android.widget.FrameLayout {
    public ToolbarView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static void setItemVisible(Integer arg0, boolean arg1) {
    }

    public void setItemClickListener(com.lanmelor.ToolbarItemClickListener arg0) {
    }

    public void setItemVisible(int arg0, boolean arg1) {
    }

    public static app.ui.menu.ToolbarView.Style Style;
    public static class Style {
        public Object NORMAL;
    }

}
