/*
 * A dialog that fills its window with one fixed layout and is configured through the nested
 * Builder. The Builder's constructor creates the dialog, links the dialog back to itself, and
 * wraps the window's decor view in a view holder. Setters then change those views directly or
 * store pending settings on the holder. create() copies the stored settings onto the dialog,
 * applies colors and button backgrounds, and passes the dialog to an optional host. Because button
 * backgrounds are chosen inside create(), they match whichever buttons are visible at that moment.
 * A button click calls onAction, dismisses the dialog, and then calls the caller's listener.
 */
package com.baidu.searchbox.novel.common.ui.bdview.customs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.DialogViewHolder;
import com.lanmelor.NovelUtils4;

public class BoxAlertDialog extends BaseDialog {
    /**
     * Set by the Builder constructor and set again in create(), so a dialog built by a Builder
     * always points back to it.
     */
    public Builder builder;

    public BoxAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The content view has to exist before the constructor returns, because the Builder wraps
        // the decor view right after construction.
        setupLayout();
    }

    public void setupLayout() {
        setContentView(R.layout.novel_customs_custom_dialog_layout);

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Empty hook that the button click handlers call with BUTTON_POSITIVE or BUTTON_NEGATIVE
     * before the dialog is dismissed.
     */
    public void onAction(int whichButton) {
    }


    public static class Builder {

        public Context context;
        /**
         * Read only in createAndShow; when true, the window type is set to TYPE_SYSTEM_ALERT
         * before show().
         */
        public boolean systemWindow = false;
        public final BoxAlertDialog dialog;
        /**
         * Holds the dialog's views and also the pending settings (cancelable flag, listeners,
         * button text colors) that create() applies.
         */
        public final DialogViewHolder views;

        /**
         * Pixel height given to the button panel each time its layout params are replaced.
         */
        public int buttonHeight;

        public Builder(Context context) {
            // createDialog runs before the context and buttonHeight fields are assigned, so an
            // override must not rely on them.
            this.dialog = createDialog(context);
            this.dialog.builder = this;
            this.views = new DialogViewHolder((ViewGroup) dialog.getWindow().getDecorView());
            this.context = context;
            buttonHeight = context.getResources().getDimensionPixelSize(R.dimen.dialog_btns_height);
        }

        public BoxAlertDialog createDialog(Context context) {
            return new BoxAlertDialog(context, R.style.NoTitleDialog);
        }

        public Builder setCustomView(View view) {
            // Replaces any earlier custom view; calling this again keeps only the last view.
            views.customContent.removeAllViews();
            views.customContent.addView(view);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
            // The button panel is anchored below the custom panel. A later setTitle call replaces
            // these params through layoutButtonPanel, so whichever of the two runs last decides
            // the anchor.
            lp.addRule(RelativeLayout.BELOW, R.id.dialog_customPanel);

            views.buttonPanel.setLayoutParams(lp);
            return this;
        }

        public Builder setTitleHidden(boolean hidden) {
            // This toggles the message content container, not the title panel.
            views.messageContent.setVisibility(hidden ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setTitleText(String title) {
            // The title panel is made visible even when title is null; a null title keeps the old
            // text and layout.
            if (views.titlePanel.getVisibility() != View.VISIBLE) {
                views.titlePanel.setVisibility(View.VISIBLE);
            }
            if (title != null) {
                views.titleView.setText(title);
                layoutButtonPanel();
            }

            return this;
        }

        public Builder setTitle(CharSequence title) {
            return setTitleText(title != null ? title.toString() : null);
        }

        public Builder setTitle(int resId) {
            if (views.titlePanel.getVisibility() != View.VISIBLE) {
                views.titlePanel.setVisibility(View.VISIBLE);
            }
            views.titleView.setText(context.getText(resId));
            layoutButtonPanel();
            return this;
        }

        // Places the button panel below the message content.
        public final void layoutButtonPanel() {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, buttonHeight);
            lp.addRule(RelativeLayout.BELOW, R.id.dialog_message_content);

            views.buttonPanel.setLayoutParams(lp);
        }

        public Builder setMessage(CharSequence message) {
            // A null or empty message hides the message content and keeps any earlier text.
            if (!TextUtils.isEmpty(message)) {
                views.messageView.setText(message);
            } else {
                setTitleHidden(true);
            }

            return this;
        }

        public Builder setMessage(int message) {
            // Unlike the CharSequence overload, this never hides or unhides the message content.
            views.messageView.setText(context.getText(message));
            return this;
        }

        public Builder setPositiveButtonTextColor(int color) {
            // The color is stored so that applyTheme, run by create(), keeps it instead of the
            // default.
            views.positiveTextColor = color;
            views.positiveButton.setTextColor(color);
            return this;
        }


        public Builder setPositiveButtonTextColorResource(int colorResId) {
            int color = NovelUtils4.getColorById(colorResId);
            setPositiveButtonTextColor(color);
            return this;
        }

        public boolean isPositiveButtonVisible() {
            return views.positiveButton != null && views.positiveButton.getVisibility() == View.VISIBLE;
        }

        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // divider3View is visible only when both buttons are. It checks the other button's
            // current state, so the result is correct in either call order: with the negative
            // button visible, an empty positive text hides the divider, and a non-empty one shows
            // it.
            if (TextUtils.isEmpty(text)) {
                views.positiveButton.setVisibility(View.GONE);
                if (views.negativeButton.getVisibility() == View.VISIBLE) {
                    views.divider3View.setVisibility(View.GONE);  // hide 1st divider
                }
            } else {
                views.positiveButton.setVisibility(View.VISIBLE);
                if (views.negativeButton.getVisibility() == View.VISIBLE) {
                    views.divider3View.setVisibility(View.VISIBLE);  // show 1st divider
                }

                views.positiveButton.setText(text);
                // Each call replaces the previous click listener. On click the order is onAction,
                // then dismiss, then the caller's listener, so the listener receives a dialog that
                // is already dismissed.
                views.positiveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.onAction(DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();

                        if (listener != null) {
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                });
            }

            return this;
        }

        /**
         * Changes only the text; visibility, divider and click handler stay as they were.
         */
        public void setPositiveButtonText(String text) {
            views.positiveButton.setText(text);
        }

        public Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            // Mirrors setPositiveButton, with the same divider rule seen from the other button.
            if (TextUtils.isEmpty(text)) {
                views.negativeButton.setVisibility(View.GONE);
                if (views.positiveButton.getVisibility() == View.VISIBLE) {
                    views.divider3View.setVisibility(View.GONE);  // hide 1st divider
                }
            } else {
                views.negativeButton.setVisibility(View.VISIBLE);
                if (views.positiveButton.getVisibility() == View.VISIBLE) {
                    views.divider3View.setVisibility(View.VISIBLE);  // show 1st divider
                }

                views.negativeButton.setText(text);
                views.negativeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.onAction(DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }
                });
            }

            return this;
        }

        public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setCancelable(boolean cancelable) {
            // Only stored here; it takes effect when create() runs.
            views.cancelable = cancelable;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            views.onDismissListener = onDismissListener;
            return this;
        }

        public void setPositiveButtonEnabled(boolean enable) {
            // Not stored on the holder, so it applies right away and is not changed by create().
            views.positiveButton.setEnabled(enable);
        }

        private void setupButtons() {
            // Each button first gets its default background: right-corner for positive,
            // left-corner for negative. If exactly one button is visible, it is then given the
            // background rounded on both corners.
            views.positiveButton.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_styles_custom_dialog_btn_right_corner_bg_selector));
            views.negativeButton.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_styles_custom_dialog_btn_left_corner_bg_selector));
            views.neutralButton.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_styles_custom_dialog_btn_bg_selector));
            TextView buttonOnlyOne = getOnlyVisibleButton();
            if (buttonOnlyOne != null) {
                buttonOnlyOne.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_styles_custom_dialog_btn_corner_bg_selector));
            }
        }

        public TextView getOnlyVisibleButton() {
            TextView textOnlyOne = null;
            // Null buttons are skipped. For example, positive and neutral both visible gives a
            // count of 2, so the method returns null; no visible button also returns null.
            int count = 0;

            if (views.positiveButton != null && views.positiveButton.getVisibility() == View.VISIBLE) {
                textOnlyOne = views.positiveButton;
                count++;
            }
            if (views.negativeButton != null && views.negativeButton.getVisibility() == View.VISIBLE) {
                textOnlyOne = views.negativeButton;
                count++;
            }
            if (views.neutralButton != null && views.neutralButton.getVisibility() == View.VISIBLE) {
                textOnlyOne = views.neutralButton;
                count++;
            }

            if (count == 1) {
                return textOnlyOne;
            }
            return null;
        }

        public BoxAlertDialog create() {
            dialog.setCancelable(views.cancelable);
            if (views.cancelable) {
                // A cancelable dialog can still be cancelled with the back key but not by touching
                // outside it.
                dialog.setCanceledOnTouchOutside(false);
            }
            dialog.setOnCancelListener(views.onCancelListener);
            dialog.setOnDismissListener(views.onDismissListener);
            dialog.setOnShowListener(views.onShowListener);
            // The cancel, dismiss and show listeners are set even when null, but the key listener
            // is set only when one was given.
            if (views.onKeyListener != null) {
                dialog.setOnKeyListener(views.onKeyListener);
            }

            // Themes and button backgrounds are applied once per create(). Showing or hiding
            // buttons afterwards does not update the backgrounds until create() runs again.
            applyTheme();
            if (views.dialogHost != null) {
                // The host gets the dialog and holder last, after every builder setting has been
                // applied.
                views.dialogHost.setupDialog(dialog, views);
            }
            dialog.builder = this;
            return dialog;
        }

        public final void applyTheme() {
            // Button text colors of -1 mean "unset". For example, a positive color of -1 becomes
            // buttonColor, while a stored color is kept.
            int messageColor = NovelUtils4.getColorById(R.color.GC1);
            int warnTextColor = NovelUtils4.getColorById(R.color.GC1);
            int buttonColor = NovelUtils4.getColorById(R.color.GC1);
            int titleColor = NovelUtils4.getColorById(R.color.GC3);
            int dividerColor = NovelUtils4.getColorById(R.color.novel_color_e6e6e6);

            views.dialogRoot.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_styles_custom_dialog_corner_bg));

            views.messageView.setTextColor(messageColor);
            views.titleView.setTextColor(titleColor);

            views.positiveButton.setTextColor(views.positiveTextColor != -1 ? views.positiveTextColor : buttonColor);
            views.negativeButton.setTextColor(views.negativeTextColor != -1 ? views.negativeTextColor : warnTextColor);
            views.neutralButton.setTextColor(buttonColor);

            views.divider2View.setBackgroundColor(dividerColor);
            views.divider3View.setBackgroundColor(dividerColor);
            views.divider4View.setBackgroundColor(dividerColor);

            setupButtons();
        }

        /**
         * Creates the dialog from this builder and shows it; the argument is ignored.
         */
        @Deprecated
        public BoxAlertDialog showDialog(boolean useFixedSize) {
            return createAndShow();
        }

        public BoxAlertDialog createAndShow() {
            // Runs create() again each time it is called, so a builder reused after show
            // re-applies its settings to the same dialog instance.
            BoxAlertDialog myDialog = create();

            if (systemWindow) {
                myDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            try {
                myDialog.show();
            } catch (WindowManager.BadTokenException e) {
                // The window token is no longer valid; the dialog is not shown.
            }

            return myDialog;
        }
    }
}
