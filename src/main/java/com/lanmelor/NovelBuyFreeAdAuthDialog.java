/*
 * Non-cancelable dialog fragment that offers to buy ad-free reading. The JSON constructor sets
 * useOutData and ruleDesc. initViews reads them later, when onCreateView inflates the portrait or
 * landscape layout, binds the views, fills the texts and then applies day or night colours.
 * onCreateDialog removes the title and clears the window background. A click on either button
 * dismisses the dialog. Only if buyInfo has been assigned does the click go on to post or dispatch
 * an event, chosen by whether buyInfo.source is empty, and send a click report.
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

/**
 * Dialog shown for the ad-free purchase offer. Text comes either from the JSON passed in, when
 * useOutData is true, or from DefaultsHolder's ad-free tips config.
 */
public class NovelBuyFreeAdAuthDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * JSON keys read by the string constructor. A missing key gives false or an empty string, as
     * the JSONObject opt methods do.
     */
    public static String KEY_USE_OUT_DATA = "AUTH_JSON_USE_OUT_DATA";
    public static String KEY_RULE_DESC = "AUTH_JSON_RULE_DESC";

    /**
     * The caller must assign this before a click, or no event or report happens. Its source picks
     * the read-page or bookshelf flow, and the close button calls finish on its activity.
     */
    public BuyInfo buyInfo;

    public String ruleDesc;
    /**
     * Read only in initViews, so it must be set before the view is created. Left false, it selects
     * the config-driven texts.
     */
    public boolean useOutData;

    public TextView titleView;
    public View ruleTitlePrefixView;
    public View ruleTitlePostfixView;
    public TextView authDescText;
    public TextView ruleTitleText;
    public RelativeLayout rootContainer;
    public ImageView closeImage;
    public TextView ruleDescView;
    public Button buyButton;
    public TextView buyDescText;
    public NovelContainerImageView logoImage;
    public View shadowView;

    /**
     * Leaves useOutData false and ruleDesc null, so initViews takes the config branch.
     */
    public NovelBuyFreeAdAuthDialog() {

    }

    @SuppressLint("ValidFragment")
    public NovelBuyFreeAdAuthDialog(String jsonParams) {
        // Null or empty input skips parsing. Malformed JSON is logged and leaves both fields at
        // their defaults instead of throwing out of the constructor.
        if (!TextUtils.isEmpty(jsonParams)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonParams);
                useOutData = jsonObject.optBoolean(KEY_USE_OUT_DATA);
                ruleDesc = jsonObject.optString(KEY_RULE_DESC);
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removing the title bar and making the window background transparent leaves only the
        // inflated layout's own background visible.
        dialog.requestWindowFeature(( Window.FEATURE_NO_TITLE));
        dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout follows the orientation at creation time. setCancelable(false) stops back
        // presses and outside taps from dismissing, so only the two buttons close the dialog.
        View view = inflater.inflate(NovelUtility.isPortrait() ? R.layout.novel_buy_free_ad_auth_dialog : R.layout.novel_buy_free_ad_auth_dialog_hor, null);
        initViews(view);
        setCancelable(false);
        return view;
    }

    public final void initViews(View view) {
        rootContainer = view.findViewById(R.id.rl_root_container);
        logoImage = view.findViewById(R.id.iv_logo);
        titleView = view.findViewById(R.id.tv_buy_free_ad_auth_title);
        authDescText = view.findViewById(R.id.tv_buy_free_ad_auth_desc);
        ruleTitleText = view.findViewById(R.id.tv_rule_title);
        ruleDescView = view.findViewById(R.id.tv_rule_desc);
        shadowView = view.findViewById(R.id.v_shadow);
        buyButton = view.findViewById(R.id.btn_buy);
        buyDescText = view.findViewById(R.id.tv_buy_desc);
        closeImage = view.findViewById(R.id.iv_close);
        ruleTitlePrefixView = view.findViewById(R.id.v_rule_title_prefix);
        ruleTitlePostfixView = view.findViewById(R.id.v_rule_title_postfix);

        // Both listeners route to onClick, which tells the two views apart by id.
        buyButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        // With external data, the buy hint and button use the default pair of strings, and only
        // the rule text comes from the JSON.
        if (useOutData) {
            ruleDescView.setText(ruleDesc);
            buyDescText.setText(R.string.novel_buy_free_ad_auth_dialog_btn_desc);
            buyButton.setText(getActivity().getResources().getString(R.string.novel_buy_free_ad_auth_dialog_btn));
        } else {
            boolean hasPeriodDiscount = NovelUtils.hasRemindTime();
            // When a remind time is pending, the buy hint embeds the formatted time and the button
            // switches to rebuy wording. A null adConfig also yields an empty placeholder.
            if (hasPeriodDiscount) {
                // an unset (zero) remind time leaves the placeholder empty
                String buyDesc = String.format(getActivity().getResources().getString(R.string.novel_buy_free_ad_auth_remind_time_prefix_1), DefaultsHolder.companion.adConfig != null && DefaultsHolder.companion.adConfig.remindTime != 0 ? NovelUtils.formatRemindTime(DefaultsHolder.companion.adConfig.remindTime) : "");
                buyDescText.setText(buyDesc);
                buyButton.setText(getActivity().getResources().getString(R.string.novel_buy_free_ad_auth_dialog_btn_rebuy));
            } else {
                buyDescText.setText(R.string.novel_buy_free_ad_auth_dialog_btn_desc);
                buyButton.setText(getActivity().getResources().getString(R.string.novel_buy_free_ad_auth_dialog_btn));
            }
            // A null adConfig leaves the rule description blank rather than failing.
            ruleDescView.setText(DefaultsHolder.companion.adConfig != null ? DefaultsHolder.companion.adConfig.remindDesc : "");
        }

        // Runs last because it restyles views that are bound above.
        applyThemeColors();
    }

    public final void applyThemeColors() {
        int themeColor;

        // Night mode uses a bundled logo drawable, while day mode loads the logo into logoImage
        // through the image loader.
        if (ThemeUtils2.isNightMode()) {
            rootContainer.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_bg_night);
            logoImage.setImageResource(R.drawable.novel_buy_free_ad_auth_dialog_logo_night);
            titleView.setTextColor(NovelUtils4.getColorById(R.color.novel_color_833e1b));
            authDescText.setTextColor(NovelUtils4.getColorById(R.color.novel_color_666666));
            ruleTitleText.setTextColor(NovelUtils4.getColorById(R.color.novel_color_666666));
            ruleDescView.setTextColor(NovelUtils4.getColorById(R.color.novel_color_666666));
            shadowView.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_bottom_night);
            buyButton.setTextColor(NovelUtils4.getColorById(R.color.novel_color_99ffffff));
            buyButton.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_btn_night);
            buyDescText.setTextColor(NovelUtils4.getColorById(R.color.novel_color_333333));
            closeImage.setImageResource(R.drawable.novel_cash_back_close_night);
            themeColor = R.color.novel_color_833e1b;
        } else {
            rootContainer.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_bg);
            ImageLoaderProvider.getInstance().getPreFetchBitmap("https://logo-cdn.example/auth-logo.png", logoImage, null);
            titleView.setTextColor(NovelUtils4.getColorById(R.color.novel_color_ee6420_day));
            authDescText.setTextColor(NovelUtils4.getColorById(R.color.novel_color_333333));
            ruleTitleText.setTextColor(NovelUtils4.getColorById(R.color.novel_color_999999));
            ruleDescView.setTextColor(NovelUtils4.getColorById(R.color.novel_color_999999));
            shadowView.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_bottom);
            buyButton.setTextColor(NovelUtils4.getColorById(R.color.novel_color_ffffff));
            buyButton.setBackgroundResource(R.drawable.novel_buy_free_ad_auth_dialog_gradient_btn);
            buyDescText.setTextColor(NovelUtils4.getColorById(R.color.novel_color_999999));
            closeImage.setImageResource(R.drawable.novel_cash_back_close);
            themeColor = R.color.novel_color_d9a54a;
        }

        // Both rule-title bars share the chosen accent: novel_color_833e1b at night and
        // novel_color_d9a54a by day.
        ruleTitlePrefixView.setBackgroundColor(NovelUtils4.getColorById(themeColor));
        ruleTitlePostfixView.setBackgroundColor(NovelUtils4.getColorById(themeColor));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_buy) {
            // The dialog is dismissed before buyInfo is checked, so this button always closes it.
            dismiss();
            if (buyInfo != null) {
                // An empty source posts a BuyRequestEvent and reports popupyes on the read page. A
                // non-empty source dispatches an ActivityFinisher and sends a bookshelf report.
                if (TextUtils.isEmpty(buyInfo.source)) {
                    com.lanmelor.EventDispatcher3.instance.post(new com.lanmelor.BuyRequestEvent(buyInfo));
                } else {
                    com.lanmelor.EventDispatcher3.instance.dispatch(new com.lanmelor.ActivityFinisher(buyInfo));
                }

                if (TextUtils.isEmpty(buyInfo.source)) {
                    NovelAdHelper.reportReadPageEvent("click", "readpage", "popupyes");
                } else {
                    NovelShelfUtils.reportBookshelfEvent("novel", "click", "bookshelf", "noad", "by", null, null, null);
                }
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
            if (buyInfo != null) {
                if (TextUtils.isEmpty(buyInfo.source)) {
                    NovelAdHelper.reportReadPageEvent("click", "readpage", "popupcancel");
                } else {
                    // This bookshelf report has the same arguments as the one from the buy click.
                    NovelShelfUtils.reportBookshelfEvent("novel", "click", "bookshelf", "noad", "by", null, null, null);
                }

                // Runs in both source branches, so buyInfo.activity must be non-null whenever
                // buyInfo is set.
                buyInfo.activity.finish();
            }
        }
    }

}
