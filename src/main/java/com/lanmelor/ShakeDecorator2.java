/*
 * Builds a shake-prompt view in one of three styles inside a container and registers a shake
 * detector with the device sensors. loadShakeView is the single entry point. It reads public
 * fields the caller set beforehand, inflates the chosen layout, wires click listeners to the
 * callbacks, and starts the animation. Styles 1 and 2 replay a wobble every 1.6 s while the view
 * is attached. Style 3 hands off to ShakeCountHandler, which reveals the icon and later a toast.
 * The method then resolves detection thresholds, using defaults where values are missing, and
 * registers one ShakeDetector whose reports reach shakeListener through ShakeDetectorAdapter.
 */
package com.lanmelor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.alliance.ssp.ad.R;
import com.alliance.ssp.ad.bean.Shake;
import com.alliance.ssp.ad.utils.ShakeDetector;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShakeDecorator2 {
    /**
     * context, shakeParams, containerView, shakeListener and styleFlag must be assigned before
     * loadShakeView. callbacks must be set before any view is tapped, because the click handlers
     * call it without a null check.
     */
    public Context context;
    public Shake shakeParams;
    public ViewGroup containerView;
    public ShakeListener shakeListener;

    public View shakeView;

    /**
     * loadShakeView copies these from shakeParams, with defaults of 15 and 25. operationTimeMs is
     * in milliseconds: an operationTime of 3 becomes 3000.0, and a missing one becomes 2000.0.
     */
    public Double acceleration;
    public Double rotationAngle;
    public Double operationTimeMs;

    public boolean isAttached = false;
    public ShakeDetector shakeDetector = null;
    public SensorManager sensorManager = null;
    public ShakeDetector.a shakeDetectorListener = null;

    /**
     * Selects the layout: 1 black, 2 white, 3 passenger. Any other value only logs an error.
     */
    public int styleFlag;
    /**
     * These are looked up in the inflated layout. textView is assigned only for style 2 and
     * toastView only for style 3; the others are not assigned otherwise.
     */
    public ImageView bodyView;
    public ImageView backgroundImage;
    public ImageView textView;
    public ImageView toastView;

    /**
     * Created only for style 3; it runs ShakeCountHandler on the main looper.
     */
    public Handler countHandler;
    /**
     * Tick counter shared with ShakeCountHandler. It starts at 0 and only that handler increments
     * it.
     */
    public volatile AtomicInteger shakeCounter = new AtomicInteger(0);

    public ShakeCallbacks callbacks;

    /**
     * Taps on the text go to onShakeTextClick. Taps on the icon, the background and the toast
     * before the reveal go to onShakeIconClick. Taps on the root view go to onShakeViewClick, and
     * toast taps after the passenger reveal go to onShakeToastClick.
     */
    public interface ShakeCallbacks {
        void onShakeTextClick();

        void onShakeIconClick();

        void onShakeViewClick();

        void onShakeToastClick();
    }

    /**
     * Called for each shake the detector reports, through ShakeDetectorAdapter.
     */
    public interface ShakeListener {
        void onShake();
    }

    // Creates its own decorator when constructed.
    public static final class Holder {
        public ShakeDecorator2 instance;

        public Holder(byte unused) {
            this();
        }

        public Holder() {
            if (instance == null) {
                instance = new ShakeDecorator2((byte) 0);
            }
        }
    }

    /**
     * The byte argument is ignored; no field is set beyond its initialiser.
     */
    public ShakeDecorator2(byte unused) {
        this();
    }

    public ShakeDecorator2() {
    }

    /**
     * Runs two independent phases. View loading is skipped when containerView is null, and sensor
     * registration is skipped when context, shakeParams or shakeListener is null, so either phase
     * can run without the other. An exception inside the style switch is logged and reported, and
     * the attach step still runs.
     */
    public static void loadShakeView(ShakeDecorator2 decorator) {
        boolean isShakeViewInflateFailed = false;
        final String TAG = "ShakeDecorator: ";
        if (decorator.containerView == null) {
            AdLog.logError("ADallianceLog", "ShakeDecorator: containerView is null");
        } else {
            AdLog.logDebug("ADallianceLog", TAG + "start load sixElement view");
            try {
                switch (decorator.styleFlag) {
                    case 1:
                        // Inflated with no parent and attachToRoot false, so the view joins
                        // containerView only at the end, after its listeners are set.
                        decorator.shakeView = LayoutInflater.from(decorator.context)
                                .inflate(R.layout.layout_nmssp_style_shake_black, null, false);
                        if (decorator.shakeView == null) {
                            AdLog.logError("ADallianceLog", TAG + "shake view is null");
                            isShakeViewInflateFailed = true;
                        } else {
                            decorator.bodyView = decorator.shakeView.findViewById(R.id.xml_shake_iv_body);
                            decorator.backgroundImage = decorator.shakeView.findViewById(R.id.xml_shake_iv_background);

                            // If a child is missing, the view is still attached later, but without
                            // animation or child click listeners.
                            if (decorator.bodyView != null && decorator.backgroundImage != null) {
                                decorator.bodyView.setImageResource(R.drawable.nmadssp_icon_shake);
                                decorator.backgroundImage.setImageResource(R.drawable.nmadssp_icon_shake_background);

                                AnimationSet animationSet = createShakeAnimationSet();
                                ThreadPools threadPool = ThreadPools.getInstance();
                                // The set is built once and replayed on every tick of the
                                // schedule.
                                scheduleWhileAttached(decorator.shakeView, threadPool, () -> decorator.playBlackAnimation(animationSet));

                                decorator.bodyView.setOnClickListener((View v) -> decorator.onBlackBodyClick(v));
                                decorator.backgroundImage.setOnClickListener((View v) -> decorator.onBlackBackgroundClick(v));
                            }
                        }
                        break;
                    case 2:
                        decorator.shakeView = LayoutInflater.from(decorator.context)
                                .inflate(R.layout.layout_nmssp_style_shake_white, null, false);
                        if (decorator.shakeView == null) {
                            AdLog.logError("ADallianceLog", TAG + "shake view is null");
                            isShakeViewInflateFailed = true;
                        } else {
                            decorator.bodyView = decorator.shakeView.findViewById(R.id.xml_shake_iv_body);
                            decorator.backgroundImage = decorator.shakeView.findViewById(R.id.xml_shake_iv_background);
                            decorator.textView = decorator.shakeView.findViewById(R.id.xml_shake_iv_text);

                            if (decorator.bodyView != null && decorator.backgroundImage != null && decorator.textView != null) {
                                decorator.bodyView.setImageResource(R.drawable.nmadssp_shake_mobile);
                                decorator.backgroundImage.setImageResource(R.drawable.nmadssp_shake_arr);
                                decorator.textView.setImageResource(R.drawable.nmadssp_shake_white_text);

                                AnimationSet animationSet = createShakeAnimationSet();
                                ThreadPools threadPool = ThreadPools.getInstance();
                                scheduleWhileAttached(decorator.shakeView, threadPool, () -> decorator.playWhiteAnimation(animationSet));

                                decorator.bodyView.setOnClickListener((View v) -> decorator.onWhiteBodyClick(v));
                                decorator.backgroundImage.setOnClickListener((View v) -> decorator.onWhiteBackgroundClick(v));
                                decorator.textView.setOnClickListener((View v) -> decorator.onTextClick(v));
                            }
                        }
                        break;
                    case 3:
                        decorator.shakeView = LayoutInflater.from(decorator.context)
                                .inflate(R.layout.layout_nmssp_style_shake_passenger, null, false);
                        if (decorator.shakeView == null) {
                            AdLog.logError("ADallianceLog", TAG + "shake view is null");
                            isShakeViewInflateFailed = true;
                        } else {
                            decorator.bodyView = decorator.shakeView.findViewById(R.id.xml_shake_iv_body);
                            decorator.backgroundImage = decorator.shakeView.findViewById(R.id.xml_shake_iv_background);
                            decorator.toastView = decorator.shakeView.findViewById(R.id.xml_shake_iv_toast);

                            if (decorator.bodyView != null && decorator.backgroundImage != null && decorator.toastView != null) {
                                decorator.bodyView.setImageResource(R.drawable.nmadssp_icon_shake);
                                decorator.backgroundImage.setImageResource(R.drawable.nmadssp_icon_shake_background);
                                // INVISIBLE keeps the icon's layout space while it is hidden, so
                                // revealing it on the third tick does not shift the layout.
                                decorator.bodyView.setVisibility(View.INVISIBLE);
                                decorator.backgroundImage.setVisibility(View.INVISIBLE);

                                decorator.bodyView.setOnClickListener((View v) -> decorator.onPassengerBodyClick(v));
                                decorator.backgroundImage.setOnClickListener((View v) -> decorator.onPassengerBackgroundClick(v));
                                decorator.toastView.setOnClickListener((View v) -> decorator.onToastClick(v));

                                decorator.countHandler = new ShakeCountHandler(decorator, Looper.getMainLooper());
                                decorator.countHandler.removeCallbacksAndMessages(null);
                                // The first tick comes after one second; ShakeCountHandler
                                // re-posts each one after that.
                                decorator.countHandler.sendEmptyMessageDelayed(0, 1000);
                            } else {
                                AdLog.logError("ADallianceLog", TAG + "iv_body is null = " + (decorator.bodyView == null ? "true" : "false")
                                        + ", iv_background is null = " + (decorator.backgroundImage == null ? "true" : "false")
                                        + ", iv_toast is null = " + (decorator.toastView == null ? "true" : "false"));
                            }
                        }
                        break;
                    default:
                        AdLog.logError("ADallianceLog", TAG + "invalid style flag");
                        break;
                }
            } catch (Exception e) {
                AdLog.logError("ADallianceLog", TAG + "occur exception when load shake view, e =\n" + e.getMessage());
                // This error path is shared by all three styles. isShakeViewInflateFailed stays
                // false here, so a view assigned before the exception is still attached below.
                ErrorReporter.getInstance().reportError("004", "ShakeDecorator 001: " + e.getMessage(), e);
            }

            // A failed inflate has already been logged and skips attaching.
            if (!isShakeViewInflateFailed) {
                // On a fresh decorator this branch is also reached when no case assigned a view,
                // such as with an invalid styleFlag or when inflate itself throws.
                if (decorator.shakeView == null) {
                    AdLog.logError("ADallianceLog", TAG + "shakeView load fail");
                } else {
                    // Root-level taps report onShakeViewClick. Child views with their own
                    // listeners take their taps first.
                    decorator.shakeView.setOnClickListener((View v) -> decorator.onShakeViewClick(v));
                    decorator.containerView.addView(decorator.shakeView);
                    AdLog.logDebug("ADallianceLog", TAG + "finish load shake view");
                }
            }
        }

        // Checked even when view loading failed, so shake detection can be registered with no
        // visible prompt.
        boolean isParamsInvalid = (decorator.context == null) || (decorator.shakeParams == null) || (decorator.shakeListener == null);
        if (isParamsInvalid) {
            AdLog.logError("ADallianceLog", "ShakeDecorator: context is null = " + (decorator.context == null ? "true" : "false")
                    + ", shakeParams is null = " + (decorator.shakeParams == null ? "true" : "false")
                    + ", SDShakeListener is null = " + (decorator.shakeListener == null ? "true" : "false"));
        } else {
            decorator.acceleration = decorator.shakeParams.acceleration;
            if (decorator.acceleration == null) {
                decorator.acceleration = 15D;
            }
            decorator.rotationAngle = decorator.shakeParams.rotationAngle;
            if (decorator.rotationAngle == null) {
                decorator.rotationAngle = 25D;
            }
            decorator.operationTimeMs = decorator.shakeParams.operationTime;
            if (decorator.operationTimeMs == null) {
                decorator.operationTimeMs = 2000D;
            } else {
                // operationTime is treated as seconds and scaled to milliseconds, so 2.5 becomes
                // 2500.0. The 2000 default is already in milliseconds.
                decorator.operationTimeMs *= 1000D;
            }

            decorator.shakeDetectorListener = new ShakeDetectorAdapter(decorator);
            // The same detector instance is registered for both sensors below, so it receives
            // accelerometer and gyroscope events together.
            decorator.shakeDetector = new ShakeDetector(decorator.shakeDetectorListener, decorator.context, decorator.acceleration, decorator.rotationAngle, decorator.operationTimeMs);
            decorator.sensorManager = (SensorManager) decorator.context.getSystemService(Context.SENSOR_SERVICE);
            decorator.sensorManager.registerListener(decorator.shakeDetector, decorator.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            decorator.sensorManager.registerListener(decorator.shakeDetector, decorator.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Builds one 1200 ms wobble about the view centre: 0 to 20°, 20 to -20°, -20 to 20°, 20 to
     * -20°, then -20 to 0°. The start offsets 0, 150, 450, 750 and 1050 make each step begin where
     * the previous one ends. AnimationSet(false) lets each child keep its own interpolator.
     */
    public static AnimationSet createShakeAnimationSet() {
        float range = 20;
        float fromDegrees = 0;
        float toDegrees = range;
        Animation animation1 = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation1.setDuration(150);
        animation1.setStartOffset(0);

        fromDegrees = toDegrees;
        toDegrees = -range;
        Animation animation2 = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation2.setDuration(300);
        animation2.setStartOffset(150);

        fromDegrees = toDegrees;
        toDegrees = range;
        Animation animation3 = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation3.setDuration(300);
        animation3.setStartOffset(450);

        fromDegrees = toDegrees;
        toDegrees = -range;
        Animation animation4 = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation4.setDuration(300);
        animation4.setStartOffset(750);

        fromDegrees = toDegrees;
        toDegrees = 0;
        Animation animation5 = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation5.setDuration(150);
        animation5.setStartOffset(1050);

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation1);
        set.addAnimation(animation2);
        set.addAnimation(animation3);
        set.addAnimation(animation4);
        set.addAnimation(animation5);
        return set;
    }

    /**
     * Ties a fixed-rate schedule to window attachment. The first run comes 400 ms after attach and
     * then every 1600 ms, leaving a 400 ms pause after each 1200 ms wobble. Detaching cancels the
     * schedule without interrupting a run in progress, and reattaching starts a new one.
     */
    private static void scheduleWhileAttached(View view, ThreadPools threadPool, Runnable task) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            private ScheduledFuture<?> future;

            @Override
            public void onViewAttachedToWindow(View v) {
                // Prevents a second schedule if attach is reported again before a detach.
                if (future == null) {
                    future = threadPool.scheduledPool.scheduleAtFixedRate(task, 400, 1600, TimeUnit.MILLISECONDS);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (future != null) {
                    future.cancel(false);
                    future = null;
                }
            }
        });
    }

    private void playBlackAnimation(AnimationSet animationSet) {
        // The task runs on a pool thread, so the animation start is posted to the view's UI
        // thread.
        this.bodyView.post(() -> this.bodyView.startAnimation(animationSet));
    }

    /**
     * In the black style, both the icon and the background report icon clicks.
     */
    private void onBlackBodyClick(View v) {
        this.callbacks.onShakeIconClick();
    }

    private void onBlackBackgroundClick(View v) {
        this.callbacks.onShakeIconClick();
    }

    private void playWhiteAnimation(AnimationSet animationSet) {
        this.bodyView.post(() -> this.bodyView.startAnimation(animationSet));
    }

    private void onTextClick(View v) {
        this.callbacks.onShakeTextClick();
    }

    private void onWhiteBodyClick(View v) {
        this.callbacks.onShakeIconClick();
    }

    private void onWhiteBackgroundClick(View v) {
        this.callbacks.onShakeIconClick();
    }

    private void onPassengerBodyClick(View v) {
        this.callbacks.onShakeIconClick();
    }

    private void onPassengerBackgroundClick(View v) {
        this.callbacks.onShakeIconClick();
    }

    /**
     * This listener is set at load; ShakeCountHandler replaces it on the sixth tick.
     */
    private void onToastClick(View v) {
        this.callbacks.onShakeIconClick();
    }

    private void onShakeViewClick(View v) {
        this.callbacks.onShakeViewClick();
    }
}
