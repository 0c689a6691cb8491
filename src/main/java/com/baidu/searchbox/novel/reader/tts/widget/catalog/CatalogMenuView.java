/*
 * Shows the text-to-speech chapter catalogue as a bottom popup over the current activity's content
 * view. show() builds one CatalogPopup the first time and reuses it after that. On every call it
 * reloads the chapters of the CatalogView inside the popup, hooks that view's click so a chapter
 * tap hides the popup, and then shows it. The popup's dismiss listener reports the close to
 * ReaderTtsTracker, and BaseCatalogMenuView supplies the inflated catalogue layout as the popup's
 * menu content.
 */
package com.baidu.searchbox.novel.reader.tts.widget.catalog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BaseBottomMenu;
import com.lanmelor.ColorResolver;
import com.lanmelor.CursorUtils;
import com.lanmelor.Dismissible;
import com.lanmelor.ReaderTtsTracker;
import com.lanmelor.ScreenUtil;

public class CatalogMenuView implements Dismissible {
    public CatalogPopup popup;
    public final Context context;

    public CatalogMenuView(Context con) {
        this.context = con;
    }

    @Override
    public boolean isShowing() {
        // A popup that was never created counts as not showing.
        return popup != null && popup.isShowing();
    }

    @Override
    public void show() {
        // The popup is anchored to the current activity's root content view, which is looked up
        // again on each show.
        View content = CursorUtils.getCurrentActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (popup == null) {
            popup = new CatalogPopup(context, content);
        }
        CatalogView catalogView = (CatalogView)CatalogPopup.getCatalogMenuView(popup).findViewById(R.id.catalog_container);
        if (catalogView != null) {
            // Chapters are reloaded on every show. The listener is replaced each time, and
            // CatalogView also keeps it as the handler for chapter taps, so picking a chapter
            // closes the menu.
            catalogView.loadChapters();
            catalogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.hideMenu(true);
                }
            });
        }
        popup.show();
    }

    @Override
    public void dismiss() {
        // Calling this before the first show() does nothing.
        if (popup != null) {
            popup.hideMenu(true);
        }
    }

    public static class CatalogPopup extends BaseBottomMenu {
        public BaseCatalogMenuView catalogMenuView;

        public CatalogPopup(Context context, View textView) {
            super(context, textView);
            // The cast only holds if the superclass's menuView is the BaseCatalogMenuView returned
            // by createMenuView. The height is set to wrap its content, with a 43dp top margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((BaseCatalogMenuView) menuView).getLayoutParams();
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            AppEnvironment.getContext();
            layoutParams.topMargin = (int) ScreenUtil.dpToPx(43.0f);
            ((BaseCatalogMenuView) menuView).setLayoutParams(layoutParams);
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, whether it came from a chapter tap or from
                    // dismiss().
                    ReaderTtsTracker.getInstance().reportCatalogClose();
                }
            });
        }

        /**
         * Returns null until createMenuView has run on this popup.
         */
        public static BaseCatalogMenuView getCatalogMenuView(CatalogPopup popup) {
            return popup.catalogMenuView;
        }

        @Override
        public BaseMenuView createMenuView() {
            catalogMenuView = new BaseCatalogMenuView(context);
            return catalogMenuView;
        }
    }

    public static class BaseCatalogMenuView extends BaseMenuView {
        public BaseCatalogMenuView(Context context) {
            super(context, null, 0);
            // The layout is inflated without a parent, so its width and weight come from
            // itemParams passed to setMenuContent.
            View mMenuContainer = LayoutInflater.from(context).inflate(R.layout.bdreader_catalog_menu_layout, null);
            TextView titleView = (TextView) mMenuContainer.findViewById(R.id.tts_catalog_title);
            titleView.setTextColor(ColorResolver.getColorById(R.color.NC3));
            mMenuContainer.findViewById(R.id.tts_catalog_line).setBackgroundColor(ColorResolver.getColorById(R.color.GC34));
            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemParams.weight = 1.0f;
            setMenuContent(mMenuContainer, itemParams);
            closeView.setText("关闭");
        }
    }
}
