/*
 * Shows the countdown option list in a bottom popup behind the Dismissible show, isShowing and
 * dismiss calls. show anchors the popup on the content view of the current activity's window,
 * builds it once and reuses it, then refreshes the CountdownView inside so it matches the state
 * held in CountdownHolder. CountdownPopup supplies a BaseCountdownMenuView, which holds a
 * full-width CountdownView and a close label.
 */
package com.baidu.searchbox.novel.reader.tts.widget.countdown;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;
import com.lanmelor.BaseBottomMenu;
import com.lanmelor.Dismissible;
import com.lanmelor.NovelShelfUtils;

public class CountdownMenuView implements Dismissible {
    
	public Context context;
	public CountdownPopup popupView;

	@Override
	public void show() {
        // The parent is looked up on every call but reaches the popup only when the popup is first
        // built; later shows keep that first parent.
        View parentView = NovelShelfUtils.getCurrentActivity()
                .getWindow().getDecorView().findViewById(android.R.id.content);
        if (popupView == null) {
            popupView = new CountdownPopup(context, parentView);
        }
        popupView.show();
        // The cast relies on CountdownPopup building a BaseCountdownMenuView. Refreshing after
        // each show redraws the selection and label from CountdownHolder, which may have
        // changed while the popup was hidden.
        View contentView = ((BaseCountdownMenuView)popupView.menuView).getContentView();
        if (contentView instanceof CountdownView) {
            ((CountdownView)contentView).refresh();
        }
    }

    public CountdownMenuView(Context context) {
        this.context = context;
    }

    @Override
    public boolean isShowing() {
        // False before the first show, because no popup exists yet.
        return popupView != null && popupView.isShowing();
    }

    @Override
    public void dismiss() {
        if (popupView != null)
            popupView.hideMenu(true);
    }

    public static class CountdownPopup extends BaseBottomMenu {
        public CountdownPopup(Context context, View parentView) {
            super(context, parentView);
        }

        @Override
        public BaseMenuView createMenuView() {
            return new BaseCountdownMenuView(context);
        }
    }

    public static class BaseCountdownMenuView extends BaseMenuView {
        public BaseCountdownMenuView(Context context) {
            super(context, null, 0);
            // The CountdownView is built here and reads the saved selection from CountdownHolder
            // in its own constructor.
            setContentView(
                    new CountdownView(context, null, 0),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // closeView comes from BaseMenuView; the text set here means close.
            closeView.setText("关闭");
        }
    }
}
