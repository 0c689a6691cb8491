/*
 * Abstract layer over BaseActivity2 that sends title-bar requests to the inherited actionBar,
 * titleBarLayout and titleBarView fields, checking each for null before use, so calls made before
 * those views exist change nothing on screen. It maps NovelActionBar templates onto BdActionBar
 * templates and sets the title, visibility and background color. Several page hooks are left empty
 * here. ToolbarPosition is the public position choice that ToolbarActivity translates into
 * BaseActivity2.Position.
 */
package app.novel.ui;

import android.view.View;

import com.baidu.searchbox.noveladapter.appframework.NovelActionBar;
import com.baidu.searchbox.ui.BdActionBar;
import com.lanmelor.EmptyMarker2;
import com.lanmelor.TitleBarWrapper;

import app.novel.reader.BaseActivity2;

public abstract class BaseTitleActivity extends BaseActivity2 implements EmptyMarker2 {

    //  NovelActionBar.a 对应到 BdActionBar.a 的模板
    public void setTitleBarStyle(int style, NovelActionBar.a templeta) {

        // Black is the default, so only WHITE_TITLE_TEMPLATE gives a white bar; any other
        // template, null included, falls back to black.
        BdActionBar.a aemplate = BdActionBar.a.BALCK_TITLE_TEMPLATE;
        if (templeta == NovelActionBar.a.WHITE_TITLE_TEMPLATE) {
            aemplate = BdActionBar.a.WHITE_TITLE_TEMPLATE;
        }

        // Without an action bar neither the style color nor the template is applied; the style
        // argument is simply dropped.
        if (actionBar != null) {
            applyTitleBarColor(style);
            actionBar.setTemplate(aemplate);
        }
    }

    public enum ToolbarPosition {
        TOP,
        HOVER
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
    }

    @Override
    public void setTitle(String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void setFullScreen(boolean full) {

    }

    @Override
    public void onPageReady() {

    }

    public TitleBarWrapper getTitleBarWrapper() {
        if (actionBar != null) {
            return new TitleBarWrapper(actionBar);
        }
        return null;
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public View getTitleBarContainer() {
        return null;
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        // The flag is stored before the null checks, so it is kept even when neither title view
        // exists yet.
        toolbarVisible = visible;

        if (titleBarLayout != null) {
            titleBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if (titleBarView != null) {
            titleBarView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setBackgroundColorRes(int colorRes) {
        if (titleBarView != null) {
            // colorRes is a resource id resolved through getResources(), not a raw ARGB value.
            titleBarView.setBackgroundColor(getResources().getColor(colorRes));
        }
    }
}
