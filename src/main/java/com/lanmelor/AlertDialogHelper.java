/*
 * Builds platform AlertDialogs for the DialogFactory interface. Each one is styled with the theme
 * in themeResId and shown before it is returned, so callers get a visible Dialog they can dismiss.
 * Most methods chain a single AlertDialog.Builder, while createIconDialog and createCustomDialog
 * go through createBuilder so an optional icon can be added. Choice and button dialogs mostly turn
 * cancelling off, leaving a list pick or a button as the way out. createCustomDialog adds an
 * EditText whose text is handed to a second listener when the positive button is pressed.
 */
package com.lanmelor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.hz.lib.xutil.display.DensityUtils;

public class AlertDialogHelper implements DialogFactory {
    /**
     * Read each time a builder is made, so changing it after construction affects only dialogs
     * created afterwards.
     */
    public int themeResId;

    public AlertDialogHelper() {
        // The default constructor falls back to the XUI library's alert dialog style.
        this.themeResId = com.hz.lib.xui.R.style.XUITheme_AlertDialog;
    }

    public AlertDialogHelper(int themeResId) {
        this.themeResId = themeResId;
    }

    @Override
    public Dialog createListDialog(Context context, String title, String[] items, DialogInterface.OnClickListener listener) {
        // Tapping an item runs listener and the platform then closes the dialog; no buttons are
        // added.
        return new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setItems(items, listener).show();
    }

    @Override
    public Dialog createMessageDialog(Context context, String title, String content, String btnName) {
        // A null button listener still lets the button close the dialog, so btnName alone gives a
        // plain acknowledge button.
        return new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(btnName, null)
                .show();
    }

    @Override
    public Dialog createItemDialog(Context context, String title, int items, int defaultCheckedItem, DialogInterface.OnClickListener itemClickListener, String positiveButtonName, String negativeButtonName) {
        return new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setSingleChoiceItems(items, defaultCheckedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(dialog, which);
                        }
                        //点击后就dismiss
                        dialog.dismiss();
                    }
                }).setCancelable(false)
                .show();
    }

    @Override
    public Dialog createSimpleIconDialog(Context context, String title, @ArrayRes int items, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setItems(items, listener).show();
    }

    @Override
    public Dialog createSingleChoiceDialog(Context context, String title, String[] items, int defaultCheckedItem, DialogInterface.OnClickListener itemClickListener, String positiveButtonName, String negativeButtonName) {
        // Same flow as createItemDialog but with a String array; defaultCheckedItem marks the row
        // that is preselected when the dialog shows.
        return new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setSingleChoiceItems(items, defaultCheckedItem, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(dialog, which);
                        }
                        //点击后就dismiss
                        dialog.dismiss();
                    }
                }).setCancelable(false)
                .show();
    }

    public AlertDialog.Builder createBuilder(Context context, @DrawableRes int resId) {
        // -1 means no icon and any other value is passed to setIcon, so createIconDialog(context,
        // -1, ...) shows a dialog without an icon.
        if (resId == -1) {
            return new AlertDialog.Builder(context, themeResId);
        } else {
            return new AlertDialog.Builder(context, themeResId).setIcon(resId);
        }
    }

    @Override
    public Dialog createConfirmDialog(Context context, String message, String positiveName, DialogInterface.OnClickListener positiveListener, String negativeName, DialogInterface.OnClickListener negativeListener) {
        // Not cancelable, so the user must press a button; the platform closes the dialog after
        // running that button's listener, even a null one.
        return new AlertDialog.Builder(context, themeResId)
                .setMessage(message)
                .setPositiveButton(positiveName, positiveListener)
                .setNegativeButton(negativeName, negativeListener)
                .setCancelable(false)
                .show();
    }

    @Override
    public Dialog createCustomDialog(Context context, int resId, String title, String message, @NonNull final DialogContent editTextContent, final DialogCancelListener2 inputListener, String positiveName, final DialogInterface.OnClickListener positiveListener, String negativeName, DialogInterface.OnClickListener negativeListener) {
        // Wrapping the EditText in a FrameLayout gives it FrameLayout.LayoutParams on which side
        // margins can be set.
        FrameLayout frameLayout = new FrameLayout(context);
        final EditText editText = new EditText(context);
        editText.setInputType(editTextContent.getInputType());
        editText.setHint(editTextContent.getHint());
        editText.setText(editTextContent.getDefaultText());
        frameLayout.addView(editText);
        // addView must come first: it gives the EditText default FrameLayout.LayoutParams, which
        // this cast and setMargins rely on.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) editText.getLayoutParams();
        // 15 dp on the left and right, converted to pixels by DensityUtils.
        params.setMargins(DensityUtils.dip2px(context, 15), 0, DensityUtils.dip2px(context, 15), 0);
        editText.setLayoutParams(params);

        return createBuilder(context, resId).setTitle(title).setMessage(message).setView(frameLayout)
                .setPositiveButton(positiveName, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // positiveListener runs before inputListener, and the text is read at
                        // click time, so inputListener receives whatever the user typed.
                        if (null != positiveListener) {
                            positiveListener.onClick(dialogInterface, i);
                        }
                        if (null != inputListener) {
                            inputListener.onCancel(dialogInterface, editText.getText().toString());
                        }
                    }
                }).setNegativeButton(negativeName, negativeListener)
                .show();
    }

    @Override
    public Dialog createSingleButtonDialog(Context context, String message, String positiveName, DialogInterface.OnClickListener positiveListener, String negativeName) {
        // The negative button has no listener and only closes the dialog; with cancelling off, one
        // of the two buttons must be pressed.
        return new AlertDialog.Builder(context, themeResId)
                .setMessage(message)
                .setPositiveButton(positiveName, positiveListener)
                .setNegativeButton(negativeName, null)
                .setCancelable(false)
                .show();
    }

    @Override
    public Dialog createDualButtonDialog(Context context, String title, String message, String positiveName, DialogInterface.OnClickListener positiveListener, String negativeName, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context, themeResId)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveName, positiveListener)
                .setNegativeButton(negativeName, negativeListener)
                .setCancelable(false)
                .show();
    }

    @Override
    public Dialog createIconDialog(Context context, int iconRes, String title, String message, String okButtonName, DialogInterface.OnClickListener okListener) {
        // The OK button is the only way to close this dialog, since cancelling is off.
        return createBuilder(context, iconRes).setTitle(title).setMessage(message).setPositiveButton(okButtonName, okListener)
                .setCancelable(false)
                .show();
    }
}
