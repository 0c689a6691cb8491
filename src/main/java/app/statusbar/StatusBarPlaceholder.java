/*
 * Reserves room for the status bar above this screen's title bar. insertPlaceholder pushes the
 * title bar container down by the status bar height and puts a view of that height just before it
 * in its parent. That view is kept in placeholder so that onThemeChanged can recolor it.
 * setupActionSheet builds a top config and a bottom config from one shared settings object.
 */
package app.statusbar;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

import app.novel.ui.toolbar.ToolbarActivity;

import com.example.novelaarmerge.R;
import com.lanmelor.ActionSheet;
import com.lanmelor.ActionSheetConfig;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ColorResolver;
import com.lanmelor.CommandParser;
import com.lanmelor.DimenResolver;
import com.lanmelor.EmptyMarker2;

public class StatusBarPlaceholder extends ToolbarActivity implements EmptyMarker2 {
    /**
     * This is static final, so the flag is read once when the class initializes, and later changes
     * to AppEnvironment.isDebug are not seen here.
     */
    public static final boolean DEBUG = AppEnvironment.isDebug;

    /**
     * Stays null until insertPlaceholder finds a ViewGroup parent for the title bar container,
     * which is why onThemeChanged checks it first.
     */
    public View placeholder;

    public void setupActionSheet() {
        ActionSheet actionSheet = new ActionSheet(this);
        ActionSheetConfig topConfig = new ActionSheetConfig();
        topConfig.backgroundColor = ColorResolver.getColorById(android.R.color.transparent);
        topConfig.cancelable = false;
        topConfig.canceledOnTouchOutside = false;
        topConfig.showStatusBarSpace = true;
        actionSheet.setTopConfig(topConfig.build());
        // The same config object is reused: showStatusBarSpace is true when the top config is
        // built and false for the bottom one, and the other settings are shared by both, so this
        // flip must stay between the two build calls.
        topConfig.showStatusBarSpace = false;
        actionSheet.setBottomConfig(topConfig.build());
        attachPopupHandler(actionSheet);
    }

    @Override
    public int getStatusBarMode() {
        return 3;
    }

    @Override
    public String getThemeName() {
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (DEBUG) {
            // Log the class and calling location of this method
            String simpleName = getClass().getSimpleName();
            // Index 0 of the new trace is this method, so index 1 is the frame that called
            // onAttachedToWindow.
            StackTraceElement caller = new Exception().getStackTrace()[1];
            StringBuilder message = new StringBuilder();
            // getSimpleName is empty for anonymous classes. The prefix is then dropped, giving
            // "[Foo.java | 42 | bar()]" instead of "Name: [Foo.java | 42 | bar()]".
            if (simpleName.length() > 0) {
                message.append(simpleName);
                message.append(": ");
            }
            Log.d("CommandActivity",
                    message.append("[").append(caller.getFileName()).append(" | ").append(caller.getLineNumber())
                    .append(" | ").append(caller.getMethodName()).append("()").append("]").toString());
        }
        CommandParser.dispatchCommand(this, 2);
    }

    @Override
    public void onThemeChanged(boolean isNightMode) {
        super.onThemeChanged(isNightMode);
        if (this.placeholder != null) {
            this.placeholder.setBackgroundColor(ColorResolver.getColorById(R.color.GC9));
        }
    }

    public void insertPlaceholder() {
        View titleBarContainer = getTitleBarContainer();
        if (titleBarContainer != null) {
            // Move the title bar below the status bar and fill the gap with a placeholder view
            ViewGroup.LayoutParams layoutParams = titleBarContainer.getLayoutParams();
            android.view.ViewGroup.MarginLayoutParams titleMargin;
            if (layoutParams instanceof android.view.ViewGroup.MarginLayoutParams) {
                titleMargin = (android.view.ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                // With no params yet, the margin params start full width with wrap-content height.
                // Existing non-margin params are copied so that their width and height survive.
                if (layoutParams == null) {
                    titleMargin = new android.view.ViewGroup.MarginLayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    titleMargin = new android.view.ViewGroup.MarginLayoutParams(layoutParams);
                }
            }
            titleMargin.topMargin = DimenResolver.getStatusBarHeight();
            titleBarContainer.setLayoutParams(titleMargin);
            ViewParent parent = titleBarContainer.getParent();
            if (parent instanceof ViewGroup) {
                View view = new View(this);
                this.placeholder = view;
                ViewGroup.LayoutParams placeholderParams = new ViewPager.LayoutParams();
                placeholderParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                placeholderParams.height = DimenResolver.getStatusBarHeight();
                ViewGroup parentView = (ViewGroup) parent;
                // Inserting at the title bar's current index puts the placeholder directly before
                // it and shifts the title bar one slot later.
                parentView.addView(this.placeholder, parentView.indexOfChild(titleBarContainer), placeholderParams);
            }
        }
    }
}
