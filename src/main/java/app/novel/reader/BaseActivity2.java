package app.novel.reader;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.ui.BdActionBar;
import com.lanmelor.ColorResolver;
import com.lanmelor.KeyboardVisibilityListener;

/**
 * Base of the novel pages with a title bar: the bar above the content, its visibility and colour,
 * and a soft-keyboard watch (onKeyboardVisibilityChanged).
 */
public abstract class BaseActivity2 extends ReaderActivity {

    /** Where the toolbar sits: above the content or floating over it. */
    public enum Position {
        TOP,
        HOVER
    }

    public BdActionBar actionBar;
    public View titleBarLayout;
    public View titleBarView;
    public boolean toolbarVisible = true;
    public Position toolbarPosition = Position.TOP;
    public Rect visibleRect;
    public int lastVisibleHeight;

    public static Rect getVisibleRect(BaseActivity2 activity) {
        return activity.visibleRect;
    }

    public static void setVisibleRect(BaseActivity2 activity, Rect rect) {
        activity.visibleRect = rect;
    }

    public static int getLastVisibleHeight(BaseActivity2 activity) {
        return activity.lastVisibleHeight;
    }

    public static void setLastVisibleHeight(BaseActivity2 activity, int height) {
        activity.lastVisibleHeight = height;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapWithTitleBar(view));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapWithTitleBar(view), params);
    }

    /** Puts the title bar above the page's content and starts watching the soft keyboard. */
    public View wrapWithTitleBar(View contentView) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(this);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        actionBar = new BdActionBar(this);
        titleBarView = actionBar;
        titleBarLayout = actionBar;
        actionBar.setTitle(getTitle() == null ? null : getTitle().toString());
        actionBar.setVisibility(toolbarVisible ? View.VISIBLE : View.GONE);
        root.addView(actionBar, new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        android.widget.LinearLayout.LayoutParams contentParams = new android.widget.LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        contentParams.weight = 1.0f;
        root.addView(contentView, contentParams);
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, root));
        return root;
    }

    public void applyTitleBarColor(int color) {
        if (actionBar != null) {
            actionBar.setBackgroundColor(color);
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setFullScreen(boolean full) {
        if (full) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Called once the page's content is shown. */
    public void onPageReady() {
    }

    public void finishPage() {
        finish();
    }

    public View getTitleBarContainer() {
        return titleBarLayout;
    }

    public void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
        if (titleBarLayout != null) {
            titleBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setBackgroundColorRes(int colorRes) {
        applyTitleBarColor(ColorResolver.getColorById(colorRes));
    }

    /** The soft keyboard was shown (true) or hidden (false). */
    public void onKeyboardVisibilityChanged(boolean visible) {
    }
}
