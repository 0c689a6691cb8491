package com.baidu.searchbox.discovery.novel.guide;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;
import com.example.novelaarmerge.R;
import com.lanmelor.BuyInfo;
import com.lanmelor.ChapterJumpListener;
import com.lanmelor.FinishOnClickListener;
import com.lanmelor.FinishOnClickListener2;
import com.lanmelor.FloatGuideClickHandler;
import com.lanmelor.FloatGuideConfirmListener;
import com.lanmelor.FloatGuideDismissListener;
import com.lanmelor.FloatGuideDismissListener2;
import com.lanmelor.FloatGuideHandler;
import com.lanmelor.GuideClickListener;
import com.lanmelor.GuideClickListener2;
import com.lanmelor.GuideCloseClickListener;
import com.lanmelor.GuideCloseListener;
import com.lanmelor.GuideDismissListener;
import com.lanmelor.GuideDismissListener2;
import com.lanmelor.InstallCancelListener2;
import com.lanmelor.NovelBuyFreeAdAuthDialog;
import com.lanmelor.NovelFloatGuideClickListener;
import com.lanmelor.NovelFloatGuideColorUpdater;
import com.lanmelor.NovelFollowManager;
import com.lanmelor.ReaderGuideClickListener;
import com.lanmelor.TtsDialogPresenter;
import com.lanmelor.TtsJiliDialogFragment;
import com.lanmelor.TtsMultiRoleDialog;
import com.lanmelor.TtsPopupTracker;

import org.json.JSONObject;

import java.io.Serializable;

import app.ad.parcel.AdParcel;
import app.novel.sdk.message.model.MessageInfo;
import app.novel.core.business.tts.reward.data.TtsJiliData;
import app.novel.share.NewUserBonusView;
import app.novel.share.RewardInfo;
import app.novel.share.SharePopupData;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;
import novel.novel.reader.data.model.AdRewardInfo;

/**
 * The reader's floating guide screen. Its callers start it with a guide type ("guide_type") and
 * what that type shows ("bookinfo", "extra", "reward_ad_data_info", "ttsJiliData"…); it shows the
 * dialog or view of that type over the screen below, and closes with it.
 */
public class NovelFloatGuideActivity extends FragmentActivity {

    public static final String TAG = "NovelFloatGuideActivity";
    /** The tag the guide's pieces log under. */
    public static final String LOG_TAG = TAG;

    /** The cloud reading progress's jump offer (its AdParcel in "extra"); CloudProgressPullTask's answer. */
    public static final String TYPE_CLOUD_PROGRESS = "cloud_progress_jump_dlg";

    /**
     * Told when a guide screen finishes, pauses and resumes.
     */
    public interface GuideListener {
        void onGuideFinish(Activity activity);

        void onGuidePause(Activity activity);

        void onGuideResume(Activity activity);
    }

    /**
     * Told when a guide screen finishes, pauses and resumes.
     */
    public interface LifecycleCallback {
        void onActivityFinish(Activity activity);

        void onActivityPause(Activity activity);

        void onActivityResume(Activity activity);
    }

    /** The view or manager this screen tells of its finish, pause and resume. */
    private GuideListener listener;
    private LifecycleCallback lifecycleCallback;
    /** Whether the cloud progress was offered over the lite reader ("is_lite_reader"). */
    private boolean liteReader;

    /** Whether the cloud progress jump goes to the lite reader (ChapterJumpListener). */
    public static boolean isLiteReader(NovelFloatGuideActivity activity) {
        return activity.liteReader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("is_fullscreen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.addUpdateListener(new NovelFloatGuideColorUpdater(this, new ArgbEvaluator()));
        fade.setDuration(200L);
        fade.start();
        String type = getIntent().getStringExtra("guide_type");
        if (!show(type == null ? "" : type, root)) {
            finish();
        }
    }

    /** Shows the guide of this type; false for a type it has nothing for. */
    private boolean show(String type, FrameLayout root) {
        switch (type) {
            case "add_to_shelf_dlg": {
                Serializable extra = getIntent().getSerializableExtra("bookinfo");
                if (!(extra instanceof app.ad.model2.BookInfo)) {
                    return false;
                }
                app.ad.model2.BookInfo info = (app.ad.model2.BookInfo) extra;
                app.novel.download.BookInfo book = info instanceof app.novel.download.BookInfo
                        ? (app.novel.download.BookInfo) info : new app.novel.download.BookInfo(info);
                boolean inited = getIntent().getBooleanExtra("is_book_inited", false);
                // Whichever way the offer goes, its end closes the reader it was offered from.
                listener = NovelFollowManager.getInstance();
                LinearLayout card = card(root, "Add " + info.novelName + " to the bookshelf?");
                button(card, "Add to shelf", new NovelFloatGuideClickListener(this, book, inited));
                button(card, "Close", new ReaderGuideClickListener(this, book, inited));
                return true;
            }
            case "reward_ad_success_dialog": {
                AdRewardInfo info = (AdRewardInfo) getIntent().getSerializableExtra("reward_ad_data_info");
                dialog("Reward received", rewardText(info), null, null, "Close", new FloatGuideDismissListener2(this),
                        new GuideDismissListener(this));
                return true;
            }
            case "show_tts_jili_dialog": {
                TtsJiliData data = (TtsJiliData) getIntent().getSerializableExtra("ttsJiliData");
                TtsJiliDialogFragment fragment = new TtsJiliDialogFragment();
                fragment.presenter = new TtsPopupTracker(this, data);
                fragment.setArguments(getIntent().getExtras());
                fragment.show(getSupportFragmentManager(), type);
                return true;
            }
            case "show_tts_multi_roles_dialog": {
                TtsMultiRoleDialog fragment = new TtsMultiRoleDialog();
                fragment.presenter = new TtsDialogPresenter(this,
                        (MultiRoleInfo) getIntent().getSerializableExtra("ttsMultiRolesInfoData"));
                fragment.setArguments(getIntent().getExtras());
                fragment.show(getSupportFragmentManager(), type);
                return true;
            }
            case "buy_free_ad_auth_dlg":
            case "buy_free_ad_auth_rule_dlg": {
                NovelBuyFreeAdAuthDialog fragment = new NovelBuyFreeAdAuthDialog();
                fragment.buyInfo = new BuyInfo();
                fragment.buyInfo.activity = this;
                fragment.show(getSupportFragmentManager(), type);
                return true;
            }
            case "buy_31_day_read_privilege_dlg": {
                JSONObject texts = json(getIntent().getStringExtra("extra"));
                final FloatGuideClickHandler handler = new FloatGuideClickHandler(this);
                dialog(texts.optString("buy_31_day_read_privilege_dlg_title"),
                        texts.optString("buy_31_day_read_privilege_dlg_desc"),
                        texts.optString("buy_31_day_read_privilege_dlg_btn_txt", "OK"), (d, which) -> handler.onConfirm(),
                        "Close", (d, which) -> handler.onClose(), new GuideDismissListener2(this));
                return true;
            }
            case "buy_book_sale_bouns_dlg": {
                // The pay preview's sale offer (its countdown's "extra"); confirm buys the book prepared there.
                final FloatGuideHandler handler = new FloatGuideHandler(this);
                dialog("Buy the whole book at its sale price?", getIntent().getStringExtra("extra"), "Buy",
                        (d, which) -> handler.onConfirmClicked(new MessageInfo()), "Cancel",
                        (d, which) -> handler.onCancelClicked(), new GuideDismissListener(this));
                return true;
            }
            case "coupon_reminder": {
                String settings = getIntent().getStringExtra("extra");
                dialog(getString(R.string.coupon_reset_reminder), null, "OK", new FloatGuideConfirmListener(this, settings),
                        "Close", new FloatGuideDismissListener2(this), new FloatGuideDismissListener(this, type));
                return true;
            }
            case "shelf_position_guide":
            case "shelf_group_guide": {
                LinearLayout card = card(root, "shelf_group_guide".equals(type)
                        ? "Long-press a book to put it into a group" : "Your books are on the bookshelf");
                button(card, "Got it", new GuideClickListener(this, type));
                root.setOnClickListener(new FinishOnClickListener(this));
                return true;
            }
            case "add_to_book_shelf_success_dlg":
            case "add_to_book_shelf_success_4_web_dlg": {
                JSONObject data = json(getIntent().getStringExtra("badd_to_book_shelf_success_json"));
                LinearLayout card = card(root, "Added to the bookshelf");
                button(card, "Go to shelf", new GuideCloseClickListener(this));
                button(card, "Close", "add_to_book_shelf_success_dlg".equals(type)
                        ? new GuideClickListener2(this, data.optBoolean("isLegal"), data.optString("ubcFrom", null),
                        data.optString("ubcPage", null), data.optString("ubcValue", null), data.optString("gid", null),
                        data.optString("cid", null))
                        : new GuideCloseListener(this, true, data.optString("gid", null)));
                return true;
            }
            case "stop_tts_for_goto_book_shelf_dlg": {
                LinearLayout card = card(root, "Stop reading aloud and go to the bookshelf?");
                button(card, "Go to shelf", new GuideCloseClickListener(this));
                button(card, "Close", new FinishOnClickListener2(this));
                return true;
            }
            case "show_legal_append_download_ad_dlg":
            case "show_illegal_append_download_ad_dlg": {
                String source = getIntent().getStringExtra("webUrl");
                dialog("Download the app to read on", null, null, null, "Close", new InstallCancelListener2(this, source),
                        new GuideDismissListener(this));
                return true;
            }
            case "complete_new_user_task": {
                SharePopupData data = getIntent().getParcelableExtra("extra");
                if (data == null) {
                    return false;
                }
                dialog(data.title, TextUtils.isEmpty(data.description) ? data.subtitle : data.description, null, null,
                        TextUtils.isEmpty(data.confirmText) ? "Close" : data.confirmText,
                        new FloatGuideDismissListener2(this), new GuideDismissListener(this));
                return true;
            }
            case "add_shelf_short_cut_result_unknown":
                dialog("The book's shortcut may be on the home screen", null, null, null, "Close",
                        new FloatGuideDismissListener2(this), new GuideDismissListener2(this));
                return true;
            case "disallow_offline":
                dialog("This book cannot be read offline", null, null, null, "Close", new FloatGuideDismissListener2(this),
                        new GuideDismissListener2(this));
                return true;
            case "new_user_bonus": {
                // CouponTask's granted day passes its RewardInfo; without one the view is the seven-day gift.
                NewUserBonusView view = new NewUserBonusView(this);
                RewardInfo data = getIntent().getParcelableExtra("extra");
                if (data != null) {
                    view.setData(data);
                }
                listener = view;
                root.addView(view);
                return true;
            }
            case "vip_charge": {
                NovelVipChargeView view = new NovelVipChargeView(this);
                lifecycleCallback = view;
                root.addView(view);
                return true;
            }
            case TYPE_CLOUD_PROGRESS: {
                Parcelable extra = getIntent().getParcelableExtra("extra");
                if (!(extra instanceof AdParcel)) {
                    return false;
                }
                AdParcel progress = (AdParcel) extra;
                liteReader = getIntent().getBooleanExtra("is_lite_reader", false);
                dialog("Continue from your other device?", progress.cover, "Continue", new ChapterJumpListener(this, progress),
                        "Close", new FloatGuideDismissListener2(this), new GuideDismissListener(this));
                return true;
            }
            default:
                return false;
        }
    }

    /** What the reward grants: its time (seconds) or chapters, else the text it carries. */
    private static String rewardText(AdRewardInfo info) {
        if (info == null) {
            return null;
        }
        if ("time".equals(info.type)) {
            return "Read free for " + info.value + " seconds";
        }
        return "chapter".equals(info.type) ? info.value + " chapters free" : info.text;
    }

    private static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /** A plain dialog; a button without text is not shown. */
    private void dialog(String title, String message, String positive, DialogInterface.OnClickListener onPositive,
                        String negative, DialogInterface.OnClickListener onNegative,
                        DialogInterface.OnDismissListener onDismiss) {
        BoxAlertDialog.Builder builder = new BoxAlertDialog.Builder(this).setTitle(title);
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(positive, onPositive).setNegativeButton(negative, onNegative)
                .setOnDismissListener(onDismiss).createAndShow();
    }

    /** A card of text and buttons in the middle of the screen. */
    private LinearLayout card(FrameLayout root, String text) {
        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        card.setPadding(pad, pad, pad, pad);
        TextView message = new TextView(this);
        message.setText(text);
        message.setTextColor(Color.BLACK);
        card.addView(message);
        root.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return card;
    }

    private void button(LinearLayout card, String text, View.OnClickListener onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(onClick);
        card.addView(button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null) {
            listener.onGuideResume(this);
        }
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (listener != null) {
            listener.onGuidePause(this);
        }
        if (lifecycleCallback != null) {
            lifecycleCallback.onActivityPause(this);
        }
    }

    @Override
    public void finish() {
        super.finish();
        GuideListener told = listener;
        listener = null;
        if (told != null) {
            told.onGuideFinish(this);
        }
        LifecycleCallback callback = lifecycleCallback;
        lifecycleCallback = null;
        if (callback != null) {
            callback.onActivityFinish(this);
        }
    }
}
