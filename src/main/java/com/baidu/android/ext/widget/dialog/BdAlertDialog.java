package com.baidu.android.ext.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.lanmelor.LinkColorTouchListener;

/**
 * The reader's alert dialog (written from its callers and its piece LinkColorTouchListener): a
 * platform AlertDialog whose message line is its link text view: its links take taps, and they
 * show the pressed colour while held.
 */
public class BdAlertDialog extends AlertDialog {
    public TextView linkTextView;

    public BdAlertDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        super.show();
        linkTextView = (TextView) findViewById(android.R.id.message);
        if (linkTextView != null) {
            linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
            LinkColorTouchListener linkColor = new LinkColorTouchListener(this, getContext().getResources());
            linkTextView.setOnTouchListener((v, event) -> {
                linkColor.onTextTouchDown(linkTextView, event);
                return false;
            });
        }
    }

    public static TextView getLinkTextView(BdAlertDialog dialog) {
        return dialog.linkTextView;
    }
}
