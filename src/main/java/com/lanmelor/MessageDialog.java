package com.lanmelor;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt with a title, a message and two buttons; the listener hears which button was
 * pressed and decides whether to dismiss.
 */
public class MessageDialog extends Dialog {
    public final String title;
    public final String message;
    public final String leftText;
    public final String rightText;
    public MessageDialogListener listener;

    public MessageDialog(Activity activity, String title, String message, String leftText, String rightText) {
        super(activity);
        this.title = title;
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public void setClickListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView messageView = new TextView(getContext());
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button left = new Button(getContext());
        left.setText(leftText);
        left.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        Button right = new Button(getContext());
        right.setText(rightText);
        right.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(left, half);
        buttons.addView(right, new LinearLayout.LayoutParams(half));
        root.addView(buttons);
        setContentView(root);
    }

    public interface MessageDialogListener {
        void onLeftClick();

        void onRightClick();
    }
}
