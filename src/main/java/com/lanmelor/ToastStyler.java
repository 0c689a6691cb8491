package com.lanmelor;

import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Gives a toast's window an animation style (the toast's window parameters are not public).
 */
public final class ToastStyler {
    public static void applyAnimation(Toast toast, int animStyle) {
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field paramsField = tn.getClass().getDeclaredField("mParams");
            paramsField.setAccessible(true);
            ((WindowManager.LayoutParams) paramsField.get(tn)).windowAnimations = animStyle;
        } catch (Exception e) {
            ToastDebugLog.warn(e.toString());
        }
    }
}
