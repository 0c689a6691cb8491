/*
 * Shows a bottom menu for reading-speed settings over the current activity's content area, built
 * from an inflated speed layout. The outer view is never drawn itself; it implements Dismissible
 * so callers can show, query and hide the menu through it. The first show creates a
 * SpeedMenuPopup, and later calls reuse it. The popup builds its body in createMenuView, and each
 * dismissal reports two tracker events.
 */
package com.baidu.searchbox.novel.reader.tts.widget.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;
import com.example.novelaarmerge.R;
import com.lanmelor.BaseBottomMenu;
import com.lanmelor.Dismissible;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ReaderTtsTracker;

public class SpeedMenuView extends View implements Dismissible {
    /**
     * The constructor's context, kept so show can build the popup later.
     */
    public final Context context;
    /**
     * Stays null until the first show, then is reused, so the menu body is inflated once per
     * SpeedMenuView instance.
     */
    public BaseBottomMenu<BaseSpeedMenuView> popupWindow;

    public SpeedMenuView(Context context) {
        super(context,null,0);
        this.context = context;
    }

    public SpeedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        this.context = context;
    }

    public SpeedMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void show() {
        // The content container is looked up on every show, but it only matters as the parent when
        // the popup is first created.
        ViewGroup group = NovelShelfUtils.getCurrentActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (popupWindow == null) {
            popupWindow = new SpeedMenuPopup(context, group);
        }
        // Tags this view with the popup's content view, so code holding only this view can reach
        // the inflated panel.
        setTag(popupWindow.menuView.getContentView());
        popupWindow.show();
    }

    @Override
    public boolean isShowing() {
        // Returns false before the first show, because no popup exists yet.
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void dismiss() {
        // Calling dismiss before any show does nothing.
        if (popupWindow != null) {
            popupWindow.hideMenu(true);
        }
    }

    public static class SpeedMenuPopup extends BaseBottomMenu<BaseSpeedMenuView> {

        public SpeedMenuPopup(Context context, View parent) {
            super(context, parent);
            // On each dismissal the tracker gets the panel-close event first and then the
            // tone-speed-click event.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ReaderTtsTracker.getInstance().reportSpeedPanelClose();
                    ReaderTtsTracker.getInstance().reportToneSpeedClick();
                }
            });

        }

        @Override
        public BaseSpeedMenuView createMenuView() {
            // Called by the base menu to build its body, using the context held by the base menu
            // class.
            return new BaseSpeedMenuView(context);
        }
    }

    public static class BaseSpeedMenuView extends BaseMenuView {

        public BaseSpeedMenuView(Context context) {
            super(context, null, 0);
            // Inflating with a null parent ignores the layout root's own params, so the
            // MATCH_PARENT width and WRAP_CONTENT height built below are applied through
            // setContentView instead.
            View view = LayoutInflater.from(context).inflate(R.layout.novel_tts_speed_menu_layout, null);
            TextView tvTitle = view.findViewById(R.id.tts_speed_tv_title);
            tvTitle.setTextColor(NovelUtils4.getColorById(R.color.NC3));
            View splitLine = view.findViewById(R.id.tts_speed_view_line);
            splitLine.setBackgroundColor(NovelUtils4.getColorById(R.color.GC34));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Gives the speed-option container a string tag so it can be found with
            // findViewWithTag.
            view.findViewById(R.id.ll_speed_container).setTag("ll_speed_container");
            setContentView(view, lp);
            // closeText comes from BaseMenuView, and its label is set after the content view is
            // installed.
            closeText.setText("关闭");
        }
    }
}
