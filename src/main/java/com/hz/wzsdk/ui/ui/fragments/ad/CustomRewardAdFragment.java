/*
 * Runs a custom rewarded-video page that plays a local video file if it exists, shows a banner and
 * a feed ad, and keeps the user on the page until a close countdown ends. initView must run before
 * initData, because initData uses the timers, player and views it creates and the durations it
 * loads from config. initData wires the video surface, starts the ads, builds the AdInfo3 used by
 * every stat report, and starts the three timers. The countdown sets isCountDownFinish, which is
 * the only gate on the exit button. The exit posts an event string with "from" appended and pops
 * the fragment, and onDestroy cancels the timers, restarts timer ads and releases the player.
 */
package com.hz.wzsdk.ui.ui.fragments.ad;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.FilePathUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdEventListener;
import com.lanmelor.AdInfo3;
import com.lanmelor.AdManager;
import com.lanmelor.AdStatUtils;
import com.lanmelor.ConfigManager3;
import com.lanmelor.EventBusHelper;
import com.lanmelor.InnerAdManager;

import java.io.File;
import java.io.IOException;

public class CustomRewardAdFragment extends BaseCoreFragment {
    private String from;
    /**
     * Milliseconds until the exit button is enabled; getDynamicData may replace it, and a config
     * value of 0 falls back to 60000.
     */
    private int videoadspagefinishtime = 60000;
    /**
     * Milliseconds between feed-ad reloads driven by setInformationTimer.
     */
    private int videoadspageinformationtime = 10000;
    /**
     * Milliseconds between interstitial attempts driven by setIntervalTimer.
     */
    private int videoadspageintervaltime = 5000;
    private TextureView vvVideo;
    private MediaPlayer mediaPlayer;
    private ShapeTextView stvCountDown;
    private ImageView ivTitle;
    /**
     * Set true only in closeTimer's onComplete; the exit click is ignored while it is false.
     */
    private boolean isCountDownFinish = false;
    /**
     * Created in initView, cancelled and set to null in onDestroy.
     */
    private RxTimerUtils closeTimer, informationTimer, intervalTimer;
    private FrameLayout flAdContainer, flAdBannerContainer;
    /**
     * Built in initData and passed to every AdStatUtils report: show, reward and close.
     */
    private AdInfo3 hzAdInfo;
    /**
     * Wraps the TextureView's SurfaceTexture for the player; released and cleared when the texture
     * is destroyed.
     */
    private Surface videoSurface;
    /**
     * Set only by the prepared listener, so onSupportVisible never calls start on a player that
     * has not been prepared.
     */
    private boolean isPrepared = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_reward_ad;
    }

    /**
     * Reads the videoadspage block only when config, adcontrol and videoadspage are all non-null;
     * otherwise the field initializers stay. Each value is checked for 0 on its own, e.g. finish
     * time 0 becomes 60000 while 30000 is kept.
     */
    private void getDynamicData() {
        NewDynamicConfig currentConfig = ConfigManager3.getInstance().getConfig();
        if (currentConfig != null && currentConfig.getAdcontrol() != null && currentConfig.getAdcontrol().getVideoadspage() != null) {
            videoadspagefinishtime = currentConfig.getAdcontrol().getVideoadspage().getVideoadspagefinishtime();
            if (videoadspagefinishtime == 0) {
                videoadspagefinishtime = 60000;
            }

            videoadspageinformationtime = currentConfig.getAdcontrol().getVideoadspage().getVideoadspageinformationtime();
            if (videoadspageinformationtime == 0) {
                videoadspageinformationtime = 10000;
            }

            videoadspageintervaltime = currentConfig.getAdcontrol().getVideoadspage().getVideoadspageintervaltime();
            if (videoadspageintervaltime == 0) {
                videoadspageintervaltime = 5000;
            }
        }
    }

    private void startCountDown() {
        // doNext shows whole seconds by integer division, e.g. 59500 ms remaining displays 59.
        closeTimer.countdown(videoadspagefinishtime, new RxTimerUtils.OnRxCountdown() {

            @Override
            public void doNext(long millisRemaining) {
                isCountDownFinish = false;
                stvCountDown.setText("倒计时" + millisRemaining / 1000 + "秒");
                ivTitle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                isCountDownFinish = true;
                ivTitle.setVisibility(View.GONE);
                stvCountDown.setText("观看成功，点击退出");
                // The reward stat is sent once, when the countdown completes.
                AdStatUtils.reportAdRequest("customRewardedVideo", hzAdInfo, "HZ_AD_STAT_NODE_PLAY_REWARD",
                        0, 0, 0);

            }
        });

        // The feed-refresh and interstitial timers start together with the close countdown and run
        // independently of it.
        setInformationTimer();

        setIntervalTimer();
    }

    @Override
    public void initData() {
        // Playback is set up only if this file exists; otherwise the player never gets a data
        // source.
        String videoPath = FilePathUtils.getTaskImagePath() + "/jw001.mp4";
        if (new File(videoPath).exists()) {
            vvVideo.setVisibility(View.VISIBLE);
            vvVideo.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    // If the data source fails, return before preparing, so the player stays idle
                    // and isPrepared stays false.
                    try {
                        mediaPlayer.setDataSource(videoPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    videoSurface = new Surface(surface);
                    mediaPlayer.setSurface(videoSurface);
                    // prepareAsync returns at once; the prepared listener below starts playback.
                    mediaPlayer.prepareAsync();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    if (videoSurface != null) {
                        videoSurface.release();
                        videoSurface = null;
                    }
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {

                }
            });


            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                mediaPlayer.start();
                Matrix matrix = new Matrix();
                // A 1:1 scale is the identity transform, so the video fills the view bounds.
                matrix.setScale(1.0f, 1.0f);
                vvVideo.setTransform(matrix);
            });
        } else {
            vvVideo.setVisibility(View.GONE);
        }

        //底部广告位初始化
        AdManager.getInstance()
                .showDefaultBannerAd(_mActivity, flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getAdinvideo());
        loadInformationAd();

        // The same id is used as the network placement id, and ecpm is fixed at "0" for stat
        // reporting.
        hzAdInfo = new AdInfo3("jwad00001", 8);
        hzAdInfo.setNetworkPlacementId("jwad00001");
        hzAdInfo.setAdLocation(ContentConfig.mBaseFinalBean.getHzAdLocation().getAdinvideo());
        hzAdInfo.setEcpm("0");
        // The show stat is reported before the countdown starts.
        AdStatUtils.reportAdRequest("customRewardedVideo", hzAdInfo, "HZ_AD_STAT_NODE_SHOW",
                0, 0, 0);

        startCountDown();
    }

    @Override
    public void initListener() {
        super.initListener();

        stvCountDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any other check.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (!isCountDownFinish) {
                    return;
                }

                AdStatUtils.reportAdRequest("customRewardedVideo", hzAdInfo, "HZ_AD_STAT_NODE_CLOSE",
                        0, 0, 0);
                // The event name ends with "from" so the caller can match its own page, e.g. from
                // "x" gives "custom_reward_ad_finishx"; a null "from" appends "null".
                EventBusHelper.getInstance().post("custom_reward_ad_finish" + from);
                pop();
            }
        });
    }

    @Override
    public void initView() {
        from = getSupportArguments().getString("params");

        // Timer ads stay paused while this page is open; onDestroy resumes them with
        // startWithActivity.
        InnerAdManager.getInstance().stopTimerAd();

        closeTimer = RxTimerUtils.get();
        informationTimer = RxTimerUtils.get();
        intervalTimer = RxTimerUtils.get();
        mediaPlayer = new MediaPlayer();
        stvCountDown = findViewById(R.id.stv_count_down);
        vvVideo = findViewById(R.id.vv_video);
        ivTitle = findViewById(R.id.iv_title);
        flAdContainer = findViewById(R.id.fl_ad_container);
        flAdBannerContainer = findViewById(R.id.fl_ad_banner_container);

        //上报视频广告页面展示  --上报
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.video_ads_page_show.key, DelayPutStatHelper.DelayPutStatMnum.video_ads_page_show.loc, true);

        // Loaded here so the durations are set before initData starts the timers.
        getDynamicData();
    }

    @Override
    public boolean onBackPressedSupport() {

        // Consuming back means the only way out is the exit button after the countdown.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling intervalTimer makes setIntervalTimer return early, which ends the rescheduling
        // chain when an ad callback arrives late.
        if (intervalTimer != null) {
            intervalTimer.cancel();
            intervalTimer = null;
        }

        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }

        if (informationTimer != null) {
            informationTimer.cancel();
            informationTimer = null;
        }

        InnerAdManager.getInstance().startWithActivity(_mActivity);

        if (mediaPlayer != null) {
            // stop() can throw if the player was never started, for example when no video file
            // exists, so that call is wrapped.
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // reset then release frees the player whatever state it reached, and the field is
                // nulled.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Pauses playback whenever the fragment becomes invisible; onSupportVisible resumes it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onSupportVisible(boolean isFirstVisible) {
        super.onSupportVisible(isFirstVisible);
        // Until the player is prepared (never, without the video file) the prepared listener
        // starts it, not this.
        if (isPrepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    /**
     * 加载信息流广告
     */
    private void loadInformationAd() {
        // Container visibility follows the callbacks: visible on info loaded or shown, gone on
        // load or show failure.
        AdManager.getInstance().showInfoFlowAd(_mActivity, flAdContainer, AdConfig.mAdConfigBean.getFeedSelfID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getAdinvideo(), new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdLoadFailed(WZAdError error) {
                flAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdInfoLoaded(WzAdInfo adInfo) {
                flAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdShown() {
                flAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdShowFailed(WZAdError error) {
                flAdContainer.setVisibility(View.GONE);
            }

            public void onAdRefresh(long requestToken) {
                // A refresh request reloads the whole feed ad into the same container.
                loadInformationAd();
            }

            @Override
            public void onAdCountdown(long time) {
            }
        });
    }

    /**
     * 设置信息流广告定时刷新
     */
    private void setInformationTimer() {
        // Self-rescheduling: each completion reloads the feed ad and starts a new countdown, so
        // with the default the ad reloads every 10000 ms until the timer is cancelled.
        informationTimer.countdown(videoadspageinformationtime, new RxTimerUtils.OnRxCountdown() {

            @Override
            public void onComplete() {
                loadInformationAd();
                setInformationTimer();
            }

            @Override
            public void doNext(long millisRemaining) {

            }
        });
    }

    /**
     * 设置间插广告定时展示
     */
    private void setIntervalTimer() {
        // Null only after onDestroy, which stops further interstitial attempts.
        if (intervalTimer == null) {
            return;
        }
        intervalTimer.countdown(videoadspageintervaltime, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void doNext(long millisRemaining) {

            }

            @Override
            public void onComplete() {
                // The next countdown starts only from load failure, shown, show failure or
                // refresh, so with 5000 ms the next attempt comes 5000 ms after the ad is shown,
                // not after it closes.
                AdManager.getInstance().showInterstitialVideo(_mActivity, false, AdConfig.mAdConfigBean.getInterstitialContinuousID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getAdinvideo(), new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdLoadFailed(WZAdError error) {
                        setIntervalTimer();
                    }

                    @Override
                    public void onAdInfoLoaded(WzAdInfo adInfo) {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdShown() {
                        setIntervalTimer();
                    }

                    @Override
                    public void onAdShowFailed(WZAdError error) {
                        setIntervalTimer();
                    }

                    public void onAdRefresh(long requestToken) {
                        setIntervalTimer();
                    }

                    @Override
                    public void onAdCountdown(long time) {
                    }
                });
            }
        });
    }
}
