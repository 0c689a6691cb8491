/*
 * Loads one stream video ad and plays it muted on a SurfaceView inside an inflated layout. The
 * constructor sends a POST ad request; on success, loadStreamAd inflates the view, sizes the
 * surface from the request params and wires AttachListener, SurfaceListener and ClickListener to
 * it. Playback needs both a surface and a prepared MediaPlayer, tracked by surfaceReady and
 * playbackReady, and either surface creation or attach can start preparation. Once the player is
 * prepared, countDownHandler counts remainingSeconds down onto the countdown text. Ad callbacks go
 * through adHolder and are posted to the main handler.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.stream.SAStreamAdLoadListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.alliance.ssp.ad.http.action.AdRequestAction;
import com.alliance.ssp.ad.http.action.BaseNetAction;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class StreamAdController extends BaseStreamAd {

    public SurfaceView adSurface = null;
    public CheckBox audioSwitch = null;
    public TextView countDownText = null;
    public ImageView checkInfoIcon = null;
    public ImageView screenOrientationIcon = null;
    public ImageView backIcon = null;
    /**
     * The surface's own LayoutParams object, which both layout helpers edit in place and set back.
     * It stays null until loadStreamAd has run.
     */
    public FrameLayout.LayoutParams adLayoutParams = null;
    public String price = "";
    public StreamAdHolder adHolder = null;
    public MediaPlayer mediaPlayer = null;
    public SurfaceHolder surfaceHolder = null;
    /**
     * Set by SurfaceListener while the surface exists. playVideo attaches the display only when
     * this is true; otherwise surfaceCreated attaches it later.
     */
    public AtomicBoolean surfaceReady = new AtomicBoolean(false);
    /**
     * True from onPrepared until the next stop, error or reset. While it is false and a player
     * exists, startPlayback does nothing.
     */
    public AtomicBoolean playbackReady = new AtomicBoolean(false);
    public SAAllianceAdData adData = null;
    /**
     * Seconds shown by the countdown. It is 5 until inflateAdView overwrites it with the material
     * duration.
     */
    public volatile AtomicInteger remainingSeconds = new AtomicInteger(5);

    /**
     * Registers itself on adConfig and fires the ad request at once; the result comes back through
     * the anonymous callback below.
     */
    public StreamAdController(
        WeakReference<Activity> activityRef,
        SAAllianceAdParams adParams,
        SAStreamAdLoadListener listener,
        AdConfig3 adConfig
    ) {
        super(activityRef, "", "", adParams, listener, adConfig);
        adConfig.controller = this;

        ResultCallback10 load
            = new ResultCallback10() {
            @Override
            public void onSuccess(Object response) {
                SAAllianceEngineData result = (SAAllianceEngineData) response;
                try {
                    List<SAAllianceAdData> adDataList = result.getData();
                    if (adDataList != null && !adDataList.isEmpty()) {
                        // Each ad in the list in turn becomes adData and price and is loaded, so
                        // with several entries the last one is what stays in these fields.
                        for (SAAllianceAdData sAdInfo : adDataList) {
                            adData = sAdInfo;
                            price = sAdInfo.getPrice();
                            loadStreamAd(StreamAdController.this, adParams);
                        }
                    } else {
                        reportAdError(100005, "002", "无填充");
                    }
                } catch (Exception e) {
                    // Any exception while reading the response is reported with code "001". A
                    // null or empty list is reported with "002".
                    reportAdError(100005, "001", "无填充");
                }
            }

            @Override
            public void onError(int code, String msg) {
                reportAdError(100005, "001", msg);
            }
        };

        AdRequestAction action = new AdRequestAction(adParams, requestUrl, emptyUrlTag, 0, load, BaseNetAction.Method.POST);
        AsyncResult.execute(action);
    }

    /**
     * Returns null when the material is null, when inflation throws, or when no context can be got
     * from activityRef. Otherwise it binds the child views into fields and installs their click
     * handlers.
     */
    public final View inflateAdView(String tempid, Material sMaterial) {
        if (sMaterial == null) return null;

        View view = null;
        Context context = ActivityContextHolder.getContext(activityRef);
        try {
            if("5".equalsIgnoreCase(tempid)){
                view = LayoutInflater.from(context).inflate(R.layout.layout_nmssp_stream, null,false);
            }else {
                view = LayoutInflater.from(context).inflate(R.layout.layout_nmssp_stream, null,false);
            }
        } catch (Exception e) { e.printStackTrace(); }

        if (view == null || context == null) return null;

        adSurface = view.findViewById(R.id.sv_nm_stream_ad);
        audioSwitch = view.findViewById(R.id.cb_nm_stream_audio_switch);
        countDownText = view.findViewById(R.id.tv_nm_stream_count_down);
        checkInfoIcon = view.findViewById(R.id.iv_nm_stream_check_info);
        screenOrientationIcon = view.findViewById(R.id.iv_nm_stream_screen_orientation);
        backIcon = view.findViewById(R.id.iv_nm_stream_back);

        // A duration of 0 or less leaves the countdown text as the layout defines it.
        remainingSeconds.set(sMaterial.getDuration());
        if(countDownText != null && remainingSeconds.get() > 0) {
            String text = String.format(
                context.getResources().getString(R.string.nm_stream_count_down_tip),
                remainingSeconds.get()
            );
            countDownText.setText(text);
        }

        if (countDownText != null) {
            countDownText.setOnClickListener(
                new View.OnClickListener() {

                    private void notifySkip() {
                        adHolder.callback.onAdSkip();
                    }

                    @Override
                    public void onClick(View v) {
                        // Removing every pending message stops the countdown, even when no
                        // callback is set to receive the skip.
                        countDownHandler.removeCallbacksAndMessages(null);
                        if (adHolder == null || adHolder.callback == null) return;
                        ThreadPools.getInstance().mainHandler.post(this::notifySkip);
                    }

                }
            );
        }

        // The orientation icon forces landscape and stretches the surface to screen size; the back
        // icon returns to portrait and the request-param size.
        if(screenOrientationIcon != null){
            screenOrientationIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses ActivityContextHolder's activity rather than activityRef; when that
                        // is null the tap does nothing.
                        Activity activity = ActivityContextHolder.getActivity();
                        if (activity != null) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            applyLandscapeLayout(StreamAdController.this);
                        }
                    }
                }
            );
        }

        if (backIcon != null){
            backIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = ActivityContextHolder.getActivity();
                        if (activity != null) {
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            applyPortraitLayout(StreamAdController.this);
                        }
                    }
                }
            );
        }

        return view;
    }

    /**
     * Restores the size accepted in the request params. Any exception, such as views not yet
     * inflated, is printed and ignored.
     */
    public static void applyPortraitLayout(StreamAdController adController) {
        try {
            adController.screenOrientationIcon.setVisibility(View.VISIBLE);
            adController.backIcon.setVisibility(View.GONE);
            adController.adLayoutParams.width = adController.adParams.getExpressViewAcceptedWidth();
            adController.adLayoutParams.height = adController.adParams.getExpressViewAcceptedHeight();
            adController.adSurface.setLayoutParams(adController.adLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the surface to the full screen, falling back to 360 by 540 when no context is
     * available. Any exception is printed and ignored.
     */
    public static void applyLandscapeLayout(StreamAdController adController) {
        try {
            Context context = ActivityContextHolder.getContext(adController.activityRef);
            adController.backIcon.setVisibility(View.VISIBLE);
            adController.screenOrientationIcon.setVisibility(View.GONE);
            adController.adLayoutParams.width = context != null ? DisplayUtils.getScreenSize(context).x : 360;
            adController.adLayoutParams.height = context != null ? DisplayUtils.getScreenSize(context).y: 540;
            adController.adSurface.setLayoutParams(adController.adLayoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No player yet means playVideo creates and prepares one. A player still preparing is left
     * alone, because onPrepared calls back here. A prepared player restarts muted from position 0
     * and the audio switch is cleared.
     */
    public static void startPlayback(StreamAdController adController, String videoUrl) {
        try {
            if (adController.mediaPlayer == null) {
                adController.playVideo(videoUrl);
                return;
            }

            if (!adController.playbackReady.get()) return;

            adController.mediaPlayer.setVolume(0.0f, 0.0f);
            adController.mediaPlayer.seekTo(0);
            adController.mediaPlayer.start();
            adController.adSurface.setVisibility(View.VISIBLE);
            adController.audioSwitch.setChecked(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Once the player is gone, a further call only clears playbackReady.
     */
    public static void stopPlayback(StreamAdController adController) {
        adController.playbackReady.set(false);
        MediaPlayer mediaPlayer = adController.mediaPlayer;
        if (mediaPlayer == null) return;

        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        // A released player cannot be reused, so the field is nulled and the next playVideo
        // creates a new one.
        mediaPlayer.release();
        adController.mediaPlayer = null;
    }

    /**
     * Creates or resets the player and starts asynchronous preparation, returning before the video
     * is ready. A null or empty URL only posts error 200005, when a callback exists, and leaves
     * the player untouched.
     */
    public final void playVideo(String videoUrl) {
        if (TextUtils.isEmpty(videoUrl)) {
            if (adHolder == null || adHolder.callback == null) return;
            ThreadPools.getInstance().mainHandler.post(this::reportEmptyUrlError);
            return;
        }

        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // reset returns an existing player to its idle state so that a new data source can be
            // set.
            mediaPlayer.reset();
        }

        try {
            playbackReady.set(false);
            // If the surface does not exist yet, SurfaceListener.surfaceCreated attaches the
            // display later.
            if (surfaceReady.get()) mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setVolume(0.0f, 0.0f);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A failure during setup posts error 200006, but the listeners below are still
            // installed on the player.
            e.printStackTrace();
            if (adHolder != null && adHolder.callback != null) {
                ThreadPools.getInstance().mainHandler.post(this::reportInitError);
            }
        }

        if (mediaPlayer != null) {
            mediaPlayer.setOnPreparedListener(
                new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The flag must be set before startPlayback, or that call would return
                        // without starting.
                        playbackReady.set(true);
                        startPlayback(StreamAdController.this, videoUrl);
                        countDownHandler.sendEmptyMessageAtTime(0, 1000);
                    }
                }
            );

            mediaPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        audioSwitch.setChecked(false);
                    }
                }
            );

            mediaPlayer.setOnErrorListener(
                new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Returning false makes MediaPlayer go on to call the completion listener,
                        // which clears the audio switch.
                        playbackReady.set(false);
                        return false;
                    }
                }
            );
        }
    }

    private void reportEmptyUrlError() {
        adHolder.callback.onAdError(200005, "贴片链接为空");
    }

    private void reportInitError() {
        adHolder.callback.onAdError(200006, "贴片初始化失败");
    }

    /**
     * Each message redraws the text with the current count. Unless the count is 0, it then
     * decrements the count and schedules the next tick one second later. With a duration of 3, the
     * text shows 3, 2, 1 and 0, and then the chain stops.
     */
    public Handler countDownHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            Context context = ActivityContextHolder.getContext(activityRef);
            if (countDownText != null) {
                String text = String.format(
                    context.getResources().getString(R.string.nm_stream_count_down_tip),
                    remainingSeconds.get()
                );
                countDownText.setText(text);
            }
            if (remainingSeconds.get() == 0) return;
            remainingSeconds.decrementAndGet();
            countDownHandler.sendEmptyMessageDelayed(0, 1000);
        }

    };

    /**
     * Builds the ad view for the current adData and hooks it up. A null params object, missing
     * adData or failed inflation reports error 100005 with "001".
     */
    public static void loadStreamAd(StreamAdController adController, SAAllianceAdParams adParams) {
        AdLog.logDebug(adController, "load nm stream ad, params: "
            + adParams + "; third pos id: " + adController.thirdPosId);

        if (adParams == null || adController.adData == null) {
            adController.reportAdError(100005, "001", "无填充");
            return;
        }

        adController.adData.getRestype();
        Material material = adController.adData.getMaterial();
        String tempid = material.getTempid();
        String videourl = material.getVideourl();
        View view = adController.inflateAdView(tempid, material);
        if (view == null) {
            adController.reportAdError(100005, "001", "无填充");
            return;
        }

        // adHolder exists only after a view has been inflated, so the skip and error paths see
        // null until this point.
        adController.adHolder = new StreamAdHolder();
        adController.adLayoutParams = (FrameLayout.LayoutParams) adController.adSurface.getLayoutParams();
        // The initial size comes from the request params; portrait mode restores it.
        adController.adLayoutParams.width = adParams.getExpressViewAcceptedWidth();
        adController.adLayoutParams.height = adParams.getExpressViewAcceptedHeight();
        adController.adSurface.setLayoutParams(adController.adLayoutParams);
        adController.adHolder.view = view;

        // Attaching the view starts playback and reports show; detaching it releases the player.
        view.addOnAttachStateChangeListener(new AttachListener(adController, videourl));
        adController.bindAdHolder(adController.adHolder);

        if (adController.adSurface != null) {
            // The surface callback can start preparing the video as soon as the surface is
            // created, independent of attach.
            adController.surfaceHolder = adController.adSurface.getHolder();
            if (adController.surfaceHolder != null)
                adController.surfaceHolder.addCallback(new SurfaceListener(adController, videourl));
        }

        view.setOnClickListener(new ClickListener(adController, material));
    }

    /**
     * Each of these static helpers forwards to one instance member. AttachListener, ClickListener
     * and SurfaceListener reach the controller through them.
     */
    public static void reportAdExposure(StreamAdController adController, String first, String second, SAAllianceAdData data) {
        adController.reportExposure(first, second, data);
    }

    public static void requestPlayVideo(StreamAdController adController, String videoUrl) {
        adController.playVideo(videoUrl);
    }

    public static StreamAdHolder getAdHolder(StreamAdController adController) {
        return adController.adHolder;
    }

    public static void handleAttachedShow(StreamAdController adController) {
        adController.reportAdShow();
    }

    public static Handler getCountDownHandler(StreamAdController adController) {
        return adController.countDownHandler;
    }

    /**
     * handleClick is inherited; its result decides whether ClickListener posts onAdClick.
     */
    public static boolean checkAdClickable(StreamAdController adController, Material material, SAAllianceAdData data) {
        return adController.handleClick(material, data, true);
    }

    public static AtomicBoolean getSurfaceReady(StreamAdController adController) {
        return adController.surfaceReady;
    }

    public static CheckBox getAudioSwitch(StreamAdController adController) {
        return adController.audioSwitch;
    }

    public static MediaPlayer getMediaPlayer(StreamAdController adController) {
        return adController.mediaPlayer;
    }

}
