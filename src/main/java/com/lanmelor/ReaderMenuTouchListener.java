/*
 * Touch listener for a change-page menu that acts only when the finger lifts: it schedules
 * showTask two seconds later, and if the shared touchPending flag is set it also cancels hideTask,
 * dismisses the menu and consumes the event.
 */
package com.lanmelor;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.searchbox.reader.view.ChangePageMenuView;

public class ReaderMenuTouchListener implements View.OnTouchListener {
    public final ChangePageMenuView menuView;
    public final Runnable hideTask;
    public final Runnable showTask;

    public ReaderMenuTouchListener(ChangePageMenuView view, Runnable runnable, Runnable runnable2) {
        this.menuView = view;
        this.hideTask = runnable;
        this.showTask = runnable2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            // touchPending is static, so every ChangePageMenuView shares it; both branches clear
            // it.
            if (ChangePageMenuView.touchPending) {
                getHandlerOf().removeCallbacks(hideTask);
                menuView.dismissMenu();
                getHandlerOf().postDelayed(showTask, 2000L);
                ChangePageMenuView.touchPending = false;
                // consume the event so it is not handled further
                return true;
            } else {
                ChangePageMenuView.touchPending = false;
                getHandlerOf().postDelayed(showTask, 2000L);
            }
        }
        // Other actions and a lift without a pending touch return false, so the view still handles
        // them.
        return false;
    }

    private android.os.Handler getHandlerOf() {
        return ChangePageMenuView.getHandler(menuView);
    }
}
