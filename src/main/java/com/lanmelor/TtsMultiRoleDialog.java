/*
 * Shows a modal dialog whose title, description and button texts come from a MultiRoleInfo in the
 * fragment arguments, choosing between a reward-ad variant and a normal variant by the
 * "canShowRewardAd" flag. onCreateView inflates the layout, bindViews finds the views and applies
 * day or night colors, and then the arguments fill in the texts and send the show reports. Each
 * click dismisses the dialog and passes the action to the presenter, which must be set before the
 * dialog is shown; the close icon also finishes the presenter's activity and notifies the static
 * reward callback.
 */
package com.lanmelor;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.example.novelaarmerge.R;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;

/**
 * 多角色激励视频弹框
 */
public class TtsMultiRoleDialog extends BaseDialogFragment implements View.OnClickListener{

    /**
     * These view fields are null until bindViews runs, which is why most uses below check them for
     * null first.
     */
    public View secondDivider,firstDivider;
    public RelativeCardView rootCard;
    public TextView titleText, descText, firstButton, secondButton;
    /**
     * The caller assigns this before showing the dialog. onCreateView writes the reward flag into
     * it, and onClick forwards button presses to it. When it is null, reporting and presenter work
     * are skipped and the dialog is only dismissed.
     */
    public TtsDialogPresenter presenter;
    public ImageView closeIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so layout attributes on its root view are not
        // applied.
        View view = inflater.inflate(R.layout.novel_reader_tts_jili_dialog, null, false);
        bindViews(view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            MultiRoleInfo multiRoleInfo = (MultiRoleInfo) arguments.get("ttsMultiRolesInfoData");
            // getBoolean returns false when the key is missing, so the normal variant's texts are
            // used.
            boolean canShowRewardAd = arguments.getBoolean("canShowRewardAd");
            if (multiRoleInfo != null) {
                if (presenter != null) {
                    presenter.rewardAdEnabled = canShowRewardAd;
                    // Only the label differs between variants: AIrole_popup2 is sent when a reward
                    // ad can be shown, and AIrole_popup1 otherwise.
                    CursorUtils.reportCommonEvent("novel", "show", "reader_setting", (canShowRewardAd ? "AIrole_popup2" : "AIrole_popup1"), null);
                    if (canShowRewardAd) {
                        CursorUtils.reportAdShow("novel", "show", "afd", "1429", "tts_multi", null, null);
                    }
                }
                //标题
                if (titleText != null) {
                    titleText.setText(canShowRewardAd ? multiRoleInfo.rewardTitle : multiRoleInfo.normalTitle);
                }
                //描述
                if (descText != null) {
                    descText.setText(canShowRewardAd ? multiRoleInfo.rewardDesc : multiRoleInfo.normalDesc);
                }
                //第一个按钮的文案
                if (firstButton != null) {
                    // The first button only appears in the reward variant. In the normal variant,
                    // the second button is the only action besides closing.
                    firstButton.setVisibility(canShowRewardAd ? View.VISIBLE : View.GONE);
                    firstButton.setText(multiRoleInfo.getFirstButtonText());
                }
                if (firstButton != null) {
                    firstButton.setVisibility(canShowRewardAd ? View.VISIBLE : View.GONE);
                    firstButton.setText(multiRoleInfo.getFirstButtonText());
                }
                if (secondDivider != null) {
                    secondDivider.setVisibility(canShowRewardAd ? View.VISIBLE : View.GONE);
                }
                //第二个按钮的文案
                if (secondButton != null) {
                    secondButton.setText(canShowRewardAd ? multiRoleInfo.rewardSecondButtonText : multiRoleInfo.normalSecondButtonText);
                }
            }
        }

        // These listener calls do not check for null, so the layout must contain tv_btn_1,
        // tv_btn_2 and iv_close.
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // Back presses and outside touches cannot dismiss the dialog, so the user has to choose a
        // button or the close icon.
        setCancelable(false);

        return view;
    }

    /**
     * Night mode is read once here, and bindViews calls this at creation, so the colors match the
     * theme that was active when the view was built.
     */
    public final void applyTheme() {
        boolean isNight = ThemeUtils2.isNightMode();
        if (rootCard != null) {
            rootCard.setCardBackgroundColor(isNight ? 0xFF1B1B1B : 0xFFFFFFFF);
        }
        if (titleText != null) {
            titleText.setTextColor(isNight ? 0xFF666666 : 0xFF000000);
        }
        if (descText != null) {
            descText.setTextColor(isNight ? 0xFF444444 : 0xFF999999);
        }
        if (firstButton != null) {
            firstButton.setTextColor(isNight ? 0xFF666666 : 0xFF333333);
        }
        if (secondButton != null) {
            secondButton.setTextColor(isNight ? 0xFF773214 : 0xFFFF5519);
        }
        if (firstDivider != null) {
            firstDivider.setBackgroundColor(isNight ? 0xFF333333 : 0xFFE0E0E0);
        }
        if (secondDivider != null) {
            secondDivider.setBackgroundColor(isNight ? 0xFF333333 : 0xFFE0E0E0);
        }
        if (closeIcon != null) {
            closeIcon.setImageResource(isNight ? R.drawable.novel_reader_tts_jili_dialog_close_night : R.drawable.novel_reader_tts_jili_dialog_close_day);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar is removed and the window background is made transparent, so only the
        // card's own background is visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v == closeIcon) {
            dismiss();
            if (presenter != null) {
                Activity activity = presenter.activity;
                if (activity != null) {
                    activity.finish();
                }
                if (NovelUtility.videoRewardCallback != null) {
                    // The callback receives 3 and 0 and is then cleared, so a later close does not
                    // call it again.
                    NovelUtility.videoRewardCallback.onValuesChanged(3, 0);
                    NovelUtility.videoRewardCallback = null;
                }
            }
        } else if (v == firstButton) {
            dismiss();
            if (presenter != null) {
                presenter.onFirstButtonClick();
            }
        } else if (v == secondButton) {
            dismiss();
            if (presenter != null) {
                presenter.onSecondButtonClick();
            }
        }
    }

    /**
     * applyTheme runs last because it needs every view field to be assigned first.
     */
    public final void bindViews(View root) {
        rootCard = root.findViewById(R.id.root_layout);
        titleText = root.findViewById(R.id.tv_title);
        descText = root.findViewById(R.id.tv_desc);
        firstButton = root.findViewById(R.id.tv_btn_1);
        secondButton = root.findViewById(R.id.tv_btn_2);
        firstDivider = root.findViewById(R.id.v_line_1);
        secondDivider = root.findViewById(R.id.v_line_2);
        closeIcon = root.findViewById(R.id.iv_close);
        applyTheme();
    }

}
