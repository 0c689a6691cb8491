/*
 * Drives a new-user bonus card shown inside a reader RelativeLayout. The two-argument constructor
 * finds the child views and makes this object the reclaim button's click listener. show() makes
 * the card visible, stores the free-trial and ad data, reads a gift id from the ad's placeName
 * JSON, then fills the texts and image, colours the card for the current reader theme, and
 * registers a login-success handler. A click on the reclaim button, once ad data is bound, starts
 * the reader login screen with a source chosen by the gift id.
 */
package com.baidu.searchbox.discovery.novel.view.pay;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.reader.widget.NovelReaderNewUserBonusView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.story.ReaderLoginActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.AdInfo4;
import com.lanmelor.AppEnvironment;
import com.lanmelor.BonusLoginEventHandler;
import com.lanmelor.LogUtil;
import com.lanmelor.LoginSuccessEvent;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelStatsLogger;
import com.lanmelor.ReaderUtility;
import com.lanmelor.StatsReporter2;

import org.json.JSONObject;

import app.message.ChapterInfo.FreeTrial;
import app.ad.model2.ReaderManager;

public class BonusPreviewManager implements View.OnClickListener {
    public Context context;
    public TextView subTitle;
    /**
     * 背景布局
     */
    public LinearLayout bgLayout;
    public NovelContainerImageView bonusImage;
    public TextView descTextView;
    public NovelReaderNewUserBonusView reclaimButton;

    public AdInfo4 adInfo;
    public FreeTrial bonusInfo;
    /**
     * Parsed from the "gid" field of adInfo.placeName; stays at the previous value when placeName
     * is empty or not valid JSON, and openLogin treats -1 as the guest case.
     */
    public int giftId;
    public RelativeLayout rootLayout;
    private static final String SOURCE_NAME = "gift_sevendays_reader";

    /**
     * Leaves rootLayout null, so show, hideLayout, applyTheme and initViews all return without
     * effect.
     */
    public BonusPreviewManager(Context context) {
        this.context = context;
    }

    public BonusPreviewManager(Context context, RelativeLayout rootLayout) {
        this.context = context;
        this.rootLayout = rootLayout;
        initViews();
    }

    @Override
    public void onClick(View v) {
        // A click does nothing until bindData has stored a non-null adInfo.
        if (v.getId() == R.id.novel_new_user_bonus_reclaim_btn) {
            if (adInfo != null) {
                openLogin(v.getContext(), giftId, SOURCE_NAME);
            }
        }
    }

    public void bindData(FreeTrial bonusInfo, AdInfo4 adInfo) {
        this.bonusInfo = bonusInfo;
        this.adInfo = adInfo;

        if (adInfo != null) {
            String placeName = adInfo.placeName;
            if (!TextUtils.isEmpty(placeName)) {
                try {
                    JSONObject placeNameObj = new JSONObject(placeName);
                    // optLong gives 0 when "gid" is missing, so placeName {"x":1} yields giftId 0
                    // while {"gid":12} yields 12; the int cast truncates values outside the int
                    // range.
                    giftId = (int) placeNameObj.optLong("gid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void openLogin(Context context, int giftId, String source) {
        StatsReporter2.reportLoginClick();
        String loginSource;
        // A giftId of -1 sends source "novel_guest1dayfree"; any other id, 0 included, sends
        // "novel_mianfeidu".
        boolean isGuest = giftId == -1;
        Intent intent = new Intent(context, ReaderLoginActivity.class);
        intent.putExtra("LOGIN_REQUEST_CODE", 1004);
        loginSource = isGuest ? "novel_guest1dayfree" : "novel_mianfeidu";
        intent.putExtra("LOGIN_SOURCE", loginSource);
        // Needed because the context may not be an Activity, and Android requires a new task when
        // starting an activity from such a context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        LogUtil.debug(TAG, "onClicked() called. Not Login");
    }

    public void hideLayout() {
        if (rootLayout == null) {
            return;
        }
        rootLayout.setVisibility(View.GONE);
    }

    public void show(FreeTrial bonusInfo, AdInfo4 adInfo) {
        // Without bonus data the card keeps its current visibility, and no data is bound.
        if (bonusInfo == null || rootLayout == null) {
            return;
        }
        rootLayout.setVisibility(View.VISIBLE);
        bindData(bonusInfo, adInfo);
        updateViews();
    }

    public void updateViews() {
        if (bonusInfo == null) {
            return;
        }
        // Logs a show event on each call, so every show() counts as one display.
        NovelStatsLogger.logNewUserTask("show", "gift_sevendays_reader", "");

        if (subTitle != null) {
            subTitle.setText(bonusInfo.title);
        }

        if (bonusImage != null) {
            bonusImage.setImageURI(bonusInfo.imgUrl);
        }

        if (descTextView != null) {
            descTextView.setText(bonusInfo.desc);
        }

        if (reclaimButton != null) {
            reclaimButton.setText(bonusInfo.buttonDoc);
        }
        applyTheme();

        // Registration happens on each update, after the views are filled and themed.
        registerLoginEvent();
    }


    public void registerLoginEvent() {
        if (AppEnvironment.isDebug) {
            Log.d(TAG, "registerLoginEvent() called");
        }
        NovelShelfUtils.register(this, LoginSuccessEvent.class, new BonusLoginEventHandler(this));
    }

    public static final String TAG = "BonusPreviewManager";

    /**
     * The theme name comes from the reader script and must be a non-null String, because
     * equalsIgnoreCase is called on it directly.
     */
    public final void applyTheme() {
        if (rootLayout == null) {
            return;
        }
        Resources resources = rootLayout.getResources();
        if (resources == null) {
            return;
        }
        int bgColor;
        String curTheme = (String) ReaderManager.getInstance(context).callScriptFunction("getReaderTheme", new Object[0]);
        // defaultDark takes the black colour resource, six named light-style themes take the
        // reader controller's own background, and any other name gets white.
        if (curTheme.equalsIgnoreCase("defaultDark")) {
            bgColor = resources.getColor(R.color.novel_color_000000_day);
        } else if (curTheme.equalsIgnoreCase("simple") || curTheme.equalsIgnoreCase("gray") || curTheme.equalsIgnoreCase("parchment") ||
                   curTheme.equalsIgnoreCase("darkyellow") || curTheme.equalsIgnoreCase("eye_friendly") || curTheme.equalsIgnoreCase("memory")) {
            bgColor = ReaderUtility.getReaderController().getBackgroundColor();
        } else {
            bgColor = resources.getColor(R.color.novel_color_ffffff_day);
        }

        // Title and description colours come from fixed resources; only the background follows the
        // theme.
        if (subTitle != null) {
            subTitle.setTextColor(resources.getColor(R.color.novel_bonus_title_color));
        }

        if (bgLayout != null) {
            bgLayout.setBackgroundColor(bgColor);
        }

        if (descTextView != null) {
            descTextView.setTextColor(resources.getColor(R.color.novel_bonus_desc_color));
        }

    }

    public void initViews() {
        if (rootLayout == null) {
            return;
        }
        bgLayout = (LinearLayout) rootLayout.findViewById(R.id.novel_bonus_bg);
        subTitle = (TextView) rootLayout.findViewById(R.id.novel_new_user_bonus_sub_title);
        bonusImage = (NovelContainerImageView) rootLayout.findViewById(R.id.novel_new_user_bonus_image);
        LinearLayout descArea = (LinearLayout) rootLayout.findViewById(R.id.novel_new_user_bonus_desc_area);
        descTextView = (TextView) rootLayout.findViewById(R.id.novel_new_user_bonus_desc_text);

        reclaimButton = (NovelReaderNewUserBonusView) rootLayout.findViewById(R.id.novel_new_user_bonus_reclaim_btn);

        // The button may be absent from the layout, in which case clicks are never wired.
        if (reclaimButton != null) {
            reclaimButton.setOnClickListener(this);
        }
    }
}
