/*
 * Wraps a bottom menu whose content is inflated from the bookmark menu layout and never uses night
 * mode. setAttachView must run first: until it does, menuPresenter is null and displayMenu and
 * showMenu return without doing anything.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;
import com.example.novelaarmerge.R;
import com.lanmelor.BaseBottomMenu;

public class BookmarkMenuView extends View{
    public Context context;
    public BookmarkBottomMenu menuPresenter;

    public BookmarkMenuView(Context context) {
        super(context);
        this.context = context;
    }

    public void setAttachView(View view) {
        // Each call builds a new presenter on the given view and replaces any earlier one.
        menuPresenter = new BookmarkBottomMenu(context, view);
        // The cast holds because createMenuView below returns a MenuContentView. The inflated
        // content is stored as this view's tag so callers can read it.
        setTag(((MenuContentView) menuPresenter.menuView).getContentView());
    }

    public void displayMenu(){
        if (menuPresenter != null) {
            menuPresenter.show();
        }
    }

    /**
     * Hides the menu with its animation (the reader's "more menu dismiss" notice). The menu is
     * shown by displayMenu.
     */
    public void showMenu(){
        if (menuPresenter != null) {
            menuPresenter.hideMenu(true);
        }
    }


    /**
     * Plugs MenuContentView into BaseBottomMenu through createMenuView.
     */
    public static class BookmarkBottomMenu extends BaseBottomMenu {

        public BookmarkBottomMenu(Context context, View attachView) {
            super(context,attachView);
        }

        @Override
        public BaseMenuView createMenuView() {
            return new MenuContentView(context);
        }

    }

    public static class MenuContentView extends BaseMenuView {
        public MenuContentView(Context context) {
            super(context, null, 0);
            // The layout is inflated without a parent and then given MATCH_PARENT in both
            // directions.
            setContentView(LayoutInflater.from(context).inflate(R.layout.bdreader_bookmark_menu_layout, null, false),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }


        @Override
        public boolean supportsNightMode() {
            return false;
        }
    }

}
