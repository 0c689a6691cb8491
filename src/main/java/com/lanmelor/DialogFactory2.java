/*
 * Implements DialogFactory with MaterialDialog builders, mapping platform
 * DialogInterface.OnClickListener callbacks onto the library's list and button callbacks. Each
 * method builds, shows and returns the dialog in one chain, so callers get a dialog already on
 * screen. List callbacks forward the chosen position, and button callbacks forward the
 * DialogAction ordinal as which. Every dialog with onPositive or onNegative callbacks turns off
 * cancelling and auto-dismiss, so its buttons close it only through the null-listener dismiss
 * fallback or a listener that dismisses it.
 */
package com.lanmelor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.hz.lib.xui.widget.dialog.materialdialog.DialogAction;
import com.hz.lib.xui.widget.dialog.materialdialog.MaterialDialog;

public class DialogFactory2 implements DialogFactory {

    /**
     * A tap passes its list position as which; with a null listener a tap runs no caller code, and
     * cancel and dismiss behaviour stay at the builder's defaults.
     */
    @Override
    public Dialog createListDialog(Context context, String title, String[] items,
            DialogInterface.OnClickListener onClick) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView,
                            int position, CharSequence text) {
                        if (onClick != null) {
                            onClick.onClick(dialog, position);
                        }
                    }
                }).show();
    }

    /**
     * Message-only dialog: the positive button has no callback, and neither cancelling nor
     * auto-dismiss is changed from the builder's defaults.
     */
    @Override
    public Dialog createMessageDialog(Context context, String title, String message,
            String positiveText) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .show();
    }

    /**
     * Same as createSingleChoiceDialog, but the items are given as an int instead of a String
     * array.
     */
    @Override
    public Dialog createItemDialog(Context context, String title, int items, int selectedIndex,
            DialogInterface.OnClickListener onClick, String positiveText, String negavieText) {
        // selectedIndex marks the preselected row, and cancelable(false) stops back presses and
        // outside touches from closing the dialog.
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView,
                            int which, CharSequence text) {
                        if (onClick != null) {
                            onClick.onClick(dialog, which);
                        }
                        // Returning true tells the library to accept the selection after the
                        // caller's listener has seen its index.
                        return true;
                    }
                })
                .positiveText(positiveText)
                .negativeText(negavieText)
                .cancelable(false)
                .show();
    }

    /**
     * Same tap handling as createListDialog, with items taken through the builder's int overload
     * instead of a String array.
     */
    @Override
    public Dialog createSimpleIconDialog(Context context, String title, int items,
            DialogInterface.OnClickListener onClick) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView,
                            int position, CharSequence text) {
                        if (onClick != null) {
                            onClick.onClick(dialog, position);
                        }
                    }
                }).show();
    }

    @Override
    public Dialog createSingleChoiceDialog(Context context, String title, String[] items,
            int selectedIndex, DialogInterface.OnClickListener onClick, String positiveText,
            String negavieText) {
        // selectedIndex is the preselected row; the chosen index reaches onClick as which, and the
        // buttons carry only text, with no callbacks of their own.
        return new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView,
                            int which, CharSequence text) {
                        if (onClick != null) {
                            onClick.onClick(dialog, which);
                        }
                        // Returning true accepts the new selection.
                        return true;
                    }
                })
                .positiveText(positiveText)
                .negativeText(negavieText)
                .cancelable(false)
                .show();
    }

    @Override
    public Dialog createConfirmDialog(Context context, String message, String positiveText,
            DialogInterface.OnClickListener onPositiveClick, String negativeText,
            DialogInterface.OnClickListener onNegativeClick) {
        // Untitled confirm dialog: each button calls its own listener, or dismisses when that
        // listener is null; because autoDismiss is off, a listener that does not dismiss leaves
        // the dialog open.
        return new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        if (onPositiveClick != null) {
                            // which receives the DialogAction ordinal, which is never negative, so
                            // it differs from the platform's negative BUTTON_POSITIVE and
                            // BUTTON_NEGATIVE constants.
                            onPositiveClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).negativeText(negativeText)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        if (onNegativeClick != null) {
                            onNegativeClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).cancelable(false)
                .autoDismiss(false)
                .show();
    }

    @Override
    public Dialog createCustomDialog(Context context, int titleResId, String title, String message,
            @NonNull DialogContent content, DialogCancelListener2 input, String positiveText,
            DialogInterface.OnClickListener onPositiveClick,
            String negativeText, DialogInterface.OnClickListener onNegativeClick) {
        // content must be non-null because its hint, prefill, max length and min length getters
        // run while the dialog is built; the entered text goes to input.onCancel with the dialog.
        return new MaterialDialog.Builder(context)
                .iconRes(titleResId)
                .title(title)
                .content(message)
                .inputHint(content.getHint())
                .input(content.getPrefill(), content.getMaxLength(),
                        content.getMinLength(), new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog,
                                    CharSequence text) {
                                // With no listener, the entered text is dropped.
                                if (input != null) {
                                    input.onCancel(dialog, text);
                                }
                            }
                        })
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        // Button handling matches createConfirmDialog: the listener gets the
                        // ordinal, or the dialog dismisses when it is null.
                        if (onPositiveClick != null) {
                            onPositiveClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).negativeText(negativeText)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        if (onNegativeClick != null) {
                            onNegativeClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).cancelable(false)
                .autoDismiss(false)
                .show();
    }

    @Override
    public Dialog createSingleButtonDialog(Context context, String message, String positiveText,
            DialogInterface.OnClickListener onPositiveClick, String negativeText) {
        // Only the positive button can run caller code; the negative button's callback just
        // dismisses.
        return new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        if (onPositiveClick != null) {
                            onPositiveClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).negativeText(negativeText)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).cancelable(false)
                .autoDismiss(false)
                .show();
    }

    @Override
    public Dialog createDualButtonDialog(Context context, String title, String message,
            String positiveText, DialogInterface.OnClickListener onPositiveClick, String negativeText,
            DialogInterface.OnClickListener onNegativeClick) {
        // Same button handling as createConfirmDialog, with a title added above the message.
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        if (onPositiveClick != null) {
                            onPositiveClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).negativeText(negativeText)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        if (onNegativeClick != null) {
                            onNegativeClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).cancelable(false)
                .autoDismiss(false)
                .show();
    }

    @Override
    public Dialog createIconDialog(Context context, int titleResId, String title,
            String message, String positiveText, DialogInterface.OnClickListener onPositiveClick) {
        // Single positive button with an icon from titleResId; with autoDismiss and cancelling
        // off, a positive listener must dismiss the dialog itself to close it.
        return new MaterialDialog.Builder(context)
                .iconRes(titleResId)
                .title(title)
                .content(message)
                .positiveText(positiveText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog,
                            @NonNull DialogAction which) {
                        if (onPositiveClick != null) {
                            onPositiveClick.onClick(dialog, which.ordinal());
                        } else {
                            dialog.dismiss();
                        }
                    }
                }).cancelable(false)
                .autoDismiss(false)
                .show();
    }
}
