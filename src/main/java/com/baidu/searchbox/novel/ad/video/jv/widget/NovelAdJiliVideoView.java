/*
 * Plays a rewarded ad video with a bottom card for the advertised app, and handles the swipes,
 * clicks and close requests made on it. The constructors inflate the layout and create the player.
 * setNovelAdDataInfo then stores the ad detail, starts playback through bindAdData and fills the
 * card through bindViews; both return early until the ad detail is set. An upward swipe detected
 * in dispatchTouchEvent calls handleAdClick, which opens the deep link or landing page only for
 * "check" ads. handleClose first asks for confirmation, and on a final close releases the player,
 * posts an event or stores a reward value chosen by ad type, then finishes the hosting Activity.
 */
package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.airbnb.lottie.LottieAnimationView;
import com.baidu.searchbox.noveladapter.browser.NovelNetworkErrorView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.AccountManager;
import com.lanmelor.AdJiliDownloadClickListener;
import com.lanmelor.AdReporter;
import com.lanmelor.AdValidator;
import com.lanmelor.AdVideoClickListener;
import com.lanmelor.AdVideoClickListener5;
import com.lanmelor.AdVideoPlayerListener;
import com.lanmelor.BottomDialogClickListener;
import com.lanmelor.CheckButtonClickListener;
import com.lanmelor.ImageLoaderProvider;
import com.lanmelor.JiliAdClickListener;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelSharedPrefHelper;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils4;
import com.lanmelor.NovelVideoClickListener;
import com.lanmelor.NovelVideoPlayer;
import com.lanmelor.NullNameProvider;
import com.lanmelor.ProviderRegistry;
import com.lanmelor.RatingClickListener;
import com.lanmelor.SharedPrefs;
import com.lanmelor.StatsReporter2;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.TtsRewardRegistry;
import com.lanmelor.VideoClickListener;
import com.lanmelor.VideoClickListener3;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.ad.model.AdDetail;
import app.ad.model.AdResponse;
import ad.ad.download.core.model.ad.state.DownloadState;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;
import app.novel.reader.ui.tts.data.entity.MultiRoleInfo;
import app.novel.core.business.tts.reward.data.TtsJiliData;
import novel.sdk.core.ui.stat.model.StatData;
import app.common.ui.helper.ActivityTracker;

public class NovelAdJiliVideoView extends RelativeLayout {
    /**
     * Raw screen coordinates of the last ACTION_DOWN, kept so that the ACTION_UP in
     * dispatchTouchEvent can measure how far and in which direction the finger travelled.
     */
    public int downX;
    public int downY;
    public NovelContainerImageView coverImage;
    public NovelNetworkErrorView errorView;
    public NovelVideoPlayer videoPlayer;
    /**
     * Static accessor for the player field; it returns null once releasePlayer or
     * releasePlayerSafely has run.
     */
    public static NovelVideoPlayer getVideoPlayer(NovelAdJiliVideoView owner) { return owner.videoPlayer; }
    /**
     * While false, a non-forced close in handleClose shows the confirm dialog instead of closing.
     */
    public boolean closeTipsShown = false;
    public FrameLayout videoContainer;
    public NovelAdJiliVideoDownloadBtnView downloadButton;
    public AdDetail adData;
    public static AdDetail getAdData(NovelAdJiliVideoView owner) { return owner.adData; }
    public String exitDialogTitle;
    public Context context;
    /**
     * Holds the confirm dialog built by showCloseTips; handleClose dismisses it and sets it back
     * to null on the final close.
     */
    public Dialog closeDialog;
    public static Dialog getCloseDialog(NovelAdJiliVideoView owner) { return owner.closeDialog; }
    /**
     * Gate for handleClose: while false, only a forced close is acted on, and an ordinary close
     * request is ignored.
     */
    public boolean remainTimeViewState = false;
    public String ubcValue;
    public String callback;
    public ConstraintLayout bottomDialogLayout;
    public LottieAnimationView guideView;
    /**
     * Makes the exposure reports in onAdShown go out once per view, even though onAdShown itself
     * may run many times.
     */
    public boolean exposureReported;

    public NovelAdJiliVideoView(Context context) {
        super(context);
        // bindViews returns at once here because adData is still null; the real binding happens
        // later in setNovelAdDataInfo.
        initView(context);
        bindViews();
    }

    public NovelAdJiliVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        bindViews();
    }

    public NovelAdJiliVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        bindViews();
    }

    /**
     * Static accessors such as this one read fields without checking the view itself for null, so
     * callers must pass a live view.
     */
    public static Context contextOf(NovelAdJiliVideoView view) {
        return view.context;
    }

    public static AdDetail adDataOf(NovelAdJiliVideoView view) {
        return view.adData;
    }

    /**
     * Clicks the download button on the caller's behalf, so its own click listener runs; nothing
     * happens if bindViews has not yet assigned the button.
     */
    public static void performDownloadClick(NovelAdJiliVideoView view) {
        if (view.downloadButton != null) {
            view.downloadButton.performClick();
        }
    }

    public static NovelVideoPlayer playerOf(NovelAdJiliVideoView view) {
        return view.videoPlayer;
    }

    public static String callbackOf(NovelAdJiliVideoView view) {
        return view.callback;
    }

    public static Dialog closeDialogOf(NovelAdJiliVideoView view) {
        return view.closeDialog;
    }

    public static String ubcValueOf(NovelAdJiliVideoView view) {
        return view.ubcValue;
    }

    /**
     * 绑定广告内容标题图标下载安装按钮
     */
    public final void bindViews() {

        // Without ad data there is nothing to show, and the constructors reach this point with
        // adData still null.
        if (adData == null) {
            return;
        }
        // Text colours and the card background are picked once, from the theme at bind time.
        boolean isNightTheme = ThemeUtils2.isNightMode();
        bottomDialogLayout =
                findViewById(R.id.ad_bottom_dialog_view);
        NovelContainerImageView iconImg = (NovelContainerImageView) findViewById(R.id.ad_icon);
        TextView titleTv = (TextView) findViewById(R.id.ad_title);
        TextView contentTv = (TextView) findViewById(R.id.ad_content);
        TextView adTv5 = (TextView) findViewById(R.id.ad_rating);
        TextView adTv6 = (TextView) findViewById(R.id.jili_ad_comment_num);
        NovelRatingStarView adRatingStar = (NovelRatingStarView) findViewById(R.id.ad_rating_star);
        downloadButton = (NovelAdJiliVideoDownloadBtnView) findViewById(R.id.ad_go_download);
        titleTv.setTextColor(
                NovelUtils4.getColorById(isNightTheme ? R.color.novel_color_ffffffff :
                        R.color.novel_color_000000_bookname));
        contentTv.setTextColor(
                NovelUtils4.getColorById(isNightTheme ? R.color.novel_color_a6ffffff :
                        R.color.novel_color_666666));
        adTv5.setTextColor(
                NovelUtils4.getColorById(isNightTheme ? R.color.novel_color_a6ffffff :
                        R.color.novel_color_969696));
        adRatingStar.setStarColorDrawable(context.getResources().getDrawable(R.drawable.novel_jili_video_rate_star_color_d20));
        adRatingStar.setStarGrayDrawable(context.getResources().getDrawable(R.drawable.novel_jili_video_rate_star_gray_d20));
        adTv6.setTextColor(
                NovelUtils4.getColorById(isNightTheme ? R.color.novel_color_a6ffffff :
                        R.color.novel_color_969696));
        bottomDialogLayout.setBackground(
                context.getResources().getDrawable(isNightTheme ? R.drawable.novel_ad_jili_download_view_night :
                        R.drawable.novel_ad_jili_download_view_day));

        String icon = adData.iconUrl;
        if (!TextUtils.isEmpty(icon)) {
            iconImg.setImageURI(icon);
        }

        boolean adTvHide = true;
        // A rating is shown only for download ads with a score in (0, 5]. It is formatted with US
        // symbols so the decimal point is always '.', which lets Float.parseFloat read the same
        // string back for the stars. For example, 4.36 becomes "4.4" and four and a half stars.
        if (adData.score > 0 && adData.score <= 5 && "download".equals(adData.actionType)) {
            adTv5.setVisibility(VISIBLE);
            adRatingStar.setVisibility(VISIBLE);
            adTvHide = false;
            DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
            String rating = df.format(adData.score);
            adTv5.setText(rating);
            adRatingStar.setRate(Float.parseFloat(rating));
        } else {
            adTv5.setVisibility(View.GONE);
            adRatingStar.setVisibility(View.GONE);
        }

        boolean adCommentNumHide = true;
        // The comment count depends on the rating being shown, so a download ad with no valid
        // score never shows a count.
        if (adData.commentCount > 0 && "download".equals(adData.actionType) && !adTvHide) {
            adCommentNumHide = false;
            adTv6.setVisibility(VISIBLE);
            String adCommentNum = formatCommentNum(adData.commentCount);
            adTv6.setText(adCommentNum);
        } else {
            adTv6.setVisibility(View.GONE);
        }

        String title = adData.title;
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        String content = adData.description;
        String downloadTitle = adData.downloadUrl;
        if (!TextUtils.isEmpty(adData.buttonText)) {
            downloadButton.setText(adData.buttonText);
        }

        if ("check".equals(adData.actionType)) {
            downloadButton.setOnClickListener(new CheckButtonClickListener(this));
        } else if ("download".equals(adData.actionType)) {
            // For download ads the guide animation is hidden. The install prompt and listeners are
            // bound only when both the download URL and the package name are present.
            guideView.setVisibility(GONE);
            if (!TextUtils.isEmpty(downloadTitle) && !TextUtils.isEmpty(adData.packageName)) {
                downloadButton.showDownloadPrompt(downloadTitle, adData.packageName);
                bindDownloadListeners(downloadButton, false);
            }
            // If the comment count is hidden, the rating is hidden as well, so a download ad shows
            // rating and count together or neither.
            if (adCommentNumHide) {
                adTv5.setVisibility(View.GONE);
                adRatingStar.setVisibility(View.GONE);
                adTv6.setVisibility(View.GONE);
            }
        }
        // 内容
        if ((adCommentNumHide || "check".equals(adData.actionType)) && !TextUtils.isEmpty(content)) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setOnClickListener(new AdVideoClickListener5(this));
        }
        //app元素展示
        AdValidator appInfo = new AdValidator(adData.appInfo, adData.extra);
        // When app info is present, it replaces the description, rating and comment views with the
        // app-info block, which bindAppInfo fills.
        if (appInfo.hasAppInfo()) {
            contentTv.setVisibility(View.GONE);
            adTv5.setVisibility(View.GONE);
            adRatingStar.setVisibility(View.GONE);
            adTv6.setVisibility(View.GONE);
            adTv6.setVisibility(View.GONE);
            findViewById(R.id.rl_app_info).setVisibility(View.VISIBLE);
            bindAppInfo(appInfo);
        } else {
            findViewById(R.id.rl_app_info).setVisibility(View.GONE);
        }


        // Each card element gets its own listener class. The card background has a listener too,
        // so taps outside the smaller views are still handled.
        iconImg.setOnClickListener(new VideoClickListener3(this));

        titleTv.setOnClickListener(new AdVideoClickListener(this));

        adTv5.setOnClickListener(new RatingClickListener(this));

        adRatingStar.setOnClickListener(new NovelVideoClickListener(this));

        adTv6.setOnClickListener(new VideoClickListener(this));

        bottomDialogLayout.setOnClickListener(new BottomDialogClickListener(this));
    }

    /**
     * 广告区域点击事件
     */
    public void handleAdClick(StatTarget statTarget) {
        // Only "check" ads open a page here; download ads are driven by the download button
        // instead, so a swipe on them does nothing.
        if (adData == null || !"check".equals(adData.actionType)) {
            return;
        }
        // 视频播放中时，暂停播放
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            // Pausing first keeps the video from playing behind the page about to open.
            videoPlayer.pause(true);
        }
        //广告点击跳转
        if (!TextUtils.isEmpty(adData.deepLink)) {
            ActivityTracker.openUrl(
                    context,
                    adData.deepLink
            );
        } else if (!TextUtils.isEmpty(adData.jumpUrl)) {
            NovelUtility.openLightBrowser(context, adData.jumpUrl);
        }
        if (adData != null) {
            // After the page is opened, the click is reported twice, once to the stats reporter
            // and once as a ubc event carrying the ad type value, and then the click tracker list
            // is processed.
            StatsReporter2.reportClickEvent(context, ScreenKind.NAVIDEO, statTarget, adData.extra);

            NovelShelfUtils.reportUbcEvent(StatsReporter2.getUbcSource(true), "click", "afd",
                    StatsReporter2.getAdTypeValue(adData.adType), "addetailurl", null, "encourage");
        }
        processAdTrackers();
    }

    /**
     * Inflates the layout into this view and wires the progress bar into a new player. The context
     * must be an Activity, because the player constructor is given it through a cast.
     */
    public final void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.novel_ad_jili_video_layout, this);
        videoPlayer = new NovelVideoPlayer((Activity) this.context);
        coverImage = (NovelContainerImageView) findViewById(R.id.video_bg);
        videoContainer = (FrameLayout) findViewById(R.id.video_container);
        errorView = (NovelNetworkErrorView) findViewById(R.id.no_data_error_view);
        // The error view starts hidden; showErrorView reveals it when playback fails.
        errorView.setVisibility(GONE);
        guideView = (LottieAnimationView) findViewById(R.id.novel_ad_jili_video_guide_view);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.video_seekbar);
        // The progress bar only shows playback progress, so touches on it are disabled.
        progressBar.setClickable(false);
        progressBar.setEnabled(false);
        progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.novel_bg_jili_video_progressbar));
        videoPlayer.setProgressBar(progressBar);
        // Default close-dialog text, which setNovelAdExitDialogTitle may replace with a non-empty
        // string.
        exitDialogTitle = context.getResources().getString(R.string.novel_no_ad_encourage_video_close_tips);
        exposureReported = false;
    }

    /**
     * Pauses whenever the player is not already paused, and turns resume off so a later resume
     * request does not restart playback on its own.
     */
    public void pauseIfNotPlaying() {
        if (videoPlayer != null && !videoPlayer.isPaused()) {
            videoPlayer.pause(true);
            videoPlayer.setResumeEnabled(false);
        }
    }

    /**
     * 绑定视频数据
     *
     * @param adDetail 广告数据
     */
    public final void bindAdData(AdDetail adDetail) {
        // Reads the adData field rather than the parameter, so it must run after
        // setNovelAdDataInfo has stored the detail; the show report below uses the parameter's
        // extra data.
        if (adData == null || videoPlayer == null) {
            return;
        }
        if (videoContainer != null) {
            videoContainer.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_transparent_mask));
            // The player's view is placed in the container over a transparent mask background, on
            // top of the cover image.
            videoPlayer.attachTo(videoContainer);
        }
        AdReporter.reportShow(ScreenKind.NAVIDEO, StatTarget.VIDEO, adDetail.extra);
        videoPlayer.setPlayerListener(new AdVideoPlayerListener(this));

        final String coverUrl = adData.imageUrl;
        if (!TextUtils.isEmpty(coverUrl)) {
            Uri coverUri = null;
            // The cover image is loaded when the URL is non-empty. Parse or load failures are only
            // printed, and the video still starts.
            try {
                coverUri = Uri.parse(coverUrl);
                ImageLoaderProvider.getInstance().displayImage(coverImage, coverUri, 5, 5);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        final AdResponse.VideoInfo videoInfo = adData.video;
        if (videoInfo != null && videoPlayer != null) {
            // videoType 2 is the vertical video type, as getOrientation shows, and it switches the
            // player to display mode 1.
            if (videoInfo.videoType == 2) {
                videoPlayer.setDisplayMode(1);
            }
            NullNameProvider listAdD = StatsReporter2.toVideoData(adData.video);
            // Playback starts only when the ad's video converts to player data; otherwise the
            // cover stays and no show trackers run.
            if (listAdD != null) {
                videoPlayer.setVideoData(listAdD);
                videoPlayer.start();
                if (adData != null && adData.video != null) {
                    ScreenKind s = ScreenKind.NAVIDEO;
                    StatData st = StatData.VIDEO_START;
                    String duration = String.valueOf(0);
                }
                processTrackerList();
            }
        }
    }

    /**
     * 上报广告曝光ubc
     */
    public void onAdShown() {
        // Resumes a paused video when the ad becomes visible again, unless the close dialog is
        // still up and waiting for the viewer's choice.
        if (videoPlayer != null && videoPlayer.isPaused() && (closeDialog == null || !closeDialog.isShowing())) {
            videoPlayer.resume();
        }
        if (adData == null) {
            return;
        }
        if (!exposureReported) {
            exposureReported = true;
            // These ubc exposure events use fixed codes chosen by ad type. Types 1000, 2000 and
            // 3000 each send one, and any other type sends none here.
            if (adData.adType == 3000) {
                NovelShelfUtils.reportUbcEvent(StatsReporter2.getUbcSource(true), "show",
                        "afd", "1313", "addetailurl", null,
                        "encourage");
            }
            switch (adData.adType) {
                case 1000:
                    NovelShelfUtils.reportUbcEvent(StatsReporter2.getUbcSource(true), "show",
                            "afd", "913", null, null, "encourage");
                    break;
                case 2000:
                    NovelShelfUtils.reportUbcEvent(StatsReporter2.getUbcSource(true), "show",
                            "afd", "1086", null, null, "encourage");
                    break;
                default:
                    break;
            }
            // The bottom card's own exposure is reported only if it is visible at the moment of
            // the first call.
            if (bottomDialogLayout != null && bottomDialogLayout.getVisibility() == View.VISIBLE) {
                NovelShelfUtils.reportUbcEvent(StatsReporter2.getUbcSource(true), "show",
                        "afd", StatsReporter2.getAdTypeValue(adData.adType), null, null, "encourage");
            }
        }

        // Runs on every call, outside the once-only block, so the download prompt is refreshed
        // each time the ad is shown.
        if ("download".equals(adData.actionType) && downloadButton != null && !TextUtils.isEmpty(adData.downloadUrl)) {
            downloadButton.showDownloadPrompt(adData.downloadUrl, adData.packageName);
        }
    }

    /**
     * 处理关闭点击
     */
    public void handleClose(boolean forceClose) {
        // An ordinary close is ignored until remainTimeViewState has been set; forceClose skips
        // this gate and also the confirm dialog.
        if (!remainTimeViewState && !forceClose) {
            return;
        }
        // Once the player has been released there is nothing to stop, so the Activity is simply
        // finished.
        if (videoPlayer == null) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            return;
        }
        // First non-forced close: show the confirm dialog and stay open. The else branch is the
        // final close.
        if (!closeTipsShown && !forceClose) {
            showCloseTips();
        } else {
            // releasePlayer needs a non-null player, which the check above ensures.
            releasePlayer();
            if (closeDialog != null) {
                closeDialog.dismiss();
                closeDialog = null;
            }
            if (adData != null && adData.adType == 1000) {
                NovelShelfUtils.postBusEvent(new AdTypes());
            }
            if (adData != null && adData.adType == 2000) {
                NovelShelfUtils.postBusEvent(new CloseEvent());
            }
            if (adData != null && adData.adType == 4000) {
                // TTS reward types store an expiry time in milliseconds: now plus validSeconds
                // times 1000. With validSeconds = 600, the stored value is now + 600000. Types
                // 4000 and 6000 differ only in the key used to look up the reward, the last cid or
                // the account's cid.
                TtsJiliData ttsLimitedData = TtsRewardRegistry.rewards.get(NovelUtility.getLastCid());
                if (ttsLimitedData != null) {
                    long currentTime = System.currentTimeMillis();
                    long expireTime = currentTime + ttsLimitedData.validSeconds * 1000L;
                    SharedPrefs.getInstance("NOVEL_SP_READER").put("key_legal_tts_reward_play_expire_time", expireTime);
                }
            }
            if (adData != null && adData.adType == 6000) {
                TtsJiliData ttsLimitedData = TtsRewardRegistry.rewards.get(AccountManager.getInstance().getCid());
                if (ttsLimitedData != null) {
                    long currentTime = System.currentTimeMillis();
                    long expireTime = currentTime + ttsLimitedData.validSeconds * 1000L;
                    SharedPrefs.getInstance("NOVEL_SP_READER").put("key_legal_tts_reward_play_expire_time", expireTime);
                }
            }
            // Multi-voice types 5000 and 7000 store the remaining total time from the role info
            // instead of an expiry; they also differ only in their cid source.
            if (adData != null && adData.adType == 5000) { //TTS正文多音色激励
                MultiRoleInfo ttsMultiData = ProviderRegistry.getMultiRoleInfo(NovelUtility.getLastCid());
                if (ttsMultiData != null) {
                    SharedPrefs.getInstance("NOVEL_SP_READER").put("key_tts_multi_reward_total_left_time", ttsMultiData.totalLeftTime);
                }
            }
            if (adData != null && adData.adType == 7000) { // 多音色激励广告
                MultiRoleInfo ttsMultiData = ProviderRegistry.getMultiRoleInfo(AccountManager.getInstance().getCid());
                if (ttsMultiData != null) {
                    SharedPrefs.getInstance("NOVEL_SP_READER").put("key_tts_multi_reward_total_left_time", ttsMultiData.totalLeftTime);
                }
            }
            // Type 3000 posts its callback with rewarded = true, the opposite of the dialog's
            // close button, which posts false.
            if (adData != null && adData.adType == 3000) {
                NovelShelfUtils.postBusEvent(new CallbackEvent(callback, true));
            }
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        int rawX = (int) ev.getRawX();
        int rawY = (int) ev.getRawY();
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                downX = rawX;
                downY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // A swipe up counts as an ad click. The release point must be inside the view's
                // width and height, the finger must have moved up, and the vertical travel must be
                // larger than the horizontal drift. For example, down at (100, 800) and up at
                // (130, 600) gives a drift of 30 against a rise of 200, so it is a click. The
                // event is always passed on to the children afterwards.
                if (getLeft() + x < getRight() && getTop() + y < getBottom() && rawY < downY && (Math.abs(rawX - downX) < (downY - rawY))) {
                    handleAdClick(StatTarget.SLIDE);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 绑定下载按钮相关监听
     */
    public void bindDownloadListeners(NovelAdJiliVideoDownloadBtnView downloadButton,
                                      boolean isOnlyInstall) {
        // isOnlyInstall is handed unchanged to the click listener; a null button leaves the
        // listeners unbound.
        if (downloadButton == null) {
            return;
        }
        downloadButton.setListener(new AdJiliDownloadClickListener(this, isOnlyInstall));
        downloadButton.setStateChangeListener(getAlsStateChangeListener());
    }

    /*
     * 下载状态变化监听
     * */
    public class DownloadStateListener implements NovelAdJiliVideoDownloadBtnView.StateChangeListener {
        private final NovelAdJiliVideoView adView;

        public DownloadStateListener(NovelAdJiliVideoView adView) {
            this.adView = adView;
        }

        @Override
        public void onDownloadStateChanged(DownloadState state, int pos) {
            // State changes that arrive before any ad data is set are ignored.
            if (adView.adData == null) {
                return;
            }
            switch (state.ordinal()) {
                case 1: {
                    StatData event = StatData.DOWNLOAD_START;
                    break;
                }
                case 2: {
                    StatData event = StatData.DOWNLOAD_PAUSE;
                    break;
                }
                case 3: {
                    StatData event = StatData.DOWNLOAD_CONTINUE;
                    break;
                }
                case 4: {
                    StatData event = StatData.DOWNLOAD_COMPLETE;
                    break;
                }
                case 5: {
                    StatData event = StatData.DOWNLOAD_INSTALL;
                    break;
                }
                case 6: {
                    StatData event = StatData.DOWNLOAD_RETRY;
                    break;
                }
                case 7: {
                    StatData event = StatData.DOWNLOAD_FAILED;
                    break;
                }
                case 8: {
                    StatData event = StatData.INSTALL_COMPLETE;
                    break;
                }
                case 9: {
                    StatTarget area = StatTarget.BUTTON;
                    String extraParam = adView.adData.extra;
                    String page = ScreenKind.NAVIDEO.value;
                    return;
                }
                default:
                    return;
            }
            String extraParam = adView.adData.extra;
            String page = ScreenKind.NAVIDEO.value;
        }
    }


    /**
     * 状态更新监听
     */
    private NovelAdJiliVideoDownloadBtnView.StateChangeListener getAlsStateChangeListener() {
        return new DownloadStateListener(this);
    }

    /**
     * Requires a non-null player. Once it runs, the other methods that check for null treat the
     * player as gone.
     */
    public void releasePlayer() {
        videoPlayer.stop();
        videoPlayer.release();
        videoPlayer = null;
    }

    /**
     * 释放播放器
     */
    public void releasePlayerSafely() {
        // Variant that can be called more than once or before any player exists.
        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    public void showCloseTips() {
        // Pauses the video while the dialog is up, then reports the popup together with the
        // current play position.
        if (videoPlayer != null) {
            videoPlayer.pause(true);
        }
        if (videoPlayer != null) {
            if (adData != null) {
                StatsReporter2.reportPopupClose(context, ScreenKind.NAVIDEO,
                        String.valueOf(videoPlayer.getPosition()), adData.extra);
            }
        }
        // The dialog is rebuilt on every call, and the field is overwritten with the new one.
        closeDialog = new Dialog(context, R.style.AdCloseTipsDialog);
        View contentView = View.inflate(context, R.layout.novel_close_ad_tips_dialog, null);
        TextView closeAd = contentView.findViewById(R.id.close_ad);
        TextView tipsContent = contentView.findViewById(R.id.tips_content);
        TextView continueAd = contentView.findViewById(R.id.continue_ad);
        LinearLayout adTipsDialog = contentView.findViewById(R.id.ad_tips_dialog);
        View divider = contentView.findViewById(R.id.divider);
        View buttonDivider = contentView.findViewById(R.id.buttonDivider1);
        adTipsDialog.setBackground(context.getResources().getDrawable(R.drawable.novel_private_bg_ad_close_tip_dialog));
        continueAd.setTextColor(NovelUtils4.getColorById(R.color.novel_color_EE6420_download));
        tipsContent.setTextColor(NovelUtils4.getColorById(R.color.novel_color_9B9B9B));
        closeAd.setTextColor(NovelUtils4.getColorById(R.color.novel_color_9B9B9B));
        divider.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_DDDDDD_divider));
        buttonDivider.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_DDDDDD_divider));

        //激励视频提示语
        if (adData != null) {
            // The tip text depends on the ad type: types 2000 and 3000 use exitDialogTitle, and
            // the TTS types 4000–7000 share one fixed message. Any other type keeps the layout's
            // default text.
            switch (adData.adType) {
                case 1000:
                    tipsContent.setText(context.getResources()
                            .getString(R.string.novel_ad_close_tips));
                    break;
                case 2000:
                    tipsContent.setText(exitDialogTitle);
                    break;
                case 4000:
                case 6000:
                case 5000:
                case 7000:
                    tipsContent.setText("现在退出无法朗读本章哦");
                    break;
                case 3000:
                    tipsContent.setText(exitDialogTitle);
                    break;
                default:
                    break;
            }
        }
        closeDialog.setContentView(contentView);

        Window dialogWindow = closeDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Not cancelable, so back or an outside tap cannot dismiss it; the viewer must pick close
        // or continue.
        closeDialog.setCancelable(false);
        // A failure to show the dialog is logged and otherwise ignored, so the listeners below are
        // still attached.
        try {
            closeDialog.show();
        } catch (Exception e) {
            LogUtil.dumpStackTrace("#NovelLog");
        }
        closeAd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Leaving from the dialog ends the session unrewarded: it posts RewardEvent, posts
                // the callback with rewarded = false, and records "reward_not_complete". The
                // back-click report is skipped when adData is null.
                closeDialog.dismiss();
                ((Activity) context).finish();
                NovelShelfUtils.postBusEvent(new RewardEvent());
                NovelShelfUtils.postBusEvent(new CallbackEvent(callback, false));
                NovelSharedPrefHelper.setEvaVideoState("reward_not_complete");
                if (adData == null) {
                    return;
                }
                int position = adData.adType;
                StatsReporter2.reportBackClick(
                        position,
                        getOrientation(adData),
                        adData.extra,
                        ubcValue);
                if (videoPlayer != null) {
                    ScreenKind s = ScreenKind.NAVIDEO;
                    String duration = String.valueOf(videoPlayer.getPosition());
                    String progress = String.valueOf(videoPlayer.getDuration());
                    String statpath = adData.extra;
                    StatData st = StatData.VIDEO_COMPLETED;
                }
            }
        });
        continueAd.setOnClickListener(new JiliAdClickListener(this));
    }

    public void processTrackerList() {
        if (adData != null && adData.showUrls != null) {
            int size = adData.showUrls.size();
            if (size > 0) {
                for (String url : adData.showUrls) {

                }
            }
        }
    }

    public void processAdTrackers() {
        if (adData != null && adData.clickUrls != null) {
            int size = adData.clickUrls.size();
            if (size > 0) {
                for (String url : adData.clickUrls) {

                }
            }
        }
    }

    /**
     * Turns a count into display text. Counts from 1 to 999 are shown as they are. Up to 9999 they
     * become thousands with one decimal, so 1500 gives "1.5" plus the K suffix; up to 99999 they
     * become ten-thousands, so 12000 gives "1.2" plus the W suffix. Zero, negatives and 100000 or
     * more all get the fixed 10W string. The decimal separator here follows the default locale.
     */
    public String formatCommentNum(int commentNum) {
        String newCommentNum = "";
        if (commentNum > 0 && commentNum <= 999) {
            newCommentNum = commentNum + getResources().getString(R.string.novel_ad_jili_comment_num);
        } else {
            DecimalFormat df = new DecimalFormat("0.0");
            if (commentNum >= 1000 && commentNum <= 9999) {
                newCommentNum = df.format(commentNum / 1000f) + getResources().getString(R.string.novel_ad_jili_comment_num_K);
            } else if (commentNum >= 10000 && commentNum <= 99999) {
                newCommentNum = df.format(commentNum / 10000f) + getResources().getString(R.string.novel_ad_jili_comment_num_W);
            } else {
                newCommentNum = getResources().getString(R.string.novel_ad_jili_comment_num_10W);
            }
        }

        return newCommentNum;
    }


    @SuppressLint("PrivateResource")
    public void showErrorView() {
        // Playback is ended before the error view covers the video area.
        if (videoPlayer != null) {
            videoPlayer.end();
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setTitle(context.getResources().getString(R.string.novel_ad_video_fail));
            errorView.setTitleColor(NovelUtils4.getColorById(R.color.novel_white));
            errorView.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_black));
            errorView.setEmptyButtonVisiblity(GONE);
            errorView.setNetworkButtonShow(false);
            // Only the title is left visible: the retry button, the network button and the bottom
            // layout are all hidden.
            errorView.getBottomLayout().setVisibility(GONE);
        }

    }


    public void setUbcValue(String value) {
        // Empty values are ignored, so an earlier non-empty value stays in use.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        ubcValue = value;
        if (videoPlayer != null) {
            videoPlayer.setUbcValue(value);
        }
    }

    /**
     * Must be called to activate the view. The field is set first, because bindAdData and
     * bindViews both return early while adData is null.
     */
    public void setNovelAdDataInfo(AdDetail adData) {
        this.adData = adData;
        bindAdData(adData);
        bindViews();
        if (videoPlayer != null) {
            videoPlayer.setAdSource(this.adData);
            videoPlayer.setJiliView(this);
            videoPlayer.setJiliView(this);
        }
    }

    public void setNovelAdExitDialogTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            exitDialogTitle = title;
        }
    }

    public void setRemainTimeViewState(boolean shouldShow) {
        this.remainTimeViewState = shouldShow;
    }

    /**
     * An empty callback is ignored. Otherwise it is kept for the close events and forwarded to the
     * player if one still exists.
     */
    public void setCallback(String callback) {
        if (!TextUtils.isEmpty(callback)) {
            this.callback = callback;
            if (videoPlayer != null) {
                videoPlayer.setCallback(callback);
            }
        }
    }

    public void pausePlayback() {
        if (videoPlayer != null) {
            videoPlayer.pause(true);
        }
    }

    /**
     * 绑定app字段
     */
    public final void bindAppInfo(AdValidator entity) {
        // Views that are missing from the layout are skipped when colouring. They are still passed
        // to the validator, which fills the title, version, privacy, permission and developer
        // fields.
        TextView cli_title = (TextView) findViewById(R.id.ad_title);
        TextView tv_version = (TextView) findViewById(R.id.ad_jili_download_tv_version);
        TextView tv_privacy = (TextView) findViewById(R.id.ad_jili_download_tv_privacy);
        TextView tv_permission = (TextView) findViewById(R.id.ad_jili_download_tv_permission);
        TextView tv_developer_name = (TextView) findViewById(R.id.ad_jili_download_tv_developer_name);

        if (tv_version != null) {
            tv_version.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }
        if (tv_privacy != null) {
            tv_privacy.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }
        if (tv_permission != null) {
            tv_permission.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }
        if (tv_developer_name != null) {
            tv_developer_name.setTextColor(NovelUtils4.getColorById(R.color.NC51));
        }
        entity.bindTitle(cli_title);
        entity.bindVersion(tv_version);
        entity.bindPrivacy(tv_privacy);
        entity.bindPermission(tv_permission);
        entity.bindDeveloperName(tv_developer_name);
    }

    /**
     * Maps videoType 1 to "horizontal" and 2 to "vertical"; a missing detail, a missing video or
     * any other type gives null.
     */
    public String getOrientation(AdDetail adDetail) {
        AdResponse.VideoInfo videoInfo = null;
        if (adDetail != null) {
            videoInfo = adDetail.video;
        }
        String orientation = null;
        if (videoInfo != null) {
            if (videoInfo.videoType == 1) {
                orientation = "horizontal";
            } else if (videoInfo.videoType == 2) {
                orientation = "vertical";
            }

        }
        return orientation;
    }


    /**
     * Event posted when the ad closes. It carries the stored callback and whether the reward was
     * earned: true on a final close of type 3000, false when the viewer leaves from the confirm
     * dialog.
     */
    public static class CallbackEvent {
        public String callbackUrl;
        public boolean rewarded;

        public CallbackEvent(String url, boolean isRewarded) {
            this.callbackUrl = url;
            this.rewarded = isRewarded;
        }

        public String getCallbackUrl() {
            return callbackUrl;
        }

        public boolean isRewarded() {
            return rewarded;
        }
    }

    /**
     * Posted with no data when the viewer leaves from the confirm dialog's close button.
     */
    public static class RewardEvent {

    }

    /**
     * Posted on the final close of a type 2000 ad.
     */
    public static class CloseEvent {

    }


    /** Posted when a chapter's reward video (type 1000) closes as watched. */
    public static class AdTypes {
    }
}
