package com.baidu.searchbox.story.widget.setting;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

/**
 * A preference whose row opens a dialog. Its value comes from the stored one when there is one,
 * else from the android:defaultValue of its declaration (onSetInitialValue, once attached).
 */
public abstract class DialogPreference extends Preference {
    public Context mContext;
    /** The dialog showDialog opened, while it exists. */
    public Dialog mDialog;
    /** The row view last bound. */
    public View rootView;
    public Object defaultValue;

    public DialogPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DialogPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.defaultValue});
            if (a.hasValue(0)) {
                defaultValue = onGetDefaultValue(a, 0);
            }
            a.recycle();
        }
    }

    public Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
    }

    @Override
    public void onAttached() {
        super.onAttached();
        if (shouldPersist() && getSharedPreferences().contains(key)) {
            onSetInitialValue(true, null);
        } else if (defaultValue != null) {
            onSetInitialValue(false, defaultValue);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        dismissDialogOnDetach();
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        rootView = view;
    }

    @Override
    public void onClick() {
        showDialog(null);
    }

    public View onCreateDialogView() {
        return null;
    }

    /** Opens an OK/Cancel dialog around onCreateDialogView; closing it reports to onDialogClosed. */
    public void showDialog(Bundle state) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onDialogClosed(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(getDialogTitle())
                .setView(onCreateDialogView())
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    public void onDialogClosed(boolean positiveResult) {
    }

    public void dismissDialogOnDetach() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
