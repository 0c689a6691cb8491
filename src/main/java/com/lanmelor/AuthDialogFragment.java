/*
 * Shows a non-cancelable purchase dialog whose rule text and remaining time come from a JSON
 * string given to the constructor. The constructor stores both values in fields. onCreateView then
 * inflates a portrait or landscape layout, and bindViews reads those fields to pick the button and
 * caption texts. updateTheme applies day or night colours and drawables to every bound view. Both
 * buttons dismiss the dialog. Buy then calls the callback's onBuyClick, and close finishes the
 * callback's activity.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import org.json.JSONObject;

public class AuthDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These are the JSON keys the constructor reads. Renaming one makes its field fall back to
     * optString's empty string or optInt's 0.
     */
    public static String RULE_DESC_KEY = "AUTH_JSON_RULE_DESC";
    public static String REMAIN_TIME_KEY = "AUTH_JSON_REMAIN_TIME";
    public RelativeLayout rootContainer;
    public NovelContainerImageView logoImage;
    public TextView authTitle;
    public TextView authDesc;
    public TextView ruleTitle;
    public TextView ruleDesc;
    public View shadow;
    public Button buyButton;
    public TextView buyDesc;
    public ImageView closeIcon;
    public View ruleTitlePrefix;
    public View ruleTitlePostfix;
    /**
     * Is null-checked in onClick. When it is null, both buttons only dismiss the dialog.
     */
    public FreeAdAuthCallback callback;
    public String ruleDescText;
    /**
     * Stays 0 when the key is missing or the JSON is empty or unparseable, and 0 selects the
     * first-purchase texts in bindViews.
     */
    public int remainTimeSeconds;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the dialog title bar and makes the window background transparent, so only the
        // inflated layout's own background drawable is seen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
        return dialog;
    }

    /**
     * Relies on the constructor having already set ruleDescText and remainTimeSeconds. It must run
     * before updateTheme, which dereferences every view field assigned here.
     */
    public final void bindViews(View rootView) {
        rootContainer = (RelativeLayout) rootView.findViewById(R.id.rl_root_container);
        logoImage = (NovelContainerImageView) rootView.findViewById(R.id.iv_logo);
        authTitle = (TextView) rootView.findViewById(R.id.tv_buy_free_ad_auth_title);
        authDesc = (TextView) rootView.findViewById(R.id.tv_buy_free_ad_auth_desc);
        ruleTitle = (TextView) rootView.findViewById(R.id.tv_rule_title);
        ruleDesc = (TextView) rootView.findViewById(R.id.tv_rule_desc);
        shadow = rootView.findViewById(R.id.v_shadow);
        buyButton = (Button) rootView.findViewById(R.id.btn_buy);
        buyDesc = (TextView) rootView.findViewById(R.id.tv_buy_desc);
        closeIcon = (ImageView) rootView.findViewById(R.id.iv_close);
        ruleTitlePrefix = rootView.findViewById(R.id.v_rule_title_prefix);
        ruleTitlePostfix = rootView.findViewById(R.id.v_rule_title_postfix);

        buyButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        // For 3600, the caption is the prefix string formatted with
        // NovelUtils.formatRemainingTime(3600), and the button shows the rebuy label. For 0 or a
        // negative value, the default caption and buy label are used.
        if (remainTimeSeconds > 0) {
            String remainDesc = String.format(getResources().getString(R.string.novel_buy_free_ad_auth_remind_time_prefix_1), NovelUtils.formatRemainingTime(remainTimeSeconds));
            buyDesc.setText(remainDesc);
            buyButton.setText(getResources().getString(R.string.novel_buy_free_ad_auth_dialog_btn_rebuy));
        } else {
            buyDesc.setText(R.string.novel_buy_free_ad_auth_dialog_btn_desc);
            buyButton.setText(getResources().getString(R.string.novel_buy_free_ad_auth_dialog_btn));
        }
        ruleDesc.setText(ruleDescText);
        // Goes last because it uses all the views looked up above; calling it earlier would hit
        // null fields.
        updateTheme();
    }

    /**
     * Each branch sets the same set of views, so calling this again after a mode change fully
     * switches the look without leaving the other theme's values behind.
     */
    public final void updateTheme() {
        if (ThemeUtils2.isNightMode()) {
            rootContainer.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_bg_night);
            logoImage.setImageResource(R.drawable.novel_buy_free_ad_auth_dialog_logo_night);
            authTitle.setTextColor(NovelUtils4.getColorById(R.color.novel_color_833e1b));
            authDesc.setTextColor(NovelUtils4.getColorById(R.color.novel_color_666666));
            ruleTitle.setTextColor(NovelUtils4.getColorById(R.color.novel_color_666666));
            ruleDesc.setTextColor(NovelUtils4.getColorById(R.color.novel_color_666666));
            shadow.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_bottom_night);
            buyButton.setTextColor(NovelUtils4.getColorById(R.color.novel_color_99ffffff));
            buyButton.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_btn_night);
            buyDesc.setTextColor(NovelUtils4.getColorById(R.color.novel_color_333333));
            closeIcon.setImageResource(R.drawable.novel_cash_back_close_night);
            ruleTitlePrefix.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_833e1b));
            ruleTitlePostfix.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_833e1b));
        } else {
            rootContainer.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_bg);
            // In day mode the logo is fetched into logoImage through the image loader, not set
            // from a local drawable as in night mode.
            ImageLoaderProvider.getInstance().getPreFetchBitmap("https://static.example/img/icon.png", logoImage, null);
            authTitle.setTextColor(NovelUtils4.getColorById(R.color.novel_color_ee6420_day));
            authDesc.setTextColor(NovelUtils4.getColorById(R.color.novel_color_333333));
            ruleTitle.setTextColor(NovelUtils4.getColorById(R.color.novel_color_999999));
            ruleDesc.setTextColor(NovelUtils4.getColorById(R.color.novel_color_999999));
            shadow.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_bottom);
            buyButton.setTextColor(NovelUtils4.getColorById(R.color.novel_color_ffffff));
            buyButton.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_btn);
            buyDesc.setTextColor(NovelUtils4.getColorById(R.color.novel_color_999999));
            closeIcon.setImageResource(R.drawable.novel_cash_back_close);
            ruleTitlePrefix.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_d9a54a));
            ruleTitlePostfix.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_d9a54a));
        }
    }

    /**
     * Null or empty JSON skips parsing. If the JSONObject constructor throws, the error is logged
     * and both fields keep their defaults of null and 0.
     */
    @SuppressLint("ValidFragment")
    public AuthDialogFragment(String json) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject obj = new JSONObject(json);
                ruleDescText = obj.optString(RULE_DESC_KEY);
                remainTimeSeconds = obj.optInt(REMAIN_TIME_KEY);
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen once, by orientation at creation time. No parent is passed to
        // inflate.
        View rootView = inflater.inflate(NovelUtility.isPortrait() ? R.layout.novel_buy_free_ad_auth_dialog : R.layout.novel_buy_free_ad_auth_dialog_hor, null);
        bindViews(rootView);
        // Back presses and outside taps do not close the dialog, so it ends only through the buy
        // or close button.
        setCancelable(false);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_buy) {
            // Dismisses before notifying the callback, so the dialog is already closing when
            // onBuyClick runs.
            dismiss();
            if (callback != null) {
                callback.onBuyClick();
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
            if (callback != null) {
                // Closing finishes the activity held by the callback, not just the dialog.
                callback.activity.finish();
            }
        }
    }
}
