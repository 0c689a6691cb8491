package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class BMenuView extends android.widget.FrameLayout {
    /**
     * Hides the menu (MenuHost's hide path; s5lwnĦs5lwnཽĦ shows it), then tells the listener set for
     * this hide (MenuHost sets it when it switches to a panel, which then shows).
     */
    public void DolxnĖDolxnෆĖ() {
        setVisibility(GONE);
        MenuHiddenListener listener = internalAnimationListener;
        internalAnimationListener = null;
        if (listener != null) {
            listener.onMenuHidden(this);
        }
    }

    /** Told once when this menu has hidden; null when no panel waits to show. */
    public MenuHiddenListener internalAnimationListener;

    public static com.baidu.searchbox.reader.view.BMenuView.A a;
    public void info(String arg0, String arg1) {
    }

    public Object bdreader_choice_menu_layout;
    public BMenuView(android.content.Context arg0) {
        super(arg0);
        addContentViews();
    }

    public BMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
        addContentViews();
    }

    /** Attaches the subclass's header content at the top and its footer content at the bottom. */
    private void addContentViews() {
        android.view.View header = getHeaderContentView();
        if (header != null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.TOP));
        }
        android.view.View footer = getFooterContentView();
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        }
    }

    public void setMenuAnimationListener(com.baidu.searchbox.reader.view.BMenuView.MenuAnimationCallback arg0) {
    }

    public void setMenuInternalAnimationListener(com.baidu.searchbox.reader.view.BMenuView.MenuHiddenListener arg0) {
        this.internalAnimationListener = arg0;
    }

    public boolean isAnimating() {
        return false;
    }

    /** Whether the menu is hidden (not visible). */
    public boolean isMenuHidden() {
        return getVisibility() != VISIBLE;
    }

    public void R8hx8ģR8hx8ೈģ() {
    }

    /** Shows the menu. */
    public void s5lwnĦs5lwnཽĦ() {
        setVisibility(VISIBLE);
    }

    /** Day or night look of the menu; day until set otherwise. */
    /** Hides the menu. */
    public void dismiss() {
        setVisibility(GONE);
    }

    /** Hook run when the menu is shown; subclasses refresh their views. */
    public void RDyN0ĪRDyN0ࠝĪ() {
    }

    /** Hook run when the menu's day/night mode no longer matches the reader's. */
    public void refreshTheme() {
    }

    public AlphaMode alphaMode = AlphaMode.Day;

    public AlphaMode getAlphaMode() {
        return alphaMode;
    }

    public void postPendingRefresh() {
    }

    public void requestRefresh() {
    }

    public android.view.View getFooterContentView() {
        return null;
    }

    public android.view.View getHeaderContentView() {
        return null;
    }

    public int getRightViewVisibility() {
        return 0;
    }

    public void setMenuClickListener(ItemClickListener arg0) {
    }

    /** Where the menu is in its show animation. */
    public enum MenuState {
        Animation, Show
    }

    public MenuState menuState;
    /** The menu's content view, which the show animation runs on. */
    public android.view.View contentView;
    public boolean animating;
    /** Who hears the menu's state changes (a com.lanmelor.MenuListener), or null. */
    public Object menuListener;

    public static void setMenuState(BMenuView view, MenuState state) {
        view.menuState = state;
    }

    public static android.view.View getContentView(BMenuView view) {
        return view.contentView;
    }

    public static void setAnimating(BMenuView view, boolean animating) {
        view.animating = animating;
    }

    public static Object getMenuListener(BMenuView view) {
        return view.menuListener;
    }

    public static class A {
    }

    public enum AlphaMode {
        Day, Night
    }

    public static class OnSrcItemClickListener {
        public void onItemClick(int arg0) {
        }

    }

    public interface a {
    }

    public interface b {
    }

    public interface MenuAnimationCallback {
        void BfwkOQĀBfwkOQबĀ();

    }

    public interface ItemClickListener {
        void onItemClick(int arg0);

    }

    public interface MenuHiddenListener {
        /** The menu has hidden. */
        void onMenuHidden(BMenuView menu);
    }

    public interface SeekBarListener {
        void onProgressChanged(android.widget.SeekBar arg0, int arg1, boolean arg2);

        void onStartTrackingTouch(android.widget.SeekBar arg0);

        void onStopTrackingTouch(android.widget.SeekBar arg0);

    }

    public static class SpeechTimerListener {
        public void a(boolean arg0) {
        }

    }

    public interface j {
    }

    /** Hears a chapter tapped in the contents panel, by its position in the list. */
    public interface ChapterSelectListener {
        void onChapterSelected(int position);
    }

}
