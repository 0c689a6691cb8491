/*
 * Shows the prompt after a video ad fails to play. The retry count picks its message, whether a
 * reload button appears and which statistic is recorded, and a reload request goes back through
 * ReloadCallback. The constructor stores the retry count, the recommendation flag and the
 * callback, and makes the dialog non-cancelable at 78% width. initAdViews finds the views, picks
 * the tier, installs a countdown listener and requests a banner into the ad frame. initListeners
 * then wires the reload button it found, so it relies on initAdViews having run first.
 */
package com.hz.wzsdk.core.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.view.RecommendedAppView;
import com.lanmelor.AdManager;

public class VideoFailedDialog extends AdDialog {

    public Activity activity;
    public TextView titleView;
    public TextView contentView;
    public MultipleTextView reloadButton;
    public FrameLayout adFrame;

    public RecommendedAppView recommendedAppView;//推荐应用 0-不显示 1-显示
    /**
     * Zero hides the recommended-app view and any other value shows it, so 2 behaves like 1.
     */
    public int showRecommend;
    /**
     * Number of attempts made so far; it selects one of three tiers in initAdViews and decides
     * whether the countdown number is shown.
     */
    public int retryTimes;
    public ReloadCallback retryCallback;
    public MultipleTextView countDownText;//倒计时

    public VideoFailedDialog(Activity context, int retryTimes, int isShowRecommend, ReloadCallback retryCallback) {
        super(context);
        this.activity = context;
        this.showRecommend = isShowRecommend;
        this.retryTimes = retryTimes;
        this.retryCallback = retryCallback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER, 0.78);
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_video_failed;
    }

    @Override
    public void initAdViews() {
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        reloadButton = findViewById(R.id.mtv_reload);
        adFrame = findViewById(R.id.fl_ad_container);
        recommendedAppView = findViewById(R.id.rav);
        countDownText = findViewById(R.id.mtv_btn_count_down);

        // Tiers by retry count: up to 3 (zero or negative included) offers a reload, 4 to 6 asks
        // to wait a few minutes, and above 6 asks to try the next day. For example, retryTimes 5
        // takes the middle branch, hides reload and records ads_failure; each branch records a
        // different delayed statistic.
        if (retryTimes <= 3) {
            contentView.setText("网络异常，请检查网络，点击重试~");
            reloadButton.setVisibility(View.VISIBLE);
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.ads_retry.key, DelayPutStatHelper.DelayPutStatMnum.ads_retry.loc, true);
        } else if (retryTimes <= 6) {
            contentView.setText("加载广告失败，请几分钟后再试。");
            reloadButton.setVisibility(View.GONE);
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.ads_failure.key, DelayPutStatHelper.DelayPutStatMnum.ads_failure.loc, true);
        } else {
            contentView.setText("暂无可播放广告，请次日再试。");
            reloadButton.setVisibility(View.GONE);
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.ads_not_available.key, DelayPutStatHelper.DelayPutStatMnum.ads_not_available.loc, true);
        }
        setOnAdListener(new CountdownListener() {
            @Override
            public void onCountdown(long second) {
                // At zero or below the countdown ends: the recommended app's button appears,
                // reload is enabled and the counter hides. While counting, the number is shown
                // only in the first tier, because later tiers have no visible reload button to
                // wait for.
                if (second <= 0) {
                    recommendedAppView.setBtnVisibility(true);
                    reloadButton.setEnabled(true);
                    countDownText.setVisibility(View.GONE);
                } else {
                    if (retryTimes <= 3) {
                        countDownText.setVisibility(View.VISIBLE);
                        countDownText.setContentText("" + second);
                    } else {
                        countDownText.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The reload button gets a different background in each case, matched to whether the
        // recommendation view is visible.
        if (showRecommend == 0) {//不显示应用
            recommendedAppView.setVisibility(View.GONE);
            reloadButton.setBackgroundResource(R.drawable.shape_common_button_r29_bg_3b3b_8645);
        } else {
            recommendedAppView.setVisibility(View.VISIBLE);
            reloadButton.setBackgroundResource(R.drawable.shape_common_button_r29_bg_6153);
        }

        // Loads a banner into adFrame using the second banner ID and the popup ad location from
        // the global ad and content config.
        AdManager.getInstance().showBannerAd(activity, adFrame, AdConfig.mAdConfigBean.getBannerID2(), ContentConfig.mBaseFinalBean.getHzAdLocation().getPoptopad());
    }

    @Override
    public void initListeners() {
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps so onReload fires once per burst. The callback is
                // optional, and the dialog is dismissed after it either way.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (retryCallback != null) {
                    retryCallback.onReload();
                }
                VideoFailedDialog.this.dismiss();
            }
        });
    }

    @Override
    public boolean canCloseEarly() {
        return true;
    }

    public interface ReloadCallback {
        void onReload();
    }
}
