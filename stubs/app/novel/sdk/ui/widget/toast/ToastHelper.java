package app.novel.sdk.ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the host's toast widget (outside code no registry serves): a plain
 * android.widget.Toast. Every terminal call of a chain (show, and the one-flag calls that end a
 * chain: setCancelable, setDismissable, setAnimated, setVisible, setShowing, setLongDuration)
 * shows the text; the flag changes nothing.
 */
public class ToastHelper {
    public final Context context;
    public CharSequence text;
    /** Seconds the host widget shows the toast; 3 or more gives a long toast. */
    public int duration;
    public Object buttonText;
    public Object callback;
    public Object position;
    public Object toastView;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public static ToastHelper make(Context context, String text) {
        ToastHelper toast = new ToastHelper(context);
        toast.text = text;
        return toast;
    }

    public static ToastHelper make(Context context, int resId) {
        return make(context, context == null ? null : context.getString(resId));
    }

    public static ToastHelper makeText(Context context, String text) {
        return make(context, text);
    }

    public static ToastHelper makeText(Context context, int resId) {
        return make(context, resId);
    }

    public static ToastHelper makeToast(Context context, String text) {
        return make(context, text);
    }

    public static ToastHelper makeToast(Context context, int resId) {
        return make(context, resId);
    }

    public static ToastHelper showToast(Context context, int resId) {
        return make(context, resId);
    }

    public static ToastHelper create(Context context, int resId) {
        return make(context, resId);
    }

    public static ToastHelper create(Context context, String text) {
        return make(context, text);
    }

    public static void show(Context context, String text) {
        make(context, text).show();
    }

    public static ToastHelper show(Context context, int resId) {
        return make(context, resId);
    }

    public ToastHelper setDuration(int seconds) {
        this.duration = seconds;
        return this;
    }

    public ToastHelper setButtonStyle(int style) {
        return this;
    }

    public void show() {
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(context, text, duration >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void show(boolean flag) {
        show();
    }

    public void showHighlight() {
        show();
    }

    public void showAtBottom() {
        show();
    }

    public void setCancelable(boolean flag) {
        show();
    }

    public void setDismissable(boolean flag) {
        show();
    }

    public void setAnimated(boolean flag) {
        show();
    }

    public void setVisible(boolean flag) {
        show();
    }

    public void setShowing(boolean flag) {
        show();
    }

    public void setShouldShow(boolean flag) {
        show();
    }

    public void setLongDuration(boolean flag) {
        duration = 3;
        show();
    }
}
