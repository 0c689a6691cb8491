/*
 * Shows one app-wide loading dialog over an Activity, with an optional message, and keeps it in a
 * static field so any caller can close it. show closes any dialog still on screen before it builds
 * a new one, and it records the show time. That time drives two things: the one-second minimum
 * display in disMissDialog, and the 20-second window in which onKey swallows the back key.
 * disMissYetDialog closes the dialog at once, with no delay.
 */
package com.hz.wzsdk.common.widget.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hz.lib.xutil.resources.ResUtils;
import com.hz.wzsdk.common.R;
import com.lanmelor.AppExecutors;
import com.lanmelor.Task2;

import java.lang.ref.WeakReference;

public class CustomDotprogressDialog extends Dialog implements DialogInterface.OnCancelListener, DialogInterface.OnKeyListener {

    /**
     * The one dialog being tracked; every show and dismiss path reads this shared field and clears
     * it.
     */
    private static volatile CustomDotprogressDialog sDialog;
    /**
     * Time in milliseconds of the last successful show; disMissDialog and onKey both read it.
     */
    private static long mTmpTime;

    private CustomDotprogressDialog(Context context, CharSequence message) {
        super(context, R.style.custon_loading_style);

        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_dot_dialog_loading, null);
        TextView msgView = (TextView) rootView.findViewById(R.id.tv_loading);
        if (!TextUtils.isEmpty(message)) {
            msgView.setVisibility(View.VISIBLE);
            msgView.setText(message);
        }
        addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Outside touches never close the dialog, so it can only be cancelled from the back key,
        // and only when it was made cancelable.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(this);
        setOnKeyListener(this);
        getWindow().setDimAmount(0.75f);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    public static void disMissDialog() {
        if(sDialog != null && sDialog.isShowing()) {
            // keep the dialog visible for at least one second
            long diff = 1000 - Math.abs(System.currentTimeMillis() - mTmpTime);
            // Example: called 300 ms after show, diff is 700, so this same method runs again on
            // the main thread 700 ms later; then diff is at or below zero and the dialog is
            // dismissed.
            if (diff > 0L) {
                AppExecutors.getInstance().postMainDelayed(new Task2() {
                    @Override
                    public void work(Object... objs) {
                        disMissDialog();
                    }
                }, diff);
                return;
            } else {
                sDialog.dismiss();
                sDialog = null;
            }

        }

        // Also reached when nothing is showing, so a reference to a dialog that is not showing is
        // dropped here too.
        sDialog = null;
    }

    public static void disMissYetDialog() {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
            sDialog = null;
        }

        sDialog = null;
    }

    public static void show(Context context) {
        show(context, ResUtils.getString(R.string.hzwz_tip_data_loading));
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        long diff = Math.abs(System.currentTimeMillis() - mTmpTime);
        // Within 20 seconds of show, the first back press (repeat count 0) is consumed and cannot
        // cancel the dialog; after that the key falls through to normal handling.
        if (diff <= 20 * 1000L) {
            if (keyCode == KeyEvent.KEYCODE_BACK  && event.getRepeatCount() == 0) {
                return true;
            }
        }
        return false;
    }

    public static void show(Context context, CharSequence message) {
        // Defaults to cancelable, so once the back-key window has passed, back can cancel the
        // dialog.
        show(context, message, true);
    }

    public static void show(Context context, CharSequence message, boolean cancelable) {
        if (sDialog != null && sDialog.isShowing()) {
            sDialog.dismiss();
            sDialog = null;
        }
        // A dialog needs an Activity window; for any other context nothing is shown.
        if (!(context instanceof Activity)) {
            return;
        }
        WeakReference<Activity> weakContext = new WeakReference<>((Activity) context);
        sDialog = new CustomDotprogressDialog(weakContext.get(), message);
        sDialog.setCancelable(cancelable);

        // Nothing is shown if the Activity is finishing, and mTmpTime is set only for dialogs that
        // are actually shown.
        if (sDialog != null
                && !sDialog.isShowing()
                && !weakContext.get().isFinishing()) {
            mTmpTime = System.currentTimeMillis();
            sDialog.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
