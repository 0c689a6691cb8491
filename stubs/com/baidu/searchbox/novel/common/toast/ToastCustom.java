package com.baidu.searchbox.novel.common.toast;

/**
 * Stand-in for outside code that no registry serves (the novel SDK's window toast): only the
 * members its callers use, showing the view through a plain android.widget.Toast.
 */

public class ToastCustom {
    public final android.widget.Toast toast;
    public boolean dismissOutside;
    public int duration;
    public int animationStyle;

    public ToastCustom(android.content.Context arg0) {
        toast = new android.widget.Toast(arg0);
    }

    /** Sets the toast's view. */
    public void NgFxIaćNgFxIaટć(android.widget.LinearLayout arg0) {
        toastView = arg0;
        toast.setView(arg0);
    }

    /** Sets gravity and offsets. */
    public void ymGUnwĆymGUnwОĆ(int arg0, int arg1, int arg2) {
        toast.setGravity(arg0, arg1, arg2);
    }

    /** Whether a touch outside dismisses the toast. */
    public void ho8mkĉho8mk͜ĉ(boolean arg0) {
        dismissOutside = arg0;
    }

    /** Display time in seconds; longer than 2 s shows the long toast. */
    public void wouaoząwouaozౖą(int arg0) {
        duration = arg0;
        toast.setDuration(arg0 > 2 ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT);
    }

    /** Window animation style (a plain Toast keeps its own). */
    public void nip33ċnip33Ҥċ(int arg0) {
        animationStyle = arg0;
    }

    /** Shows the toast. */
    public void LNDLHČLNDLH҅Č() {
        toast.show();
    }

    /** Cancels the toast. */
    public void fjJQ4lĄfjJQ4lৌĄ() {
        toast.cancel();
    }

    /** Whether a failure while removing the views is rethrown (debug builds); off in the stand-in. */
    public boolean BfwkOQĀBfwkOQबĀ;

    public android.view.View toastView;
    public android.view.View secondaryView;
    public com.baidu.searchbox.novel.common.toast.ToastCustom.WindowManager windowManager;
    public static class WindowManager {
        public void removeView(android.view.View arg0) {
        }

        public void removeViewImmediate(android.view.View arg0) {
        }

    }

}
