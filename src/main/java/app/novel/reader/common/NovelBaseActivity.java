package app.novel.reader.common;

import android.os.Bundle;
import android.view.View;

import com.lanmelor.ChainedKeyHandler;
import com.lanmelor.ViewEventHandler;
import com.lanmelor.ViewItem2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.novel.reader.BaseActivity2;
import app.ui.menu.ToolbarView;

/**
 * Base of the novel pages with a bottom toolbar: the toolbar is built from getMenuItems(), a touch
 * on an item goes to the page's menu listener first and then to the page (ChainedKeyHandler).
 */
public abstract class NovelBaseActivity extends BaseActivity2 {

    /** Font size menu of the page; gets the menu state that setFontMenuState hands on. */
    public interface FontSizeMenu {
        void setMenuState(boolean enabled, boolean selected);
    }

    public ToolbarView toolbar;
    public FontSizeMenu fontSizeMenuView;
    public ViewEventHandler menuListener;
    public boolean toolbarEnabled = true;
    public boolean toolbarIconsRequested;
    public boolean menuShown = true;
    public boolean barColorSaved;
    public int savedBarColor;
    /** Index of each toolbar item in the toolbar, by the item's position as a string. */
    public final Map<String, Integer> menuItemIndexes = new HashMap<String, Integer>();

    public static ViewEventHandler getNextHandler(NovelBaseActivity activity) {
        return activity.menuListener;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (toolbarEnabled) {
            toolbar = buildToolbar(getMenuItems());
        }
    }

    /** The toolbar's items (ToolbarView builds them); a tap on one goes through ChainedKeyHandler. */
    public ToolbarView buildToolbar(List<ViewItem2> items) {
        ToolbarView view = new ToolbarView(this, items, null);
        final ChainedKeyHandler handler = new ChainedKeyHandler(this);
        for (int i = 0; items != null && i < items.size(); i++) {
            final ViewItem2 item = items.get(i);
            item.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.onTouch(v, item);
                }
            });
            menuItemIndexes.put(String.valueOf(item.position), i);
        }
        return view;
    }

    public abstract List<ViewItem2> getMenuItems();

    public void setFontMenuState(boolean enabled, boolean selected) {
    }

    public String getChapterUrl() {
        return "";
    }

    /** Runs right before the page finishes through exitPage(). */
    public void onBeforeFinish() {
    }

    public void exitPage() {
        finish();
    }

    public String getPageTag() {
        return "";
    }

    public String getThemeName() {
        return null;
    }

    /** Status bar mode of the page; 0 leaves the status bar as the theme sets it. */
    public int getStatusBarMode() {
        return 0;
    }

    public void onThemeChanged(boolean isNightMode) {
        refreshToolbar();
    }

    public void refreshToolbar() {
        if (toolbar != null) {
            toolbar.refresh();
        }
    }

    /** Colours the status bar; restoreBarColor() gives back the colour it had before. */
    public void setBarColor(int color) {
        if (!barColorSaved) {
            savedBarColor = getWindow().getStatusBarColor();
            barColorSaved = true;
        }
        getWindow().setStatusBarColor(color);
    }

    public void restoreBarColor() {
        if (barColorSaved) {
            getWindow().setStatusBarColor(savedBarColor);
            barColorSaved = false;
        }
    }

    /** Shows the toolbar when it is hidden and hides it when shown. */
    public void toggleMenu() {
        menuShown = !menuShown;
        if (toolbar != null) {
            toolbar.setVisibility(menuShown ? View.VISIBLE : View.GONE);
        }
    }
}
