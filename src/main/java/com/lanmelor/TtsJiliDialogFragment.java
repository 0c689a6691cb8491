/*
 * Shows a reward prompt over text-to-speech reading and routes its two buttons and close icon to
 * different outcomes. onCreateView inflates the layout and calls bindViews, which looks up the
 * views, colors them and notifies the presenter that the popup is showing. It then fills the texts
 * from a TtsJiliData read from the "ttsJiliData" argument. Every click dismisses the dialog and,
 * when a presenter is set, finishes the activity it holds weakly and reports an event. The first
 * button also starts a reward ad, and the second triggers the member reward action.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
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

import java.lang.ref.WeakReference;

import app.novel.bookshelf.ReaderMenuManager;
import app.novel.core.business.tts.reward.data.TtsJiliData;

/**
 * Reward prompt dialog shown for text-to-speech reading.
 */
public class TtsJiliDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Must be assigned before onCreateView runs. While it is null, no popup tracking happens and
     * clicks only dismiss the dialog.
     */
    public TtsPopupTracker presenter;

    public RelativeCardView rootLayout;
    public TextView titleText;
    public TextView descText;
    public TextView button1Text;
    public TextView button2Text;
    public View line1;
    public View line2;
    public ImageView closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.novel_reader_tts_jili_dialog, null, false);
        // Must run before the texts are set, because it assigns the view fields that the code
        // below reads.
        bindViews(view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            TtsJiliData ttsJiliData = (TtsJiliData) arguments.get("ttsJiliData");
            if (ttsJiliData != null) {
                if (titleText != null) {
                    // useSecondTitle switches between the two titles. Every other text maps
                    // directly to one view.
                    titleText.setText(ttsJiliData.useSecondTitle ? ttsJiliData.secondTitle : ttsJiliData.title);
                }

                if (descText != null) {
                    descText.setText(ttsJiliData.desc);
                }

                if (button1Text != null) {
                    button1Text.setText(ttsJiliData.button1Text);
                }

                if (button2Text != null) {
                    button2Text.setText(ttsJiliData.button2Text);
                }
            }
        }
        // All three views share this listener, and onClick tells them apart by reference.
        button1Text.setOnClickListener(this);
        button2Text.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // A touch outside the card does not close the dialog, so it ends through the three
        // clickable views.
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    /**
     * Picks day or night colors from ThemeUtils2. Each view is null-checked, so a call before
     * bindViews leaves every view untouched.
     */
    public final void applyTheme() {
        boolean isNightMode = ThemeUtils2.isNightMode();
        // rootLayout
        if (rootLayout != null) {
            rootLayout.setCardBackgroundColor(isNightMode ? 0xFF1B1B1B : 0xFFFFFFFF);
        }
        if (titleText != null) {
            titleText.setTextColor(isNightMode ? 0xFF666666 : 0xFF000000);
        }
        if (descText != null) {
            descText.setTextColor(isNightMode ? 0xFF444444 : 0xFF999999);
        }
        if (button1Text != null) {
            button1Text.setTextColor(isNightMode ? 0xFF666666 : 0xFF333333);
        }
        if (button2Text != null) {
            button2Text.setTextColor(isNightMode ? 0xFF773214 : 0xFFFF5519);
        }
        if (line1 != null) {
            line1.setBackgroundColor(isNightMode ? 0xFF333333 : 0xFFE0E0E0);
        }
        if (line2 != null) {
            line2.setBackgroundColor(isNightMode ? 0xFF333333 : 0xFFE0E0E0);
        }
        if (closeButton != null) {
            closeButton.setImageResource(isNightMode ? R.drawable.novel_reader_tts_jili_dialog_close_night
                    : R.drawable.novel_reader_tts_jili_dialog_close_day);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window's own background becomes transparent, so only the card from the layout is
        // drawn.
        dialog.getWindow().setBackgroundDrawable(getActivity().getResources().getDrawable(android.R.color.transparent));
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Each branch calls dismiss before finishing the activity, so the dialog is closed first.
        if (v == closeButton) {
            dismiss();
            if (presenter != null) {
                WeakReference<Activity> activityWeakReference = presenter.activityRef;
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    // Finishes only while the weak reference still holds the activity. If it has
                    // been collected, this step is skipped.
                    activityWeakReference.get().finish();
                }
            }
        } else if (v == button1Text) {
            dismiss();
            if (presenter != null) {
                WeakReference<Activity> activityWeakReference = presenter.activityRef;
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    activityWeakReference.get().finish();
                }

                // The reward callback is stored before the reward ad is requested.
                if (presenter.ttsData != null) {
                    AdCallbackHolder2.callback = presenter.ttsData.callback;
                    AdEventBus.INSTANCE.loadTtsRewardAd(new EventForwarder2(), new ReleasableCallbackAdapter());
                }
                // Reported whenever a presenter exists, even when ttsData is null and no ad was
                // requested.
                NovelShelfUtils.reportAdShow("novel", "click", "afd", "1429", "tts_free", null, null);
            }
        } else if (v == button2Text) {
            dismiss();

            if (presenter != null) {
                WeakReference<Activity> activityWeakReference = presenter.activityRef;
                if (activityWeakReference != null && activityWeakReference.get() != null) {
                    activityWeakReference.get().finish();
                }

                if (presenter.ttsData != null) {
                    // Takes its context from AppEnvironment rather than from the activity that was
                    // just finished.
                    ReaderMenuManager.getInstance(AppEnvironment.getContext()).handleRewardAction("memberReaderTTSReward");
                }
                NovelShelfUtils.reportClick("novel", "click", "tts_popup", null, "vip", null, null, null);
            }
        }
    }

    @SuppressLint({ "PrivateResource" })
    public final void bindViews(View rootView) {
        // Each lookup replaces the field, so a second call rebinds the fields to the new view
        // tree.
        rootLayout = (RelativeCardView) rootView.findViewById(R.id.root_layout);

        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        titleText.setTextColor(ColorResolver.getColorById(R.color.GC1));

        descText = (TextView) rootView.findViewById(R.id.tv_desc);
        descText.setTextColor(ColorResolver.getColorById(R.color.GC3));

        button1Text = (TextView) rootView.findViewById(R.id.tv_btn_1);
        button1Text.setTextColor(ColorResolver.getColorById(R.color.GC1));

        button2Text = (TextView) rootView.findViewById(R.id.tv_btn_2);
        button2Text.setTextColor(ColorResolver.getColorById(R.color.NC1));

        line1 = rootView.findViewById(R.id.v_line_1);
        line2 = rootView.findViewById(R.id.v_line_2);

        closeButton = (ImageView) rootView.findViewById(R.id.iv_close);

        // Runs after the resource colors set above, so its day or night colors take effect for
        // every view it handles.
        applyTheme();
        if (presenter != null) {
            // Because onCreateView calls bindViews, the presenter is notified each time the
            // dialog's view is created.
            presenter.showTtsPopup();
        }
    }
}
