package app.ui.menu;

/** Written from its callers. */

public class ToolbarView extends android.widget.FrameLayout {
    public ToolbarView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    /** A toolbar for the given entries in the given style. */
    public ToolbarView(android.content.Context context, java.util.List<com.lanmelor.ViewItem2> items, Object style) {
        super(context, null);
    }

    public static void setItemVisible(Integer arg0, boolean arg1) {
    }

    public void setItemClickListener(com.lanmelor.ToolbarItemClickListener arg0) {
    }

    public void setItemVisible(int arg0, boolean arg1) {
    }

    /** The item control at the given index, or null. */
    public android.view.View getChildView(int index) {
        return getChildAt(index);
    }

    public void setItemEnabled(int index, boolean enabled) {
        android.view.View item = getChildAt(index);
        if (item != null) {
            item.setEnabled(enabled);
        }
    }

    /** Redraws the items after a theme or state change. */
    public void refresh() {
        invalidate();
    }

    public static app.ui.menu.ToolbarView.Style Style;
    public static class Style {
        public Object NORMAL;
    }

}
