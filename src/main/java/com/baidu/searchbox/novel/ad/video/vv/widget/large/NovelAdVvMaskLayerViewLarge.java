/*
 * A full-size mask layer drawn over an ad video, which finds its play icon, voice button, bottom
 * bar and bottom card in its layout. setHandlerEvent schedules two delayed tasks on handlers tied
 * to the calling thread: a MaskHideRunnable after 3 seconds, and a task after 7.5 seconds that
 * refreshes the presenter, binds the card and animates the bottom bar. onDetach cancels both
 * tasks. A tap on the voice button turns sound on. A tap anywhere else pauses the video, opens a
 * detail, ad or landing URL from adRequest and reports the click. updateTheme swaps the play icon
 * between day and night images.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvRemainTimeView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvVoiceView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.example.novelaarmerge.R;
import com.lanmelor.AdHandlerEvent;
import com.lanmelor.AdRequestBase;
import com.lanmelor.DetailUrlTracker;
import com.lanmelor.DownloadTask2;
import com.lanmelor.Flags;
import com.lanmelor.FeedCard;
import com.lanmelor.LogUtil;
import com.lanmelor.MaskHideRunnable;
import com.lanmelor.NamedValue2;
import com.lanmelor.NovelAdVideoController;
import com.lanmelor.NovelUtils4;
import com.lanmelor.StatsReporter2;

import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class NovelAdVvMaskLayerViewLarge extends BaseNovelCustomView {

    public ImageView playIcon; // 播放按钮
    public NovelAdVvVoiceView voiceView;   // 开启声音按钮
    public NovelAdVvBottomViewLarge bottomView;
    public NovelAdVvCardViewLarge cardView;
    public NovelBaseVideoPlayer videoPlayer;
    public AdRequestBase adRequest;

    /**
     * presenter and controller are never assigned in this class and must be set from outside;
     * while presenter is null the 7.5-second task does nothing.
     */
    public NamedValue2 presenter;
    public DetailUrlTracker controller;
    /**
     * Each setHandlerEvent call replaces the handler/task pairs, removing the previous task first
     * so at most one of each is pending.
     */
    public Handler hideHandler;
    public Runnable hideTask;

    public Handler autoShowHandler;
    public Runnable autoShowTask;

    public NovelAdVvMaskLayerViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
        // Do nothing
    }

    @Override
    public void initViews() {
        playIcon = (ImageView) findViewById(R.id.iv_play_icon);
        voiceView = (NovelAdVvVoiceView) findViewById(R.id.voice_view);
        NovelAdVvRemainTimeView remainTimeView = (NovelAdVvRemainTimeView) findViewById(R.id.video_remain_time_view);
        bottomView = (NovelAdVvBottomViewLarge) findViewById(R.id.mask_bottom_view);
        cardView = (NovelAdVvCardViewLarge) findViewById(R.id.mask_bottom_card);

        RelativeLayout maskBottomCardLayout = (RelativeLayout) findViewById(R.id.mask_bottom_card_layout);
        if (maskBottomCardLayout != null) {
            // The card container's layout changes animate over 750 ms, the same length as the
            // bottom-bar animation in the delayed task.
            LayoutTransition transition = new LayoutTransition();
            transition.setDuration(750);
            maskBottomCardLayout.setLayoutTransition(transition);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_mask_layer_large;
    }

    @Override
    public void bindListeners() {
        // The whole layer and the voice view share one listener, and onClick tells them apart by
        // comparing the view.
        this.setOnClickListener(this);
        if (voiceView != null) {
            voiceView.setOnClickListener(this);
        }
    }

    /**
     * Restarts both timers relative to this call and captures popup for later card binding; any
     * exception is logged, not thrown.
     */
    public void setHandlerEvent(AdHandlerEvent popup) {
        try {
            if (hideHandler != null && hideTask != null) {
                hideHandler.removeCallbacks(hideTask);
            }
            hideTask = new MaskHideRunnable(this);
            // new Handler() throws a RuntimeException on a thread without a Looper; the catch then
            // logs it and the auto-show task is never posted.
            hideHandler = new Handler();
            hideHandler.postDelayed(hideTask, 3000);

            if (autoShowHandler != null && autoShowTask != null) {
                autoShowHandler.removeCallbacks(autoShowTask);
            }
            autoShowTask = new Runnable() {
                @Override
                public void run() {
                    // Both presenter and cardView are checked when the task runs, not when it is
                    // scheduled, so setting them within the 7.5 seconds is enough.
                    if (presenter != null && cardView != null) {
                        NovelAdVvCardViewLarge cardViewLarge = cardView;
                        presenter.refresh();
                        presenter.start();
                        presenter.getPrimaryText();
                        // The card gets popup and controller; its detail, download and cancel
                        // callbacks are empty.
                        cardViewLarge.bindCard(null, null, null, popup, controller, new NovelAdInnerDetailBtnView.OnDetailClickListener() {
                            @Override
                            public void OnDetailClick() {
                                // Do nothing
                            }
                        }, new NovelAdVvBottomDownloadBtnView.DownloadCallback() {
                            @Override
                            public void apply(DownloadTask2 task, int newStatus) {
                                // Do nothing
                            }
                        }, new NovelAdVvCardViewLarge.MaskCallback() {
                            @Override
                            public void cardCancel() {
                                // Do nothing
                            }
                        });
                        NovelUtils4.animateBottomView(bottomView, 1, 0, 750);
                    }
                }
            };
            autoShowHandler = new Handler();
            // The task runs 7.5 seconds after the call, which is 4.5 seconds after the hide task.
            autoShowHandler.postDelayed(autoShowTask, 7500);
        } catch (Exception e) {
            LogUtil.logError(e.toString());
        }
    }

    public void stopVoice() {
        if (voiceView != null)
            voiceView.stop();
    }

    @Override
    public void onClick(View v) {
        if (v == null)
            return;

        // The voice branch returns early, so tapping it never pauses the video or opens a URL;
        // sound is enabled only when a player is attached.
        if (v == voiceView) {
            if (videoPlayer != null) {
                NovelBaseVideoPlayer.resetVoice();
                videoPlayer.setSoundEnabled(true);
            }
            stopVoice();
            if (adRequest != null) {
                StatsReporter2.reportPlayerAction(videoPlayer);
                adRequest.reportClick("openvoice");
            }
            return;
        }

        if (adRequest == null)
            return;

        // Without a player, progress and duration are both 0; then 0 * 2 > 0 is false, so the
        // landing URL path is taken.
        int progress = videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
        int duration = videoPlayer != null ? videoPlayer.getDuration() : 0;
        FeedCard adData = adRequest.adData;
        // Playback is paused and detail exposure is reported before any URL is opened.
        NovelAdVideoController.toggleVideoPlayback(false);
        NovelAdVideoController.reportDetailExposure(StatTarget.BUTTON);
        Flags reporter = adRequest.reporter;
        // If reporter is dirty and there is no detail URL, the choice depends on progress. With
        // duration 30000 and progress 16000, 32000 > 30000, so adUrl is opened and the click is
        // reported as "addetailurl". At progress 10000, the landing URL is used instead.
        if (reporter != null && reporter.dirty) {
            if (TextUtils.isEmpty(adRequest.addDetailUrl)) {
                if (progress * 2 > duration) {
                    if (!TextUtils.isEmpty(adRequest.adUrl)) {
                        NovelUtils4.openUrl(adRequest.adUrl);
                    }
                    // This report is sent even when adUrl is empty and nothing was opened.
                    adRequest.reportClick("addetailurl");
                } else {
                    if (TextUtils.isEmpty(adRequest.landingUrl)) {
                        // An empty landing URL ends the click here with no click or display
                        // report.
                        return;
                    }
                    NovelUtils4.openUrl(adRequest.landingUrl);
                    adRequest.reportClick("adurl");
                }
            } else {
                NovelUtils4.openUrl(adRequest.addDetailUrl);
                adRequest.reportClick("addetailurl");
            }
        } else {
            // Without a dirty reporter, the detail URL comes first, with the landing URL as the
            // fallback.
            if (TextUtils.isEmpty(adRequest.addDetailUrl)) {
                if (TextUtils.isEmpty(adRequest.landingUrl)) {
                    return;
                }
                NovelUtils4.openUrl(adRequest.landingUrl);
                adRequest.reportClick("adurl");
            } else {
                NovelUtils4.openUrl(adRequest.addDetailUrl);
                adRequest.reportClick("addetailurl");
            }
        }
        // The display report runs only when no branch above returned early.
        adRequest.reportDisplay(ScreenKind.NOVELDETAIL, StatTarget.VIDEO);
    }

    @Override
    public void onDetach() {
        // Cancelling here keeps the delayed tasks from touching the view after it leaves the
        // window.
        if (hideHandler != null && hideTask != null) {
            hideHandler.removeCallbacks(hideTask);
        }
        if (autoShowHandler != null && autoShowTask != null) {
            autoShowHandler.removeCallbacks(autoShowTask);
        }
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void updateTheme() {
        // Only the play icon follows the night-mode flag; the other child views are unchanged
        // here.
        boolean isNightMode = isNightMode();
        if (playIcon != null) {
            playIcon.setImageResource(isNightMode ? R.drawable.novel_ic_video_play_icon_night
                    : R.drawable.novel_ic_video_play_icon_day);
        }
    }
}
