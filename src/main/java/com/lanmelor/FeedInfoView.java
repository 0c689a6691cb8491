package com.lanmelor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.lanmelor.infos.AdInfoDTO;
import com.lanmelor.infos.DataDTO;
import com.lanmelor.infos.MaterialFeatureDTO;
import com.lanmelor.interfaces.ImageCallBack;
import com.lanmelor.main.LanmeLorDispatcher;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorDownloadListener;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.start.LanmeLorLogUtil;
import com.zalvifen.wzoltr.R;

/**
 * Feed ad view built from the first ad entry in data. It loads a cover image, reports exposure
 * once the view is shown, and can also turn a device shake into a click through the accelerometer.
 */
public class FeedInfoView extends AdapterBase implements LanmeLorFeedAd, ImageCallBack, SensorEventListener {
    public DataDTO data;
    public Bitmap coverBitmap;
    public Context context;
    public LanmeLorAD adData;
    public MgAdInteractionListener interactionListener;
    public ClickTracker clickTracker;
    public View adView;
    public Animator shakeAnimator;
    /**
     * Duration in milliseconds of each short swing in the shake animation. The ROTATE values are
     * in degrees, because the animator drives View rotation.
     */
    public static int SHAKE_DURATION= 50;
    public static int ROTATE_NEG_SMALL=-12;
    public static int ROTATE_NEG_LARGE=-25;
    public static int ROTATE_POS_SMALL=12;
    public static int ROTATE_POS_LARGE=25;
    public SensorManager sensorManager;

    /**
     * Compared against the absolute acceleration on each axis. excute replaces this default with
     * the ad's shake grade.
     */
    public  int shakeThreshold = 10;
    /**
     * A shake fires only when more than this many strong readings arrive, so with 2 the third
     * reading triggers.
     */
    public  int shakeTimes = 2;
    public  int shakeCounter = 0;
    public  long lastShakeTime = 0;
    /**
     * A gap longer than this since the last strong reading restarts the count.
     */
    public  long shakeWindowMillis = 1500;
    /**
     * Becomes true after the first click, so later clicks skip the click report.
     */
    public boolean clicked = false;
    @Override
    public void excute(String exeTime, Object object) {
        super.excute(exeTime, object);
        try {
            LanmeLorLogUtil.d("MgFeedInfoView", "excute: ");
            Object[] arguments = (Object[]) object;
            context = (Context) arguments[0];
            adData = (LanmeLorAD) arguments[1];
            data = (DataDTO) arguments[2];
            clickTracker = new ClickTracker();
            // Reached only when the earlier steps succeed; otherwise the default threshold of 10
            // stays.
            shakeThreshold = data.getAdInfo().get(0).getAdBaseInfo().getShakeGrade();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getFeedView(Context context) {
        LanmeLorLogUtil.d("MgFeedInfoView", "getFeedView: ");

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

        adView = createFeedView();
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (data.getAdInfo().get(0).getAdBaseInfo().getShake() == 1) {
                    sensorManager.registerListener(FeedInfoView.this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                sensorManager.unregisterListener(FeedInfoView.this);
            }
        });
        // A single visibility check after 1000 ms. Exposure is reported only if the view is shown
        // at that moment, and nothing here checks again.
        handler.sendEmptyMessageDelayed(1003, 1000);
        // Only a shake flag of 1 keeps sensor updates.
        if(data.getAdInfo().get(0).getAdBaseInfo().getShake()!=1){
            sensorManager.unregisterListener(this);
        }
        return adView;
    }

    @Override
    public String getTitle() {
        return data.getAdInfo().get(0).getAdBaseInfo().getAdTitle();
    }

    @Override
    public String getDesc() {
        return data.getAdInfo().get(0).getAdBaseInfo().getAdDescription();
    }

    @Override
    public int getMaterialType() {
        return 0;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public int getECPM() {
        return data.getAdInfo().get(0).getAdBaseInfo().getPrice();
    }

    @Override
    public void setVideoSoundEnable(boolean b) {

    }

    @Override
    public void setVideoPlayConfig() {

    }

    @Override
    public void setMgDownLoadListener(LanmeLorDownloadListener lanmeLorDownloadListener) {

    }

    @Override
    public void reportAdExposureFailed(int i, AdExposureFailedReason adExposureFailedReason) {

    }

    @Override
    public void setMgInteractionListener(MgAdInteractionListener mgAdInteractionListener) {
        this.interactionListener = mgAdInteractionListener;
    }

    @Override
    public void setBidEcpm(long l, long l1) {

    }



    @Override
    public void excuteResult(String exeTime, Object object) {
        super.excuteResult(exeTime, object);
    }

    @Override
    public String imageUrl() {
        String url = data.getAdInfo().get(0).getAdMaterialInfo().getMaterialFeature().get(0).getMaterialUrl();
        if(url!=null&&!url.isEmpty()&&url.startsWith("http")){
            return url;
        }else{
            return data.getAdInfo().get(0).getAdMaterialInfo().getMaterialFeature().get(0).getCoverUrl();
        }
    }

    @Override
    public void success(Bitmap bm, int width, int height) {
        Message msg = new Message();
        msg.obj = bm;
        msg.what = 1001;
        handler.sendMessage(msg);
    }

    @Override
    public void error(String error) {
        Message msg = new Message();
        msg.obj = error;
        msg.what = 1004;
        handler.sendMessage(msg);

    }

    @Override
    public void render() {
        LanmeLorLogUtil.d("MgFeedInfoView", "render: ");
        if (data.getAdInfo().get(0).getAdMaterialInfo() != null) {
            String  imageUrl = data.getAdInfo().get(0).getAdMaterialInfo().getMaterialFeature().get(0).getMaterialUrl();
            if(imageUrl==null||imageUrl.isEmpty()||!imageUrl.startsWith("http")){
                imageUrl = data.getAdInfo().get(0).getAdMaterialInfo().getMaterialFeature().get(0).getCoverUrl();
            }
            LanmeLorLogUtil.d("MgFeedInfoView", "render: materialUrl:" + imageUrl);
            if (imageUrl != null)
                AppConfig3.getInstance().loadImage(imageUrl, this);
        }

    }

    /**
     * Message codes: 1001 image loaded, 1003 exposure check, 1004 image load failed.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // createFeedView reads this field, so a view built before the image arrives shows
                // no picture.
                coverBitmap = (Bitmap) msg.obj;
                if (interactionListener != null)
                    interactionListener.onRenderSuccess();
            } else if (msg.what == 1003) {
                if (adView.isShown()) {
                    if (interactionListener != null)
                        interactionListener.onAdShow();
                    reportShow();
                }
            } else if (msg.what == 1004) {
                if (interactionListener != null)
                    interactionListener.onRenderFail(msg.obj.toString());
            }
        }
    };

    @Override
    public void uploadShow() {
        reportShow();
    }

    /**
     * Builds a 15-step sequence on one view. It swings to -25 degrees over 500 ms, then wobbles
     * through plus and minus 12 degrees in 50 ms steps, then does the same on the positive side.
     * The alpha animations run from 1 to 1, so they change nothing and act only as pauses.
     */
    public final Animator getShakeAnimator(View view) {
        AnimatorSet shakeAnimatorSet = new AnimatorSet();

        ObjectAnimator shake1 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, ROTATE_NEG_LARGE).setDuration(500);
        ObjectAnimator shake2 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f);shake2.setDuration(340);
        ObjectAnimator shake3 = ObjectAnimator.ofFloat(view, "rotation", ROTATE_NEG_LARGE, 0).setDuration(SHAKE_DURATION);
        ObjectAnimator shake4 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, ROTATE_POS_SMALL).setDuration(SHAKE_DURATION);
        ObjectAnimator shake5 = ObjectAnimator.ofFloat(view, "rotation", ROTATE_POS_SMALL, 0).setDuration(SHAKE_DURATION);
        ObjectAnimator shake6 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, ROTATE_NEG_SMALL).setDuration(SHAKE_DURATION);
        ObjectAnimator shake7 = ObjectAnimator.ofFloat(view, "rotation", ROTATE_NEG_SMALL, 0).setDuration(SHAKE_DURATION);
        ObjectAnimator shake8 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f);
        shake8.setDuration(500);
        ObjectAnimator shake9 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, ROTATE_POS_LARGE).setDuration(500);
        ObjectAnimator shake10 = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 1.0f);
        shake10.setDuration(340);
        ObjectAnimator shake11 = ObjectAnimator.ofFloat(view, "rotation", ROTATE_POS_LARGE, 0).setDuration(SHAKE_DURATION);
        ObjectAnimator shake12 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, ROTATE_NEG_SMALL).setDuration(SHAKE_DURATION);
        ObjectAnimator shake13 = ObjectAnimator.ofFloat(view, "rotation", ROTATE_NEG_SMALL, 0).setDuration(SHAKE_DURATION);
        ObjectAnimator shake14 = ObjectAnimator.ofFloat(view, "rotation", 0.0f, ROTATE_POS_SMALL).setDuration(SHAKE_DURATION);
        ObjectAnimator shake15 = ObjectAnimator.ofFloat(view, "rotation", ROTATE_POS_SMALL, 0).setDuration(SHAKE_DURATION);
        shakeAnimatorSet.playSequentially(shake1, shake2, shake3, shake4, shake5, shake6, shake7,
                shake8, shake9, shake10, shake11, shake12, shake13, shake14, shake15);

        return shakeAnimatorSet;
    }

    /**
     * Needs context and data from excute. Every field is taken from the first ad info.
     */
    public View createFeedView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.mg_feed_big, null);
        TextView info = contentView.findViewById(R.id.tv_mg_feed_ad_info);
        TextView cta = contentView.findViewById(R.id.tv_mg_feed_cta);
        RelativeLayout shake = contentView.findViewById(R.id.rl_mg_shake_info);
        ImageView d = contentView.findViewById(R.id.iv_mg_splash_d);
        TextView desc = contentView.findViewById(R.id.tv_mg_feed_ad_desc);
        ImageView feed = contentView.findViewById(R.id.iv_mg_feed);
        TextView name = contentView.findViewById(R.id.tv_mg_feed_name);
        RelativeLayout ctaBut = contentView.findViewById(R.id.rl_mg_feed_cta);

        info.setText(data.getAdInfo().get(0).getAdBaseInfo().getAppName() + " " + data.getAdInfo().get(0).getAdBaseInfo().getCorporationName() + "|版本号" + data.getAdInfo().get(0).getAdBaseInfo().getAppVersion() + "|功能|权限|隐私");
        cta.setText(data.getAdInfo().get(0).getAdBaseInfo().getAdActionDescription());
        desc.setText(data.getAdInfo().get(0).getAdBaseInfo().getAdDescription());
        feed.setImageBitmap(coverBitmap);
        name.setText(data.getAdInfo().get(0).getAdBaseInfo().getAppName());

        // Returning false lets the click listener still receive the event; this listener only
        // records coordinates.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                recordTouch(v, event);
                return false;
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until an interaction listener is set.
                if (interactionListener != null) {
                    handleClick();
                }
            }
        });
        ctaBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MgAdInteractionListener listener = interactionListener;
            }
        });

        //摇一摇互动效果添加动画
        shake.setVisibility(View.VISIBLE);
        // When shake is enabled, the animation loops. Each end schedules a restart 500 ms later,
        // and a cancel resets the icon rotation to 0.
        if(data.getAdInfo().get(0).getAdBaseInfo().getShake()==1){
            shakeAnimator = getShakeAnimator(d);
            shakeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    d.setRotation(0f);
                }

                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    d.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Once shakeAnimator is null, the loop stops at the next end.
                            if (shakeAnimator != null) {
                                shakeAnimator.start();
                            }
                        }
                    }, 500L);
                }
            });
            shakeAnimator.start();
        }else{
            sensorManager.unregisterListener(this);
            shake.setVisibility(View.GONE);
        }

        return contentView;
    }
    /**
     * Writes coordinates as strings into static UploadTracker fields. These are shared by every
     * instance, so the last touch wins. sld is set to "0" here and to "2" by a shake.
     */
    public void recordTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                UploadTracker.sld = "0";
                LanmeLorLogUtil.d("MgFeedInfoView", "onTouch: x:" + event.getX());
                LanmeLorLogUtil.d("MgFeedInfoView", "onTouch: y:" + event.getY());
                UploadTracker.clickDownX = event.getX() + "";
                UploadTracker.clickDownY = event.getY() + "";
                UploadTracker.clickDownX1 = event.getX() + "";
                UploadTracker.clickDownY1 = event.getY() + "";
                // falls through: a down event also records the up coordinates
            case MotionEvent.ACTION_MOVE:
            // Move events keep overwriting the up coordinates, so the stored values come from the
            // last event seen.
            case MotionEvent.ACTION_UP:
                LanmeLorLogUtil.d("MgFeedInfoView", "onTouch: x1:" + event.getX());
                LanmeLorLogUtil.d("MgFeedInfoView", "onTouch: y1:" + event.getY());
                UploadTracker.clickUpX = event.getX() + "";
                UploadTracker.clickUpY = event.getY() + "";
                UploadTracker.clickUpX1 = event.getX() + "";
                UploadTracker.clickUpY1 = event.getY() + "";
                break;
        }
    }

    @Override
    public void doClick() {
        handleClick();
    }

    /**
     * Needs a non-null interactionListener. The listener is told about every click, but the click
     * report goes out only once. handleAdAction receives clicked before it is set, so it can tell
     * a first click from a repeat.
     */
    public void handleClick() {
        interactionListener.onClicked();
        if (!clicked) {
            Log.d("MgFeedInfoView", "clickAction: 上报点击");
            reportClick();
        } else {
            Log.d("MgFeedInfoView", "clickAction: 已上传一次  无需再次上报");
        }
        handleAdAction(context, clickTracker, data, clicked);
        if (!clicked)
            clicked = true;
    }

    /**
     * The price goes into a static field before dispatch, so it must be set first.
     */
    public void reportShow() {
        //正常上传
        UploadTracker.price = data.getAdInfo().get(0).getAdBaseInfo().getPrice() + "";
        LanmeLorDispatcher.dispatcherResult("uploadShow", data);
    }

    public void reportClick() {
        //正常上传
        LanmeLorDispatcher.dispatcherResult("uploadClick", data);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastShakeTime > shakeWindowMillis) {
                shakeCounter = 0; // 重置计数器
            }

            float[] values = sensorEvent.values;
            if (interactionListener != null && (StrictMath.abs(values[0]) > shakeThreshold || StrictMath.abs(values[1]) > shakeThreshold || StrictMath.abs(values[2]) > shakeThreshold)) {
                lastShakeTime = currentTime;
                shakeCounter++;
                if (shakeCounter > shakeTimes) {
                    shakeCounter = 0;
                    lastShakeTime = 0;
                    LanmeLorLogUtil.d("MgFeedInfoView", "onSensorChanged: 摇一摇成功");
                    UploadTracker.sld = "2";
                    // Stored as value times 100. For example, 12.5 becomes "1250.0".
                    UploadTracker.xMaxAcc = values[0] * 100 + "";
                    UploadTracker.yMaxAcc = values[1] * 100 + "";
                    UploadTracker.zMaxAcc = values[2] * 100 + "";
                    // Unregistering before the click means one shake produces at most one click.
                    sensorManager.unregisterListener(this);
                    handleClick();
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
