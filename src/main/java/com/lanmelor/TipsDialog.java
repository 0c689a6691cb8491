/*
 * Shows a modal tip dialog with a title, a message and up to two buttons, which the user can leave
 * only through those buttons. The constructor stores the texts, sets the layout and blocks
 * cancelling. onCreate then finds the views, fills them, hides any button whose text is null or
 * empty, and binds the clicks. Each click looks up the current DialogClickListener, so
 * setClickListener may be called before or after show, and a null listener makes clicks do
 * nothing.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class TipsDialog extends Dialog {
    public DialogClickListener clickListener;
    public TextView titleView;
    public TextView tipsView;
    public TextView leftButton;
    public TextView rightButton;

    public String titleText;
    public String tipsText;
    public String leftText;
    public String rightText;

    public TipsDialog(@NonNull Context context, String title, String tips, String leftStr, String rightStr) {
        super(context, com.hz.ad.sdk.R.style.dialog_style);
        this.titleText = title;
        this.tipsText = tips;
        this.leftText = leftStr;
        this.rightText = rightStr;
        // Dims whatever lies behind the dialog to 70 percent.
        getWindow().setDimAmount(0.7f);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Consuming the back key keeps the dialog open; all other keys fall through to
                // default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        // Only the layout is set here. The views are looked up in onCreate, so the view fields
        // stay null until the dialog is first created.
        setContentView(com.hz.ad.sdk.R.layout.dialog_tips);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener(TipsDialog.this) != null)
                    getClickListener(TipsDialog.this).onLeftClick();
            }
        });

        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getClickListener(TipsDialog.this) != null)
                    getClickListener(TipsDialog.this).onRightClick();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = findViewById(com.hz.ad.sdk.R.id.tv_title);
        tipsView = findViewById(com.hz.ad.sdk.R.id.tv_tips);
        leftButton = findViewById(com.hz.ad.sdk.R.id.btn_left);
        rightButton = findViewById(com.hz.ad.sdk.R.id.btn_right);
        titleView.setText(titleText);
        tipsView.setText(tipsText);
        // A null or empty text hides that button. For example, leftStr "" with rightStr "OK"
        // leaves only the right button visible.
        if (TextUtils.isEmpty(leftText)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(leftText);
        }
        if (TextUtils.isEmpty(rightText)) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(rightText);
        }
        bindClickListeners();
    }

    /**
     * The listener is read at click time rather than captured at bind time, so a later
     * setClickListener takes effect.
     */
    public static DialogClickListener getClickListener(TipsDialog dialog) {
        return dialog.clickListener;
    }

    public void setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface DialogClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
