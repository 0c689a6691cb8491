/*
 * Builds a BoxAlertDialog that, once a dismiss listener has been set, gets a small close icon
 * pinned to the top-right corner of its root layout. The icon's click handler receives this
 * builder. showDialog creates the dialog, adds the icon, and then shows it. The static accessors
 * let code outside the class read the built dialog and the stored listener.
 */
package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ClickDismissListener;
import com.lanmelor.DimenResolver;

public class BoxAlertDialogEx$BuilderEx extends BoxAlertDialog.Builder {
    public Context context;
    public DialogInterface.OnDismissListener dismissListener;

    public BoxAlertDialogEx$BuilderEx(Context context) {
        super(context);
        this.context = context;
    }

    public static BoxAlertDialog getDialog(BoxAlertDialogEx$BuilderEx builder) {
        return builder.dialog;
    }

    public static DialogInterface.OnDismissListener getDismissListener(BoxAlertDialogEx$BuilderEx builder) {
        return builder.dismissListener;
    }

    /**
     * Only stores the listener in this builder; nothing here passes it to the parent builder.
     * Setting a non-null listener is what makes showDialog add the close icon.
     */
    public BoxAlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    @Override
    public BoxAlertDialog showDialog(boolean isDay) {
        BoxAlertDialog filterAlertDialog = create();
        // Runs after create, so the icon goes into the root layout of the dialog just built.
        if (dismissListener != null) {
            addCloseButton(isDay);
        }
        try {
            filterAlertDialog.show();
        } catch (WindowManager.BadTokenException windowManagerBadTokenException) {
            if (AppEnvironment.isDebug)
                windowManagerBadTokenException.printStackTrace();
        }
        return filterAlertDialog;
    }

    public final void addCloseButton(boolean isDay) {
        try {
            // The icon is a 15dp square, set 18dp below the top and 15dp in from the right edge of
            // the root RelativeLayout.
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                    DimenResolver.dpToPx(15f),
                    DimenResolver.dpToPx(15f));
            closeParams.setMargins(0, DimenResolver.dpToPx(18f), DimenResolver.dpToPx(15f), 0);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            ImageView closeButton = new ImageView(context);
            int resId = isDay ? R.drawable.novel_shelf_ad_close_day : R.drawable.novel_shelf_ad_close_night;
            closeButton.setImageResource(resId);

            // views.dialogRoot comes from the parent builder and is filled by create(). Any
            // failure here is caught and printed, so the dialog is shown without the icon.
            views.dialogRoot.addView(closeButton, closeParams);
            closeButton.setOnClickListener(new ClickDismissListener(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
