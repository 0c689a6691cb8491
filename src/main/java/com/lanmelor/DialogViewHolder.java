/*
 * Holds the views of an alert dialog layout, each looked up once by id under the given root. It
 * also carries the dialog's listeners and display settings, which other code fills in before the
 * dialog is shown. The constructor only assigns views; the listener, cancelable, gravity,
 * animation style, text colour and host fields start at their defaults.
 */
package com.lanmelor;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxScrollView;
import com.example.novelaarmerge.R;

/**
 * View holder of Dialog
 */
public class DialogViewHolder {

    public LinearLayout titlePanel;

    public TextView titleView;

    public AlignTextView messageView;

    public LinearLayout messageContent;

    public RelativeLayout dialogRoot;

    public LinearLayout buttonPanel;

    public TextView positiveButton;

    public TextView negativeButton;

    public TextView neutralButton;

    public View divider2View;

    public View divider3View;

    public View divider4View;

    public FrameLayout customContent;

    public DialogInterface.OnShowListener onShowListener;

    /**
     * This is a Boolean object defaulting to true, so unlike a primitive it can also hold null.
     */
    public Boolean cancelable = true;

    public DialogInterface.OnKeyListener onKeyListener;

    public DialogInterface.OnCancelListener onCancelListener;

    public DialogInterface.OnDismissListener onDismissListener;

    /**
     * -1 marks gravity and animationStyle as not set.
     */
    public int gravity = -1;

    public int animationStyle = -1;

    public DialogHandle dialogHost;

    /** Custom text colours of the positive and negative buttons; -1 when none was set. */
    public int positiveTextColor = -1;

    public int negativeTextColor = -1;

    /**
     * A lookup returns null when the layout lacks that id, leaving the field null, and a view of
     * another type makes its cast throw ClassCastException.
     */
    public DialogViewHolder(ViewGroup viewGroup) {
        titlePanel = (LinearLayout) viewGroup.findViewById(R.id.title_panel);
        titleView = (TextView) viewGroup
                .findViewById(R.id.dialog_title);
        messageView = (AlignTextView) viewGroup
                .findViewById(R.id.dialog_message);
        messageContent = (LinearLayout) viewGroup
                .findViewById(R.id.dialog_message_content);
        positiveButton = (TextView) viewGroup
                .findViewById(R.id.positive_button);
        negativeButton = (TextView) viewGroup
                .findViewById(R.id.negative_button);
        neutralButton = (TextView) viewGroup
                .findViewById(R.id.neutral_button);
        divider3View = viewGroup.findViewById(R.id.divider3);
        divider4View = viewGroup.findViewById(R.id.divider4);
        viewGroup.findViewById(R.id.dialog_customPanel);
        customContent = (FrameLayout) viewGroup
                .findViewById(R.id.dialog_custom_content);
        ImageView mIconView = (ImageView) viewGroup
                .findViewById(R.id.dialog_icon);
        // This can be viewGroup itself, since findViewById also matches the view it is called on.
        dialogRoot = (RelativeLayout) viewGroup
                .findViewById(R.id.searchbox_alert_dialog);
        divider2View = viewGroup.findViewById(R.id.divider2);
        BoxScrollView scrollView = (BoxScrollView) viewGroup
                .findViewById(R.id.message_scrollview);
        buttonPanel = (LinearLayout) viewGroup
                .findViewById(R.id.btn_panel);
        viewGroup.findViewById(R.id.dialog_customPanel);
    }
}
