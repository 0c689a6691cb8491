/*
 * Shows the book shelf's overflow menu anchored to a view. getInstance creates one shared
 * instance. show counts the shelf's books, builds the items with buildMenuItems, opens a new
 * RedPointHolder whose ShelfMoreMenuListener receives this menu, and then logs two shelf events.
 * The items depend on whether the shelf has books, on the stored shelf preferences and on the
 * recommend config.
 */
package novel.shelf.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.novelaarmerge.R;
import com.lanmelor.MenuItemData;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.NovelStatsLogger;
import com.lanmelor.RecommendConfig;
import com.lanmelor.RedPointHolder;
import com.lanmelor.ShelfMoreMenuListener;
import com.lanmelor.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class BookShelfPopMenu {
    /**
     * Volatile, so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile BookShelfPopMenu instance;
    public Context context;
    public RedPointHolder popupWindow;

    public static BookShelfPopMenu getInstance(Context context) {
        if (instance == null) {
            synchronized (BookShelfPopMenu.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances. Whichever Context arrives first is kept for
                // good, and later arguments are ignored.
                if (instance == null) {
                    instance = new BookShelfPopMenu(context);
                }
            }
        }
        return instance;
    }

    public BookShelfPopMenu(Context context) {
        this.context = context;
    }

    public void show(View anchor, int offsetX, int offsetY) {
        // A count of zero or less counts as empty, which leaves the edit item out of the menu.
        boolean isBookShelfEmpty = NovelShelfManager.getInstance().getBookCount() <= 0;
        // Each call creates a new holder and overwrites popupWindow, so only the latest menu is
        // referenced.
        this.popupWindow = new RedPointHolder(anchor);
        List<MenuItemData> itemList = buildMenuItems(isBookShelfEmpty);
        if (itemList.size() != 0) {
            this.popupWindow.items = itemList;
            this.popupWindow.listener = new ShelfMoreMenuListener(this);
            this.popupWindow.show(offsetX, offsetY);
            NovelStatsLogger.logShelfEvent("click", "popmenu");
            NovelStatsLogger.logShelfEvent("show", "edit");
            return;
        }
        ToastHelper.makeText(this.context, this.context.getResources().getString(R.string.novel_add_book_toshelf_tip)).setAnimated(false);
    }

    /**
     * The last MenuItemData argument always equals the number of items already added. With a
     * non-empty shelf and the mode item, that gives edit 0, mode 1, history 2. With an empty shelf
     * and no mode item, history gets 0.
     */
    public final List<MenuItemData> buildMenuItems(boolean isBookShelfEmpty) {
        int counterValue = 0;
        List<MenuItemData> menuItems = new ArrayList();
        if (!isBookShelfEmpty) {
            MenuItemData editMenuItem = new MenuItemData(this.context, ShelfPopMenuIds.POP_MENU_EDIT, this.context.getString(R.string.novel_shelf_pop_menu_edit), 0);
            editMenuItem.setIconResource(R.drawable.novel_shelf_pop_menu_edit);
            menuItems.add(editMenuItem);
            counterValue = 0 + 1;
        }
        RecommendConfig recommendConfig = NovelShelfManager.getInstance().getRecommendConfig(this.context);
        SharedPreferences bookShelfPrefs = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF").preferences;
        int counterValue2 = counterValue;
        MenuItemData switchModeMenuItem;
        // The mode switch item is offered once grid mode was used or the recommend config enables it
        if ((bookShelfPrefs != null ? bookShelfPrefs.getBoolean("key_book_shelf_grid_mode_used", false) : false) || (recommendConfig != null && recommendConfig.hasShelfSquare != 0)) {
            int bookShelfModeConfig;
            MenuItemData modeMenuItem;
            SharedPreferences bookShelfPrefs2 = SharedPrefs.getPrefs("NOVEL_SP_BOOK_SHELF").preferences;
            if (bookShelfPrefs2 != null) {
                // The stored mode defaults to 2 when the key or the preferences file is missing.
                bookShelfModeConfig = bookShelfPrefs2.getInt("key_book_shelf_mode", 2);
            } else {
                bookShelfModeConfig = 2;
            }

            // Only mode 1 gets the list-mode item, which is disabled. Any other value, including
            // the default 2, gets the enabled grid-mode item. For example, an empty shelf with
            // grid mode used and stored mode 1 gives list mode at 0 and history at 1.
            if (bookShelfModeConfig == 1) {
                String title = this.context.getString(R.string.novel_shelf_pop_menu_list_mode);
                modeMenuItem = new MenuItemData(this.context, ShelfPopMenuIds.POP_MENU_LIST_MODE, title, counterValue2);
                modeMenuItem.enabled = false;
                modeMenuItem.setIconResource(R.drawable.novel_shelf_pop_menu_list_mode);
                menuItems.add(modeMenuItem);
            } else {
                String title = this.context.getString(R.string.novel_shelf_pop_menu_grid_mode);
                modeMenuItem = new MenuItemData(this.context, ShelfPopMenuIds.POP_MENU_GRID_MODE, title, counterValue2);
                modeMenuItem.enabled = true;
                modeMenuItem.setIconResource(R.drawable.novel_shelf_pop_menu_grid_mode);
                menuItems.add(modeMenuItem);
            }
            counterValue2++;
        }
        switchModeMenuItem = new MenuItemData(this.context, ShelfPopMenuIds.POP_MENU_READ_HISTORY, this.context.getString(R.string.novel_shelf_pop_menu_read_history), counterValue2);
        // The history item is added on every path, and always disabled, so the returned list is
        // never empty.
        switchModeMenuItem.enabled = false;
        switchModeMenuItem.setIconResource(R.drawable.novel_shelf_pop_menu_read_history);
        menuItems.add(switchModeMenuItem);
        return menuItems;
    }
}
