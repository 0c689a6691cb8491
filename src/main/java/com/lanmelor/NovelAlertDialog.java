/*
 * Builds a three-button alert dialog from texts, colors and listeners given at construction. The
 * layout is set in the constructor, and show fills in the texts, hides buttons whose text is
 * empty, attaches click handlers, sets the window width and applies the theme colors before the
 * dialog appears. A button color of -1 selects the default theme color instead of a custom one.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.novelaarmerge.R;

/**
 * 小说统一弹窗
 */
public final class NovelAlertDialog extends com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BaseDialog {

    public String title;
    public String message;
    public String positiveText;
    /**
     * A color of -1 on any button means applyDialogTheme uses the theme default.
     */
    public int positiveColor;
    public String neutralText;
    public int neutralColor;
    public String negativeText;
    public int negativeColor;

    /**
     * Held for the click handlers that show creates; this class never calls them itself.
     */
    public DialogButtonListener positiveListener;
    public DialogButtonListener neutralListener;
    public DialogButtonListener negativeListener;

    public NovelAlertDialog(Context context, String title, String message,
                            String positiveText, int positiveColor, String neutralText, int neutralColor, String negativeText, int negativeColor,
                            DialogButtonListener positiveListener, DialogButtonListener neutralListener, DialogButtonListener negativeListener) {
        super(context, android.R.style.Theme_Material_Dialog_NoActionBar);
        this.title = title;
        this.message = message;

        this.positiveText = positiveText;
        this.positiveColor = positiveColor;

        this.neutralText = neutralText;
        this.neutralColor = neutralColor;

        this.negativeText = negativeText;
        this.negativeColor = negativeColor;

        this.positiveListener = positiveListener;
        this.neutralListener = neutralListener;
        this.negativeListener = negativeListener;

        // Setting the content view here lets the findViewById calls in show and applyDialogTheme
        // find the views.
        setContentView(R.layout.novel_alert_dialog);
        setCanceledOnTouchOutside(true);

    }

    /**
     * Resources come from the shared application context held by AppContextHolder2, not from the
     * dialog's own context.
     */
    @SuppressLint("PrivateResource")
    public final void applyDialogTheme() {
        Context context = AppContextHolder2.getInstance().context;
        Resources resources = context.getResources();
        //获取资源
        Drawable dialogBg = resources.getDrawable(R.drawable.novel_styles_dialog_bg_white);
        int titleColor = resources.getColor(R.color.dialog_title_text_color);
        int btnTextColor = resources.getColor(R.color.dialog_btn_text_color);
        int download = resources.getColor(R.color.novel_color_EE6420_download);
        int messageColor = resources.getColor(R.color.box_dialog_message_text_color);
        int cuttingLine = resources.getColor(R.color.novel_dialog_gray);
        Drawable btnDrawableRight = resources.getDrawable(R.drawable.novel_styles_alertdialog_button_day_bg_right_selector);
        Drawable btnDrawableLeft = resources.getDrawable(R.drawable.novel_styles_alertdialog_button_day_bg_left_selector);
        //控件获取
        View dialogRoot = findViewById(R.id.dialog_root);
        TextView dialogTitle = findViewById(R.id.dialog_title);
        TextView dialogMessage = findViewById(R.id.dialog_message);
        TextView positiveBtn = findViewById(R.id.positive_button);
        TextView neutralBtn = findViewById(R.id.neutral_button);
        TextView negativeBtn = findViewById(R.id.negative_button);
        //控件设置
        dialogRoot.setBackground(dialogBg);
        dialogTitle.setTextColor(titleColor);
        dialogMessage.setTextColor(messageColor);
        // Positive and neutral fall back to the download accent color, negative to the plain
        // button text color; for example, positiveColor -1 paints the positive button with the
        // download color.
        positiveBtn.setTextColor(positiveColor == -1 ? download : positiveColor);
        neutralBtn.setTextColor(neutralColor == -1 ? download : neutralColor);
        negativeBtn.setTextColor(negativeColor == -1 ? btnTextColor : negativeColor);
        // Only the positive and negative buttons get the right and left selector backgrounds; the
        // neutral button is left as the layout defines it.
        positiveBtn.setBackground(btnDrawableRight);
        negativeBtn.setBackground(btnDrawableLeft);
        //分割线颜色
        findViewById(R.id.divider2).setBackgroundColor(cuttingLine);
        findViewById(R.id.divider3).setBackgroundColor(cuttingLine);
        findViewById(R.id.divider4).setBackgroundColor(cuttingLine);
    }

    @Override
    public void dismiss() {
        // Any exception from the base dismiss is logged through Logger2 and not rethrown.
        try {
            super.dismiss();
        } catch (Exception ignored) {
            Logger2.logException(ignored);
        }
    }

    public final void setTextOrHide(TextView textView, String text) {
        // Null or empty text hides the view with GONE so it takes no space; otherwise the view is
        // made visible with the text.
        if (text == null || text.length() == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    @Override
    public void show() {

        TextView dialogTitle = findViewById(R.id.dialog_title);
        TextView dialogMessage = findViewById(R.id.dialog_message);
        TextView positiveBtn = findViewById(R.id.positive_button);
        TextView neutralBtn = findViewById(R.id.neutral_button);
        TextView negativeBtn = findViewById(R.id.negative_button);

        dialogTitle.setText(title);
        dialogMessage.setText(message);

        setTextOrHide(positiveBtn, positiveText);
        View divider3 = findViewById(R.id.divider3);
        // Each divider follows the visibility of the button just set, divider3 with the positive
        // button and divider4 with the neutral one, so a hidden button takes its divider with it.
        divider3.setVisibility(positiveBtn.getVisibility());

        setTextOrHide(neutralBtn, neutralText);
        View divider4 = findViewById(R.id.divider4);
        divider4.setVisibility(neutralBtn.getVisibility());

        setTextOrHide(negativeBtn, negativeText);

        // New click handlers wrapping this dialog are attached on every show.
        positiveBtn.setOnClickListener(new PositiveButtonListener(this));
        neutralBtn.setOnClickListener(new NeutralButtonListener(this));
        negativeBtn.setOnClickListener(new NegativeButtonListener(this));

        Resources resources = getContext().getResources();
        WindowManager.LayoutParams params = getWindow().getAttributes();

        getContext();
        // The width leaves a 36dp margin on each side; on a 1080px wide screen at density 3, 36dp
        // is 108px, so the dialog is 1080 - 216 = 864px wide.
        params.width = ScreenUtil.getScreenWidth() - 2 * resources.getDimensionPixelSize(R.dimen.novel_dimens_36dp);

        getWindow().setAttributes(params);
        // The theme is applied before super.show so the dialog appears with its final colors.
        applyDialogTheme();
        super.show();
    }

}
