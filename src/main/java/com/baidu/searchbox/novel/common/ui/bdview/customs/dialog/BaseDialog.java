package com.baidu.searchbox.novel.common.ui.bdview.customs.dialog;

/** Written from its callers: a plain android.app.Dialog; the window calls hand on to its window. */

public class BaseDialog extends android.app.Dialog {
    public BaseDialog(android.content.Context context) {
        super(context);
    }

    public BaseDialog(android.content.Context context, int themeResId) {
        super(context, themeResId);
    }

    public android.view.WindowManager.LayoutParams getAttributes() {
        return getWindow().getAttributes();
    }

    public void setAttributes(android.view.WindowManager.LayoutParams params) {
        getWindow().setAttributes(params);
    }

    public void setLayout(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public Object novel_alert_dialog;
    public Object novel_customs_custom_dialog_layout;
}
