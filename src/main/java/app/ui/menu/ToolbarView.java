package app.ui.menu;

/** Written from its callers. */

public class ToolbarView extends android.widget.FrameLayout {
    public ToolbarView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    /**
     * A toolbar for the given entries in the given style: one CommentRedTipLayout an entry, in order
     * (its icon, redtip_icon, is what a page restyles and what takes the taps), set as the entry's view.
     */
    public ToolbarView(android.content.Context context, java.util.List<com.lanmelor.ViewItem2> items, Object style) {
        super(context, null);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; items != null && i < items.size(); i++) {
            com.lanmelor.ViewItem2 item = items.get(i);
            com.baidu.searchbox.toolbar.CommentRedTipLayout itemView = new com.baidu.searchbox.toolbar.CommentRedTipLayout(context);
            // 1 back, 7 the comment tool (ToolbarPresenter), 18 close (ToolbarPlugin)
            itemView.iconView.setImageResource(item.position == 1 ? com.example.novelaarmerge.R.drawable.novel_toolbar_back_icon
                    : item.position == 7 ? com.example.novelaarmerge.R.drawable.bdreader_actionbar_comment_icon
                    : com.example.novelaarmerge.R.drawable.ic_dialog_close);
            itemView.iconView.setMinimumWidth((int) (24 * density));
            itemView.iconView.setMinimumHeight((int) (24 * density));
            itemView.setPadding((int) (12 * density), (int) (12 * density), (int) (12 * density), (int) (12 * density));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = (int) (i * 96 * density);
            item.view = itemView;
            addView(itemView, params);
        }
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
