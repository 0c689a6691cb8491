/*
 * Abstract activity that wraps every content view it is given in a vertical LinearLayout, with the
 * inherited toolbar below the content. All three setContentView overloads pass through
 * wrapWithToolbar; the layout-id variant inflates first and delegates to the View variant.
 * onCreate hides the toolbar when sliding is enabled, and setToolbarPosition maps the public
 * ToolbarPosition onto BaseActivity2.Position.
 */
package app.novel.ui.toolbar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.novelaarmerge.R;
import com.lanmelor.ActionSheet;
import com.lanmelor.EmptyMarker2;
import com.lanmelor.NightModeHelper;

import app.novel.reader.BaseActivity2;
import app.novel.ui.BaseTitleActivity;

public abstract class ToolbarActivity extends BaseToolbarActivity implements
        EmptyMarker2 {

    public void attachPopupHandler(ActionSheet popupHandler) {
        // Same swap as FloatingNovelActivity.setPopupHandler: the new handler is started only if
        // an old helper was stopped.
        NightModeHelper old = nightModeHelper;
        this.nightModeHelper = popupHandler;
        if (old != null) {
            old.stop();
            popupHandler.start();
        }
    }

    public View findTitleBarContainer() {
        return findViewById(R.id.title_bar_container);
    }

    @Override
    public String getThemeName() {
        return "light_na";
    }

    public View wrapWithToolbar(View contentView) {
        ViewGroup wrapper = new LinearLayout(this);
        ((LinearLayout) wrapper).setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Weight 1 with MATCH_PARENT makes the content fill whatever height the wrap_content
        // toolbar leaves.
        contentParams.weight = 1.0f;
        wrapper.addView(contentView, contentParams);
        if (toolbar != null) {
            LinearLayout.LayoutParams toolParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Added after the content, so the toolbar sits at the bottom. It must not already have
            // a parent, or addView throws.
            wrapper.addView(toolbar, toolParams);
        }
        return wrapper;
    }


    public void setToolbarPosition(BaseTitleActivity.ToolbarPosition position) {
        // TOP is set first and kept if no case matches.
        toolbarPosition = BaseActivity2.Position.TOP;
        switch (position) {
            case TOP:
                toolbarPosition = BaseActivity2.Position.TOP;
                break;

            case HOVER:
                toolbarPosition = BaseActivity2.Position.HOVER;
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        if (isSlidingEnabled()) {
            setToolbarVisible(false);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the XML root's layout params; the View overload then
        // does the wrapping.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        view = wrapWithToolbar(view);
        // super receives the wrapper, not the original view, so the toolbar is always part of the
        // content.
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view = wrapWithToolbar(view);
        super.setContentView(view, params);
    }

    public View getActionBarRootLayout() {
        return findViewById(R.id.actionbar_root_frame_layout);
    }
}
