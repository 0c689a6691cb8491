package com.hz.lib.xutil.tip;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hz.lib.xutil.XUtil;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ToastUtils {
    private static Toast sToast;

    public static void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void toast(int resId) {
        toast(XUtil.getContext().getString(resId));
    }

    public static void toast(String msg, int duration) {
        showToast(msg, duration, -1);
    }

    public static void toastBig(String msg, int duration) {
        showToast(msg, duration, android.view.Gravity.CENTER);
    }

    /** Shows the text, replacing the toast still on screen; gravity -1 keeps the default place. */
    public static void showToast(final String msg, final int duration, final int gravity) {
        if (msg == null || XUtil.getContext() == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) {
                    sToast.cancel();
                }
                sToast = Toast.makeText(XUtil.getContext(), msg, duration);
                if (gravity != -1) {
                    sToast.setGravity(gravity, 0, 0);
                }
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
