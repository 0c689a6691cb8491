package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;

public abstract class BasePopup extends EasyPopup {
    public BasePopup(Context context) {
        super(context);
    }

    @Override
    public void onContentViewCreated(View view) {
        onViewReady(view);
    }

    /**
     * Does nothing; subclasses override this to react to dismissal.
     */
    @Override
    public void onDismissed() {

    }

    /**
     * The popup is set up by super before initViews runs, so subclasses can rely on it there.
     */
    @Override
    public void onPopupCreated(PopupWindow popupWindow) {
        super.onPopupCreated(popupWindow);
        initViews();
    }

    /**
     * Puts the view into the built window as its content (initViews runs after apply has given the
     * window the content set so far).
     */
    public void addContentView(View view) {
        setContentView(view);
        if (getPopupWindow() != null) {
            getPopupWindow().setContentView(view);
        }
    }

    public abstract void onViewReady(View contentView);

    public abstract void initViews();
}
