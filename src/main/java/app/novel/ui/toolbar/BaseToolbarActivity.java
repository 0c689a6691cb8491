/*
 * Abstract NovelBaseActivity layer that sets up the bottom toolbar and its menu from intent extras
 * and inherited fields. parseIntentExtras sets toolbarIconsRequested, which buildMenuItems reads,
 * so it must run before the menu is built. getMenuItems unwraps the ClickEvents from
 * buildMenuItems back into ViewItem2 entries. onVisibilityChanged refreshes the toolbar and
 * reapplies its background and back icon each time. Title-bar template mapping works the same way
 * as in BaseTitleActivity.
 */
package app.novel.ui.toolbar;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.BdActionBar;
import com.example.novelaarmerge.R;
import com.lanmelor.ClickCallback;
import com.lanmelor.ClickEvent;
import com.lanmelor.EmptyMarker2;
import com.lanmelor.NovelStorageInit;
import com.lanmelor.SafeClickListener;
import com.lanmelor.TitleBarWrapper;
import com.lanmelor.TouchInterceptor;
import com.lanmelor.ViewItem2;

import java.util.ArrayList;
import java.util.List;

import app.novel.reader.common.NovelBaseActivity;

public abstract class BaseToolbarActivity extends NovelBaseActivity implements
        EmptyMarker2 {

    public TitleBarWrapper getActionBarWrapper() {
        if (actionBar != null) {
            return new TitleBarWrapper(actionBar);
        }
        return null;
    }

    @Override
    public void setFontMenuState(boolean ezis, boolean fdsfds) {
        // Both flags are forwarded unchanged; nothing happens without a font size menu view.
        if (fontSizeMenuView != null) {
            fontSizeMenuView.setMenuState(ezis, fdsfds);
        }
    }

    public void parseIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only the presence of the extra matters; its value is never read.
            if (intent.hasExtra("toolbaricons")) {
                toolbarIconsRequested = true;
            }
            if (intent.hasExtra("menumode")) {
                // The menumode value is read and discarded, so this branch has no effect.
                intent.getStringExtra("menumode");
            }
        }
    }

    @Override
    public String getChapterUrl() {
        if (getIntent() != null) {
            // getStringExtra returns null when ch_url is absent; "" is returned only when there is
            // no intent at all.
            return getIntent().getStringExtra("ch_url");
        } else {
            return "";
        }

    }


    public void setMenuCallback(ClickCallback menuCallback) {
        // Replaces any earlier listener; the callback is wrapped in a SafeClickListener bound to
        // this activity.
        this.menuListener = new SafeClickListener(this, menuCallback);
    }

    public void setStateAndListener(boolean canSlide, TouchInterceptor callback5) {
        this.slidingPaneEnabled = canSlide;
        this.exitCallback = callback5;
    }

    @Override
    public void onBeforeFinish() {

    }

    public List<ClickEvent> buildMenuItems() {
        List<ViewItem2> items = new ArrayList<ViewItem2>();
        // Item 1 is always first. Item 18 is appended only when the toolbaricons extra was
        // present, so the list holds one or two entries.
        items.add(new ViewItem2(1));
        if (toolbarIconsRequested) {
            items.add(new ViewItem2(18));
        }
        List<ClickEvent> events = new ArrayList<ClickEvent>();
        for (ViewItem2 item : items) {
            // Each item is wrapped in its own ClickEvent, keeping the order.
            events.add(new ClickEvent(item));
        }
        return events;
    }

    @Override
    public List<ViewItem2> getMenuItems() {
        List<ClickEvent> events = buildMenuItems();
        // The base buildMenuItems never returns null, but an override may, and null is then passed
        // through.
        if (events != null) {
            List<ViewItem2> items = new ArrayList<ViewItem2>();
            for (ClickEvent event : events) {
                items.add(event.item);
            }
            return items;
        }
        return null;
    }


    @Override
    public void onVisibilityChanged(boolean isShowing) {
        if (translucent) {
            ensureNightModeHelper();
        }
        // refreshToolbar runs before the toolbar's own refresh.
        refreshToolbar();
        if (toolbar != null) {
            toolbar.refresh();
        }

        if (toolbar != null) {
            // Drawables come from the NovelStorageInit context rather than this activity's
            // resources.
            Resources resources = NovelStorageInit.getContext().getResources();
            toolbar.setBackground(resources.getDrawable(R.drawable.novel_toolbar_bg));
            // The child at index 1 is expected to hold a redtip_icon view. If it is missing or not
            // an ImageView, the icon is left as is.
            View backView = toolbar.getChildView(1);
            if (backView != null ) {
                View backIcon = backView.findViewById(R.id.redtip_icon);
                if (backIcon instanceof ImageView) {
                    ImageView imageView = (ImageView) backIcon;
                    imageView.setImageDrawable(resources.getDrawable(R.drawable.novel_toolbar_back_icon));
                }
            }
        }
    }

    public void applyTitleBarStyle(int style, NovelActionBar.a templeta) {

        BdActionBar.a aemplate = BdActionBar.a.BALCK_TITLE_TEMPLATE;
        if (templeta == NovelActionBar.a.WHITE_TITLE_TEMPLATE) {
            aemplate = BdActionBar.a.WHITE_TITLE_TEMPLATE;
        }

        if (actionBar != null) {
            applyTitleBarColor(style);
            actionBar.setTemplate(aemplate);
        }
    }

    public void hideToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void showToolbar() {
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    public void applyToolbarItemState() {

        if (toolbarEnabled) {
            // The item index is looked up by the string key "8". It is enabled only when the
            // toolbar is enabled and that key has a mapping.
            Integer autoPosit = menuItemIndexes.get("8");
            if (toolbar != null && autoPosit != null) {
                toolbar.setItemEnabled(autoPosit, true);
            }
        }
    }

    @Override
    public void exitPage() {
        // onBeforeFinish is empty here and runs before finish() so subclasses can act first.
        onBeforeFinish();
        finish();
    }

    @Override
    public String getPageTag() {
        return "";
    }

}
