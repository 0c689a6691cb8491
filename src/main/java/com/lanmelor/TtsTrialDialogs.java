/*
 * Static helpers that build and show CommonTipDialog prompts for TTS trials and guidance. Each
 * show method returns early when its inputs are missing or dialogShowing is set. Otherwise it
 * fills a builder with title, description, button texts and colors, a listener and a FlagToggler
 * dismiss callback, then shows the dialog. The showTrialDialog overloads route to these methods,
 * and showWhenNetworkReady hands the activity to a callback instead of showing a dialog itself.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;
import app.novel.core.business.tts.reward.data.TtsJiliData;
import app.novel.tts.dialog.CommonTipDialog;

import com.baidu.searchbox.novel.common.ui.bdview.customs.AlignTextView;
import com.example.novelaarmerge.R;

import app.common.ui.helper.ActivityTracker;

public abstract class TtsTrialDialogs {
    /**
     * Shared guard: each method that shows a dialog, and showWhenNetworkReady, returns without
     * acting while it is true. It is only read in this file.
     */
    public static boolean dialogShowing;

    public static void showTrialDialogForSource(Activity activity, TtsJiliData data, String source) {
        if (activity == null || data == null) return;
        if (dialogShowing) return;
        // useSecondTitle picks secondTitle; otherwise the primary title is used.
        String title = data.useSecondTitle ? data.secondTitle : data.title;
        String desc = data.desc;
        String btn1 = data.button1Text;
        // The show event is reported only when a first button text exists.
        if (!TextUtils.isEmpty(btn1)) {
            ReaderTtsTracker.getInstance().reportAdEvent("novel", "show", "afd", "1429", "tts_free", null, null, null);
        }
        int col1 = ThemeColors.getColorById(R.color.GC1);
        String btn2 = data.button2Text;
        int col2 = ThemeColors.getColorById(R.color.NC1);
        TtsRewardCallback cb = new TtsRewardCallback(data);
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder<>();
        builder.title = title;
        builder.desc = desc;
        builder.btn1Text = btn1;
        builder.btn1Color = col1;
        builder.btn2Text = btn2;
        builder.btn2Color = col2;
        // The source string goes into the builder's data; showFreeTrialDialog builds the same
        // dialog without setting data.
        builder.data = source;
        builder.listener = cb;
        builder.dismissCallback = new FlagToggler();
        builder.build().show(activity);
    }

    public static void showFreeTrialDialog(Activity activity, Intent intent) {
        if (activity == null || intent == null) return;
        if (dialogShowing) return;
        // TtsJiliData comes from the "entity" key of the intent's "bundle" extra; a missing bundle
        // or entity shows nothing.
        Bundle bundle = IntentUtils.getExtra(intent, "bundle", null);
        TtsJiliData data = null;
        if (bundle != null) {
            data = (TtsJiliData) bundle.getSerializable("entity");
        }
        if (data == null) return;
        String title = data.useSecondTitle ? data.secondTitle : data.title;
        String desc = data.desc;
        String btn1 = data.button1Text;
        if (!TextUtils.isEmpty(btn1)) {
            ReaderTtsTracker.getInstance().reportAdEvent("novel", "show", "afd", "1429", "tts_free", null, null, null);
        }
        int col1 = ThemeColors.getColorById(R.color.GC1);
        String btn2 = data.button2Text;
        int col2 = ThemeColors.getColorById(R.color.NC1);
        TtsRewardCallback cb = new TtsRewardCallback(data);
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder<>();
        builder.title = title;
        builder.desc = desc;
        builder.btn1Text = btn1;
        builder.btn1Color = col1;
        builder.btn2Text = btn2;
        builder.btn2Color = col2;
        builder.listener = cb;
        builder.dismissCallback = new FlagToggler();
        builder.build().show(activity);
    }

    public static void showMultiRoleTrialDialog(Activity activity, Intent intent) {
        if (activity == null || intent == null) return;
        if (dialogShowing) return;
        Bundle bundle = IntentUtils.getExtra(intent, "bundle", null);
        MultiRoleInfo info = null;
        int type = 0;
        if (bundle != null) {
            info = (MultiRoleInfo) bundle.getSerializable("entity");
            // bundle_type picks the variant: 1 is the ad variant and 2 the plain one; any other
            // value, including the default 0, returns below.
            type = bundle.getInt("bundle_type");
        }
        if (info == null) return;
        ReaderTtsDialogListener listener = new ReaderTtsDialogListener(activity, info);
        boolean isSpecial = (type == 1);
        if (type == 1 || type == 2) {
            // Only type 1 reports the tts_multi show event.
            if (isSpecial) {
                ReaderTtsTracker.getInstance().reportAdEvent("novel", "show", "afd", "1429", "tts_multi", null, null, null);
            }
        } else {
            return;
        }
        String title = activity.getString(R.string.novel_global_tts_multi_roles_trail_dialog_title);
        // Type 1 shows the ad message and a first button; type 2 shows the plain message with an
        // empty first button text.
        String desc = isSpecial ? activity.getString(R.string.novel_global_tts_multi_roles_trail_dialog_message_ad)
                : activity.getString(R.string.novel_global_tts_multi_roles_trail_dialog_message);
        String btn1 = isSpecial ? activity.getString(R.string.novel_global_tts_multi_roles_trail_dialog_button1) : "";
        int col1 = ThemeColors.getColorById(R.color.GC1);
        String btn2 = activity.getString(R.string.novel_global_tts_open_vip_dialog_button);
        int col2 = ThemeColors.getColorById(R.color.NC1);
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder<>();
        builder.title = title;
        builder.desc = desc;
        builder.btn1Text = btn1;
        builder.btn1Color = col1;
        builder.btn2Text = btn2;
        builder.btn2Color = col2;
        // The type is passed to the dialog as its data.
        builder.data = type;
        builder.listener = listener;
        builder.dismissCallback = new FlagToggler();
        builder.build().show(activity);
    }

    public static void showWhenNetworkReady(Activity activity, ValueSetter<Object> callback) {
        if (activity == null) return;
        if (dialogShowing) return;
        // When offline, the method shows a toast and passes null to the callback; no dialog is
        // shown and nothing is posted.
        if (!NetworkStatus.isNetworkAvailable()) {
            ToastHelper.makeText(activity, "网络已断开，请检查网络设置").setCancelable(false);
            if (callback != null) {
                callback.setValue(null);
            }
            return;
        }
        // When online, the callback receives the activity on the UI thread through
        // ShowDialogRunnable.
        activity.runOnUiThread(new ShowDialogRunnable(activity, callback));
    }

    public static void showTtsGuideDialog(boolean isUpgrade, ValueSetter<Boolean> callback, boolean fromBookshelf) {
        // The guide uses the top tracked activity; if there is none, it is not shown.
        Activity act = ActivityTracker.getTopActivity();
        if (act == null) return;
        if (dialogShowing) return;
        String title = act.getString(isUpgrade
                ? R.string.novel_global_tts_guide_dialog_title_upgrade
                : R.string.novel_global_tts_guide_dialog_title_downgrade);
        String msg;
        if (isUpgrade) {
            msg = act.getString(R.string.novel_global_tts_guide_dialog_message_upgrade);
        } else {
            // A downgrade reached from the bookshelf uses its own message; an upgrade ignores
            // fromBookshelf.
            msg = act.getString(fromBookshelf
                    ? R.string.novel_global_tts_guide_dialog_message_downgrade_bookshelf
                    : R.string.novel_global_tts_guide_dialog_message_downgrade);
        }
        String btn = act.getString(isUpgrade
                ? R.string.novel_global_tts_trail_now_button
                : R.string.novel_global_tts_not_support_button);
        // Only the upgrade guide has an icon, and its button uses NC1 where the downgrade's uses
        // GC1.
        String iconName = isUpgrade ? "novel_global_tts_upgrade_dialog_icon" : null;
        int col1 = ThemeColors.getColorById(isUpgrade ? R.color.NC1 : R.color.GC1);
        CommonTipDialog.Builder builder = new CommonTipDialog.Builder<>();
        builder.title = title;
        builder.desc = msg;
        // The guide is center-aligned, has a single button and hides the close control.
        builder.align = AlignTextView.a.ALIGN_CENTER;
        builder.btn1Text = btn;
        builder.btn1Color = col1;
        builder.iconName = iconName;
        builder.closeVisible = false;
        builder.listener = new TtsGuideCallback(callback, isUpgrade);
        builder.dismissCallback = new FlagToggler();
        builder.build().show(act);
    }
    public static void hideFreeTrialDialog(android.app.Activity arg0, java.lang.Object arg1) {
    }

    public static void showTrialDialog(android.app.Activity arg0, com.lanmelor.PlayResetObserver arg1) {
        // PlayResetObserver is passed as the ValueSetter<Object> that showWhenNetworkReady
        // expects.
        showWhenNetworkReady(arg0, arg1);
    }

    public static void showTrialDialog(android.app.Activity arg0, com.lanmelor.FreeTrialCallback arg1) {
    }

    public static void showTrialDialog(android.app.Activity arg0, app.novel.core.business.tts.reward.data.TtsJiliData arg1, Object arg2) {
        // A non-String third argument is passed on as a null source.
        showTrialDialogForSource(arg0, arg1, arg2 instanceof String ? (String) arg2 : null);
    }

    /**
     * Posted to the UI thread once the network is there: hands the caller the activity its dialog
     * is to be shown on (with no network the caller gets null instead).
     */
    public static class ShowDialogRunnable implements Runnable {
        public final Activity activity;
        public final ValueSetter<Object> callback;

        public ShowDialogRunnable(Activity activity, ValueSetter<Object> callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void run() {
            // With no callback, posting this runnable has no effect.
            if (callback != null) {
                callback.setValue(activity);
            }
        }
    }
}
