package com.baidu.android.ext.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The reader's dialog (written from its callers and its piece DialogDimmer): a title, a content
 * view and a row of buttons, dimmed and coloured for the day or night theme, and again whenever the
 * reader's night mode switches while it shows.
 */
public class BdDialog extends Dialog {
    /** The panel that holds the content and the button row; its buttons with their items. */
    public View panel;
    public final java.util.Map<android.widget.Button, ButtonItem> buttonItems = new java.util.LinkedHashMap<>();

    public BdDialog(Context context) {
        super(context);
    }

    /** Colours the panel for the theme: dark at night, white by day. */
    public void updatePanelColor() {
        if (panel != null) {
            panel.setBackgroundColor(com.lanmelor.ThemeUtils2.isNightMode() ? 0xFF222222 : 0xFFFFFFFF);
        }
    }

    /** Colours the buttons' text: each its own colour when it has one, else readable on the panel. */
    public void updateButtonColors() {
        for (java.util.Map.Entry<android.widget.Button, ButtonItem> entry : buttonItems.entrySet()) {
            int res = entry.getValue().textColorRes;
            entry.getKey().setTextColor(res != 0 ? getContext().getResources().getColor(res)
                    : com.lanmelor.ThemeUtils2.isNightMode() ? 0xFF999999 : 0xFF333333);
        }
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
                dialog.buttonItems.put(button, item);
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
            dialog.panel = root;
            dialog.setContentView(root);
            // Dimmed and coloured for the theme now, and again at each night-mode switch while shown.
            com.lanmelor.DialogDimmer dimmer = new com.lanmelor.DialogDimmer(dialog);
            dimmer.onResult(com.lanmelor.ThemeUtils2.isNightMode());
            com.lanmelor.ThemeUtils2.register(dialog, dimmer);
            dialog.setOnDismissListener(d -> com.lanmelor.ThemeUtils2.unregister(dialog));
            dialog.show();
            return dialog;
        }
    }
}
