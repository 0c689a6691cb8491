/*
 * Changes the link text color of a dialog's link view while the text is pressed. A down action
 * applies one fixed color, and any other action passed to onTextTouchDown restores the color state
 * list selector. Touch-up callbacks do nothing.
 */
package com.lanmelor;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.widget.TextView;

import com.baidu.android.ext.widget.dialog.BdAlertDialog;

public class LinkColorTouchListener implements TouchListener2 {
    public final BdAlertDialog dialog;

    public final Resources resources;

    public LinkColorTouchListener(BdAlertDialog dialog, Resources resources) {
        this.dialog = dialog;
        this.resources = resources;
    }

    // com.lanmelor.TouchListener2
    @Override
    public void onTextTouchUp(TextView view, MotionEvent event) {
    }

    // com.lanmelor.TouchListener2
    @Override
    public void onTextTouchDown(TextView view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The link view may be absent, so each branch checks it for null before changing its
            // color.
            if (BdAlertDialog.getLinkTextView(dialog) != null) {
                BdAlertDialog.getLinkTextView(dialog).setLinkTextColor(resources.getColor(com.example.novelaarmerge.R.color.BC59));
                return;
            }
            return;
        }
        if (BdAlertDialog.getLinkTextView(dialog) != null) {
            BdAlertDialog.getLinkTextView(dialog).setLinkTextColor(resources.getColorStateList(com.example.novelaarmerge.R.color.link_text_bg_selector));
        }
    }
}
