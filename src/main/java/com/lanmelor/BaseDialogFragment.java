package com.lanmelor;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {
    public static Dialog getDialog(BaseDialogFragment fragment) {
        return fragment.getDialog();
    }
}
