/*
 * Callback for a cancelled dialog, given the dialog and a character-sequence result.
 */
package com.lanmelor;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

public interface DialogCancelListener2 {
    void onCancel(@NonNull DialogInterface dialog, CharSequence ret);
}
