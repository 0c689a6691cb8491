/*
 * Shows the voice-tone bottom panel over the current activity's content area and links its
 * multi-role row to a VIP charge banner. show creates a ToneMenuPopup on first use, and its
 * createMenuView builds a BaseToneMenuPopupWindow and stores it in toneWindow. That window
 * inflates the tone layout, which holds a MultiRoleView and a ToneSelectView, and then appends a
 * VipChargeView. On every show the banner is wired to the multi-role row, this view is tagged with
 * the panel content and the popup is shown. Dismissal reports a voice-panel-close event.
 */
package com.baidu.searchbox.novel.reader.tts.widget.tone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.common.ui.bdview.bases.PopupWindow;
import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;
import com.example.novelaarmerge.R;
import com.lanmelor.BaseBottomMenu;
import com.lanmelor.Dismissible;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ReaderTtsTracker;

public class ToneMenuView extends View implements Dismissible {
    public final Context context;
    /**
     * Stays null until the first show, then is reused by every later show.
     */
    public ToneMenuPopup popup;

    public ToneMenuView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void show() {
        ViewGroup group = NovelShelfUtils.getCurrentActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (popup == null) {
            popup = new ToneMenuPopup(context, group);
        }

        // toneWindow is assigned only in createMenuView, so this read expects the popup's menu
        // view to exist by the time show runs.
        BaseToneMenuPopupWindow popWindow = ToneMenuPopup.getToneWindow(popup);
        MultiRoleView multiRoleView = BaseToneMenuPopupWindow.getMultiRoleView(popWindow);

        // This runs on every show, not only the first. It fetches the same tone window again, the
        // object already held in popWindow.
        multiRoleView.setVipChargeView(BaseToneMenuPopupWindow.getVipChargeView(ToneMenuPopup.getToneWindow(popup)));
        // Exposes the panel's content view as this view's tag for code that only holds this view.
        setTag(popup.menuView.getContentView());
        popup.show();
    }

    @Override
    public boolean isShowing() {
        // Returns false before the first show.
        return popup != null && popup.isShowing();
    }

    @Override
    public void dismiss() {
        if (popup != null) {
            popup.hideMenu(true);
        }
    }

    public static class ToneMenuPopup extends BaseBottomMenu<BaseToneMenuPopupWindow> {
        public BaseToneMenuPopupWindow toneWindow;

        public ToneMenuPopup(Context context, View parent) {
            super(context, parent);
            // Unlike the speed menu, this popup's dismissal reports only the voice-panel-close
            // event.
            setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ReaderTtsTracker.getInstance().reportVoicePanelClose();
                }
            });
        }

        @Override
        public BaseToneMenuPopupWindow createMenuView() {
            // Keeps the built window so show can reach its children through getToneWindow.
            toneWindow = new BaseToneMenuPopupWindow(context);
            return toneWindow;
        }


        /**
         * Reads the field directly, so a null popup throws NullPointerException.
         */
        public static BaseToneMenuPopupWindow getToneWindow(ToneMenuPopup popup) {
            return popup.toneWindow;
        }
    }

    public static class BaseToneMenuPopupWindow extends BaseMenuView {
        public final MultiRoleView multiRoleView;
        public final VipChargeView vipChargeView;

        public BaseToneMenuPopupWindow(final Context context) {
            super(context, null, 0);
            // Inflated with a null parent; the explicit MATCH_PARENT params below size it when it
            // is set as content.
            View view = LayoutInflater.from(context).inflate(R.layout.bdreader_tone_menu_layout, null);
            multiRoleView = view.findViewById(R.id.multi_role_view);
            multiRoleView.setTag("multi_role_view");
            ToneSelectView toneSelectView = view.findViewById(R.id.tone_select_view);

            toneSelectView.setTag("tone_select_view");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            setContentView(view, lp);
            closeText.setText("关闭");
            // The charge banner is made in code, not from the layout. It is added after
            // setContentView with full width and wrap-content height.
            vipChargeView = new VipChargeView(context);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addContentView(vipChargeView, rlp);
            // Tags the inflated content with the banner, so code holding the content can reach the
            // banner.
            view.setTag(vipChargeView);
        }

        public static MultiRoleView getMultiRoleView(BaseToneMenuPopupWindow baseToneMenuPopupWindow) {
            return baseToneMenuPopupWindow.multiRoleView;
        }

        /**
         * Like getMultiRoleView, this reads a final field that is set in the constructor.
         */
        public static VipChargeView getVipChargeView(BaseToneMenuPopupWindow baseToneMenuPopupWindow) {
            return baseToneMenuPopupWindow.vipChargeView;
        }
    }
}
