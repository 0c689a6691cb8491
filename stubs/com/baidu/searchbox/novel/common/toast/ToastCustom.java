package com.baidu.searchbox.novel.common.toast;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ToastCustom {
    public ToastCustom(android.content.Context arg0) {
    }

    public void NgFxIaćNgFxIaટć(android.widget.LinearLayout arg0) {
    }

    public void ymGUnwĆymGUnwОĆ(int arg0, int arg1, int arg2) {
    }

    public android.view.View toastView;
    public android.view.View secondaryView;
    public com.baidu.searchbox.novel.common.toast.ToastCustom.WindowManager windowManager;
    public static class WindowManager {
        public void removeView(android.view.View arg0) {
        }

    }

}
