package com.baidu.android.ext.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** Stand-in for the Baidu ext-widget dialog: a plain android.app.Dialog. */
public class BdDialog extends Dialog {
    public BdDialog(Context context) {
        super(context);
    }

    /** Told which view of the dialog was clicked. */
    public interface ViewClickListener {
        void onDialogClick(View view);
    }

    /** A bottom button of the dialog: its text, its text colour resource and its click. */
    public static class ButtonItem {
        public final CharSequence text;
        public final int textColorRes;
        public final ViewClickListener listener;

        public ButtonItem(CharSequence text, int textColorRes, ViewClickListener listener) {
            this.text = text;
            this.textColorRes = textColorRes;
            this.listener = listener;
        }
    }

    /**
     * Builds the dialog: a title, a content view and buttons in a row under it. show() opens it on
     * the activity the content view belongs to, else on the activity on top; without one nothing is
     * shown.
     */
    public static class Builder {
        public CharSequence title;
        public View contentView;
        public final java.util.List<ButtonItem> buttons = new java.util.ArrayList<>();

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder addButton(ButtonItem item) {
            buttons.add(item);
            return this;
        }

        public BdDialog show() {
            Context context = contentView != null ? contentView.getContext() : null;
            while (context instanceof android.content.ContextWrapper && !(context instanceof android.app.Activity)) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof android.app.Activity)) {
                // A content view made with the application context opens on the activity on top.
                context = com.lanmelor.NovelShelfUtils.getCurrentActivity();
            }
            if (context == null) {
                return null;
            }
            final BdDialog dialog = new BdDialog(context);
            dialog.setTitle(title);
            android.widget.LinearLayout root = new android.widget.LinearLayout(context);
            root.setOrientation(android.widget.LinearLayout.VERTICAL);
            if (contentView != null) {
                if (contentView.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) contentView.getParent()).removeView(contentView);
                }
                root.addView(contentView);
            }
            android.widget.LinearLayout row = new android.widget.LinearLayout(context);
            for (final ButtonItem item : buttons) {
                android.widget.Button button = new android.widget.Button(context);
                button.setText(item.text);
                if (item.textColorRes != 0) {
                    button.setTextColor(context.getResources().getColor(item.textColorRes));
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (item.listener != null) {
                            item.listener.onDialogClick(v);
                        }
                    }
                });
                row.addView(button, new android.widget.LinearLayout.LayoutParams(0,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(row);
            dialog.setContentView(root);
            dialog.show();
            return dialog;
        }
    }
}
