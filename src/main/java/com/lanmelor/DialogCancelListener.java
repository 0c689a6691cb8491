/*
 * Passes a dialog cancel event on to the owning fragment's onCancel, giving it the fragment's own
 * dialog rather than the interface that fired the event.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseDialogFragment dialogFragment;

    public DialogCancelListener(BaseDialogFragment baseDialog) {
        this.dialogFragment = baseDialog;
    }

    @Override
    @SuppressLint({"SyntheticAccessor"})
    public void onCancel(DialogInterface dialogInterface) {
        // Nothing is forwarded when the fragment reports no dialog.
        if (BaseDialogFragment.getDialog(this.dialogFragment) != null) {
            this.dialogFragment.onCancel(BaseDialogFragment.getDialog(this.dialogFragment));
        }
    }
}
