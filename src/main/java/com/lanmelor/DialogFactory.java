package com.lanmelor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds and shows the app's standard dialogs; DialogManager hands every request to the factory
 * set on it (AlertDialogHelper with framework AlertDialogs, DialogFactory2 with material ones).
 */
public interface DialogFactory {

    /** A list of items read from an array resource. */
    Dialog createSimpleIconDialog(Context ctx, String title, int resID, DialogInterface.OnClickListener listener);

    Dialog createDualButtonDialog(Context ctx, String title, String message,
                                  String ok, DialogInterface.OnClickListener okListener,
                                  String cancel, DialogInterface.OnClickListener cancelListener);

    Dialog createConfirmDialog(Context ctx, String title, String message,
                               DialogInterface.OnClickListener okListener,
                               String cancel, DialogInterface.OnClickListener cancelListener);

    /** A single choice among the items of an array resource. */
    Dialog createItemDialog(Context ctx, String title, int itemsID, int checkedItem,
                            DialogInterface.OnClickListener itemsOnClickListener,
                            String okBtnText, String cancelBtnText);

    Dialog createIconDialog(Context ctx, int iconRes, String title, String message, String ok,
                            DialogInterface.OnClickListener listener);

    Dialog createSingleButtonDialog(Context ctx, String title, String message,
                                    DialogInterface.OnClickListener okListener, String ok);

    Dialog createMessageDialog(Context ctx, String title, String message, String buttonName);

    Dialog createSingleChoiceDialog(Context ctx, String title, String[] items, int checkedItem,
                                    DialogInterface.OnClickListener listener, String okStr, String cancelStr);

    Dialog createListDialog(Context ctx, String title, String[] items, DialogInterface.OnClickListener listener);

    /** A dialog with a text field; the typed text goes to cancelListener. */
    Dialog createCustomDialog(Context ctx, int iconResID, String title, String content,
                              DialogContent customDialog, DialogCancelListener2 cancelListener,
                              String positiveText, DialogInterface.OnClickListener positiveOnClickListener,
                              String native_Text, DialogInterface.OnClickListener negativeOnClickListener);
}
