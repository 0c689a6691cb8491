/*
 * Hosts a reader screen that can be swiped away to reveal the activity beneath it, applies
 * one-shot window transition animations, and keeps a night-mode helper in step with the
 * translucent flag. Other code stores animation ids in the static pending fields before launching.
 * onCreate and onNewIntent copy them into the instance fields, onAttachedToWindow plays the start
 * pair, and finish plays the finish pair. When slidingPaneEnabled is set before onPostCreate, a
 * SlidingPaneHelper wraps the content view and gets a PanelSlideDispatcher as its slide listener.
 * Static intent listeners are told of every new intent.
 */
package app.novel.reader;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.baidu.searchbox.widget.NovelCustomNovelSlidingPanelLayout;
import com.baidu.searchbox.widget.NovelSlidingPaneLayout;
import com.example.novelaarmerge.R;
import com.lanmelor.AccelerateRunnable;
import com.lanmelor.ResourceHelper;
import com.lanmelor.NightModeHelper;
import com.lanmelor.ConfigurableListener;
import com.lanmelor.Resolver;
import com.lanmelor.MotionEventPredicate;
import com.lanmelor.ThemeUtils2;
import com.lanmelor.ActivityTracker2;
import com.lanmelor.PanelSlideDispatcher;
import com.lanmelor.AppGlobals;
import com.lanmelor.MarkerInterface5;
import com.lanmelor.NovelUtils3;
import com.lanmelor.NovelRuntime;
import com.lanmelor.SettingsManager;
import com.lanmelor.SlidingPaneHelper;
import com.lanmelor.ClickResultCallback;
import com.lanmelor.ScreenUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;

import app.common.ui.helper.ActivityTracker;
import base.base.widget.base.BarrageHost;

public class ReaderActivity extends BarrageHost implements ClickResultCallback, Resolver, ConfigurableListener, MarkerInterface5 {
    /**
     * Static pending animation ids shared by all instances; the next applyPendingAnimations call
     * consumes them and sets them back to zero.
     */
    public static int pendingFinishEnterAnim;
    public static int pendingFinishExitAnim;
    public static int pendingStartEnterAnim;
    public static boolean multiWindowToastShown;
    public static int pendingStartExitAnim;
    /**
     * Process-wide listeners notified from onNewIntent; the list object itself is the monitor held
     * while taking a snapshot.
     */
    public static ArrayList<IntentListener> intentListeners = new ArrayList<>();
    public NovelSlidingPaneLayout.Listener enterSlideListener;
    public NightModeHelper nightModeHelper;
    /**
     * Cached weak reference to the activity under this one, resolved on the first slide so the
     * stacked activity can still be garbage collected.
     */
    public WeakReference<Activity> previousActivity;
    public SlidingPaneHelper slidingPaneManager;
    public MotionEventPredicate exitCallback;
    public NovelSlidingPaneLayout.Listener exitSlideListener;
    /**
     * Per-instance animation ids; zero means no override, and each pair is zeroed after it is
     * applied.
     */
    public int startEnterAnim = 0;
    public int startExitAnim = 0;
    public int finishEnterAnim = 0;
    public int finishExitAnim = 0;
    /**
     * When true, onAttachedToWindow posts the AccelerateRunnable whatever the winAccelerate extra
     * holds.
     */
    public boolean hardwareAccelerated = true;
    public boolean slidingPaneEnabled = false;
    public boolean slidingEnabled = false;
    public boolean darkModeEnabled = false;
    /**
     * Starts true only when NightModeHelper.supported is true, and setTranslucent can never raise
     * it above that flag.
     */
    public boolean translucent = NightModeHelper.supported;
    /**
     * Key passed to both ThemeUtils2.register and unregister, so the same object identifies this
     * activity's registration on both sides.
     */
    public final Object lock = new Object();

    /**
     * Shifts the previous activity's content view horizontally by offset while this one slides.
     * With no live cached reference, the second-to-last entry of the tracker's stack is taken;
     * with three tracked activities that is index 1. A null result is cached too, but because
     * get() then returns null the lookup is retried on the next call. Any exception is printed and
     * swallowed so a slide frame does not crash.
     */
    public final void slidePreviousActivity(float offset) {
        try {
            WeakReference<Activity> reference = previousActivity;
            if (reference == null || reference.get() == null) {
                ActivityTracker2 tracker = ActivityTracker.activityStack;
                Activity activity;
                if (tracker != null && !tracker.activityRefs.isEmpty() && tracker.activityRefs.size() >= 2) {
                    LinkedList<WeakReference<Activity>> refs = tracker.activityRefs;
                    activity = refs.get(refs.size() - 2).get();
                } else {
                    activity = null;
                }
                previousActivity = new WeakReference<>(activity);
            }
            if (previousActivity.get() != null) {
                Activity currentActivity = ActivityTracker.getTopActivity();
                Activity activity = previousActivity.get();
                // The activity below is the same screen type as the top one: keep it in place
                if (currentActivity != null && activity != null
                        && currentActivity.getLocalClassName().equals(activity.getLocalClassName())) {
                    setContentOffset(activity, 0.0F);
                    return;
                }
                setContentOffset(activity, offset);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        ResourceHelper.instance.ensureResources();
        return super.getResources();
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // The runtime callback hears of every change before the toast logic runs, even when the
        // method returns early.
        NovelRuntime.instance.multiWindowCallback.onMultiWindowModeChanged(isInMultiWindowMode);
        // Flag trace: entering with the flag clear shows the toast and sets it, and entering again
        // while it is set returns with nothing changed. Leaving clears it, except on the listed
        // models, where it stays set and the next entry shows no toast.
        boolean toastShown = false;
        if (isInMultiWindowMode && !multiWindowToastShown) {
            Toast.makeText(getApplicationContext(), R.string.androidn_multiwindow_user_toast, Toast.LENGTH_LONG).show();
            toastShown = true;
        } else {
            if (isInMultiWindowMode) {
                return;
            }
            // On these Huawei models leaving multi-window mode keeps the toast flag set
            String[] models = {"RLI-AN00", "RLI-N29", "TAH-AN00", "TAH-N29", "TAH-AN00m", "RHA-AN00m", "TET-AN00"};
            boolean isExcludedModel = false;
            // Both the manufacturer and the model comparisons ignore case.
            if ("HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
                for (int i = 0; i < models.length; i++) {
                    if (models[i].equalsIgnoreCase(Build.MODEL)) {
                        isExcludedModel = true;
                        break;
                    }
                }
            }
            if (isExcludedModel) {
                return;
            }
        }
        multiWindowToastShown = toastShown;
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (slidingPaneEnabled) {
            // Any orientation other than landscape, including undefined, counts as portrait.
            boolean isPort = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            // Sliding is allowed only in portrait, and only if slidingEnabled is set or another
            // activity lies below in this task; a task-root activity with slidingEnabled false
            // cannot slide in any orientation.
            boolean canSlide = slidingEnabled || !isTaskRoot() ? isPort : false;
            // The screen width is read once here and passed to the dispatcher.
            int screenWidth = ScreenUtils.getScreenWidth(this);
            (slidingPaneManager = new SlidingPaneHelper()).attach(this, findViewById(android.R.id.content));
            slidingPaneManager.setSlideEnabled(canSlide);
            SlidingPaneHelper helper = slidingPaneManager;
            boolean isNightMode = ThemeUtils2.isNightMode();
            NovelSlidingPaneLayout layout = helper.slidingLayout;
            // Night mode, dark mode and activity attachment apply only when the layout is the
            // custom subclass; a plain NovelSlidingPaneLayout gets only the predicate and the
            // slide listener.
            if (layout != null && layout instanceof NovelCustomNovelSlidingPanelLayout) {
                ((NovelCustomNovelSlidingPanelLayout) layout).setNightMode(isNightMode);
            }
            SlidingPaneHelper helper1 = slidingPaneManager;
            boolean darkModeEnabled = this.darkModeEnabled;
            NovelSlidingPaneLayout layout1 = helper1.slidingLayout;
            if (layout1 != null && layout1 instanceof NovelCustomNovelSlidingPanelLayout) {
                layout1.setDarkModeEnabled(darkModeEnabled);
            }
            NovelSlidingPaneLayout layout2 = slidingPaneManager.slidingLayout;
            if (layout2 != null && layout2 instanceof NovelCustomNovelSlidingPanelLayout) {
                layout2.attachActivity(this);
            }
            slidingPaneManager.setMotionEventPredicate(exitCallback);
            SlidingPaneHelper helper2 = slidingPaneManager;
            PanelSlideDispatcher dispatcher = new PanelSlideDispatcher(this, screenWidth);
            NovelSlidingPaneLayout layout3 = helper2.slidingLayout;
            if (layout3 != null) {
                layout3.setPanelSlideListener(dispatcher);
            }
        }
        // Runs whether or not sliding was set up, and it does nothing unless translucent is true.
        ensureNightModeHelper();
    }

    /**
     * Static accessors that reach instance members through an explicit activity argument.
     */
    public static void callViewReady(ReaderActivity activity, View view) {
        activity.onViewReady(view);
    }

    public static NovelSlidingPaneLayout.Listener getExitSlideListener(ReaderActivity activity) {
        return activity.exitSlideListener;
    }

    public static NovelSlidingPaneLayout.Listener getEnterSlideListener(ReaderActivity activity) {
        return activity.enterSlideListener;
    }

    public static void callSlidePreviousActivity(ReaderActivity activity, float offset) {
        activity.slidePreviousActivity(offset);
    }

    /**
     * Queues animation ids for the next instance that runs applyPendingAnimations; a pair left at
     * zero keeps that instance's own values.
     */
    public static void setStaticPendingAnimations(int startEnter, int startExit, int finishEnter, int finishExit) {
        pendingStartEnterAnim = startEnter;
        pendingStartExitAnim = startExit;
        pendingFinishEnterAnim = finishEnter;
        pendingFinishExitAnim = finishExit;
    }

    public static SlidingPaneHelper getSlidingPaneManager(ReaderActivity activity) {
        return activity.slidingPaneManager;
    }

    /**
     * Takes effect only if called before onPostCreate, since that is the one place the helper is
     * built.
     */
    public void setSlidingPaneEnabled(boolean slidingPaneEnabled) {
        this.slidingPaneEnabled = slidingPaneEnabled;
    }

    /**
     * Reads a global setting, not the slidingEnabled field; onCreate and onDestroy are gated on
     * it.
     */
    public boolean isSlidingEnabled() {
        return SettingsManager.getInstance().isEnabled();
    }

    public void setSlidingPaneConfig(boolean enabled, MotionEventPredicate motionEventPredicate) {
        this.slidingPaneEnabled = enabled;
        this.exitCallback = motionEventPredicate;
    }

    // Calls the hidden Activity#convertFromTranslucent through reflection
    public void convertFromTranslucentCompat() {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            // Any failure, including the method not existing on this platform version, is printed
            // and ignored.
            method.invoke(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setPendingAnimations(int startEnter, int startExit, int finishEnter, int finishExit) {
        startEnterAnim = startEnter;
        startExitAnim = startExit;
        finishEnterAnim = finishEnter;
        finishExitAnim = finishExit;
    }

    public void applyPendingAnimations() {
        // Each pair is copied only if one of its ids is non-zero. Pending start (0,0) with finish
        // (a,b) leaves the start pair from setPendingAnimations intact and replaces only the
        // finish pair.
        if (pendingStartEnterAnim != 0 || pendingStartExitAnim != 0) {
            startEnterAnim = pendingStartEnterAnim;
            startExitAnim = pendingStartExitAnim;
        }
        if (pendingFinishEnterAnim != 0 || pendingFinishExitAnim != 0) {
            finishEnterAnim = pendingFinishEnterAnim;
            finishExitAnim = pendingFinishExitAnim;
        }
        // All four statics are cleared even when unused, so they cannot carry over to a later
        // instance.
        pendingStartEnterAnim = 0;
        pendingStartExitAnim = 0;
        pendingFinishEnterAnim = 0;
        pendingFinishExitAnim = 0;
    }

    /**
     * Moves only the content view, not the decor view; a null window, decor or content view makes
     * this a no-op.
     */
    public final void setContentOffset(Activity activity, float offset) {
        if (activity != null && activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (rootView != null) {
                rootView.setX(offset);
            }
        }
    }

    /**
     * Empty hook, reached through callViewReady.
     */
    public final void onViewReady(View view) {
    }

    @Override
    public int checkSelfPermission(String permission) {
        return super.checkSelfPermission(permission);
    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish so the platform uses it for the
        // closing animation; zeroing stops a second finish call from reusing it.
        super.finish();
        if (finishEnterAnim != 0 || finishExitAnim != 0) {
            overridePendingTransition(finishEnterAnim, finishExitAnim);
            finishEnterAnim = 0;
            finishExitAnim = 0;
        }
    }

    /**
     * Called from onAttachedToWindow and onNewIntent; zeroing means each stored pair is played
     * once.
     */
    public final void applyStartAnimations() {
        if (startEnterAnim != 0 || startExitAnim != 0) {
            overridePendingTransition(startEnterAnim, startExitAnim);
            startEnterAnim = 0;
            startExitAnim = 0;
        }
    }

    public boolean isTranslucent() {
        return translucent;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        applyStartAnimations();
        // With the default "0" the extra adds nothing; only the value "1" enables the runnable
        // when hardwareAccelerated is false.
        String str = "0";
        if (getIntent() != null && getIntent().hasExtra("winAccelerate")) {
            str = getIntent().getStringExtra("winAccelerate");
        }
        if ((hardwareAccelerated || TextUtils.equals("1", str)) && findViewById(android.R.id.content) != null) {
            // Posted rather than run inline, and only once a content view exists.
            ActivityTracker.post(new AccelerateRunnable(this));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SlidingPaneHelper helper = slidingPaneManager;
        if (helper != null) {
            // On rotation, slidability follows orientation alone; the task-root and slidingEnabled
            // conditions from onPostCreate are not rechecked, and only the custom layout is
            // changed.
            boolean isPort = newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE;
            NovelSlidingPaneLayout layout = helper.slidingLayout;
            if (layout != null && layout instanceof NovelCustomNovelSlidingPanelLayout) {
                ((NovelCustomNovelSlidingPanelLayout) layout).setCanSlidable(isPort);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (isSlidingEnabled()) {
            SettingsManager.getInstance().init();
        }
        // The token returned before super.onCreate is passed to afterCreate once it finishes.
        int createToken = ActivityTracker.beforeCreate(this);
        super.onCreate(savedInstanceState);
        ActivityTracker.afterCreate(this, createToken);
        if (isSlidingEnabled()) {
            // When this returns true, the method stops here: pending animations stay queued, no
            // theme registration happens and the intent is not handled.
            if (AppGlobals.finishIfNoExtras(this)) {
                return;
            }
            applyPendingAnimations();
            ThemeUtils2.register(lock, this);
            NovelUtils3.handleIntent(this, getIntent());
        }
    }

    @Override
    public void onDestroy() {
        if (isSlidingEnabled()) {
            // Unregisters with the same lock object that onCreate registered.
            ThemeUtils2.unregister(lock);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallow long presses of the menu key
        if (keyCode == KeyEvent.KEYCODE_MENU && event.isLongPress()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Pending animations are applied and then played at once, because a reused activity does
        // not attach to its window again.
        applyPendingAnimations();
        applyStartAnimations();
        NovelUtils3.handleIntent(this, intent);

        ArrayList<IntentListener> listeners = intentListeners;
        if (listeners != null) {
            ArrayList<IntentListener> copySet;
            // Notify a snapshot so listeners can be changed while dispatching
            synchronized (listeners) {
                copySet = new ArrayList<>(intentListeners);
            }
            // Listeners run outside the lock, so one that adds or removes listeners cannot
            // deadlock or cause a concurrent modification error.
            for (IntentListener intentListener : copySet) {
                intentListener.onIntent(intent);
            }
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void onResult(boolean isNightMode) {
        // The isNightMode argument is ignored; the helper is only ensured and shown while
        // translucent.
        if (translucent) {
            ensureNightModeHelper();
        }
    }

    public boolean setTranslucent(boolean b) {
        // Turning translucency off releases and drops the helper; turning it on creates none until
        // ensureNightModeHelper runs.
        if (!b && translucent) {
            NightModeHelper helper = nightModeHelper;
            if (helper != null) {
                helper.release();
                nightModeHelper = null;
            }
        }
        // True only when both the platform support flag and the argument are true.
        this.translucent = NightModeHelper.supported && b;
        return this.translucent;
    }

    public void ensureNightModeHelper() {
        if (translucent) {
            if (nightModeHelper == null) {
                nightModeHelper = new NightModeHelper(this);
            }
            // show is called on every invocation, not only when the helper is first created.
            nightModeHelper.show();
        }
    }

    public interface IntentListener {
        /**
         * Receives the new Intent, typed as Object.
         */
        void onIntent(Object obj);
    }
}
