/*
 * Reader activity that manages translucency, the lifecycle of a NightModeHelper, and open/close
 * transition animations. Animations can be staged statically in ReaderActivity's shared pending
 * fields before an instance exists. applyPendingAnimations copies each non-zero enter/exit pair
 * into this instance and then clears the statics, so a staged setting is used once. The
 * translucent flag gates every helper operation: setTranslucent turns it on only when night mode
 * is supported, and ensureNightModeHelper, postDelayed and onVisibilityChanged create and drive
 * the helper only while it is set.
 */
package app.novel.ui;

import android.app.Activity;

import com.lanmelor.ActionSheet;
import com.lanmelor.ClickResultCallback;
import com.lanmelor.ConfigurableListener;
import com.lanmelor.EmptyMarker2;
import com.lanmelor.MarkerInterface5;
import com.lanmelor.NightModeHelper;
import com.lanmelor.Resolver;
import com.lanmelor.TouchInterceptor;

import java.lang.reflect.Method;

import app.novel.reader.ReaderActivity;

public class FloatingNovelActivity extends ReaderActivity implements
        ConfigurableListener, ClickResultCallback, Resolver,
        MarkerInterface5, EmptyMarker2 {

    /**
     * These are static fields shared by all ReaderActivity instances; the next
     * applyPendingAnimations call on any of them consumes the values.
     */
    public static void setPendingAnimationsStatic(int startEnterAnim, int startExitAnim, int finishEnterAnim, int finishExitAnim) {
        ReaderActivity.pendingStartEnterAnim = startEnterAnim;
        ReaderActivity.pendingStartExitAnim = startExitAnim;
        ReaderActivity.pendingFinishEnterAnim = finishEnterAnim;
        ReaderActivity.pendingFinishExitAnim = finishExitAnim;
    }

    @Override
    public void setSlidingPaneEnabled(boolean canSlide) {
        this.slidingPaneEnabled = canSlide;
    }

    /**
     * Besides the sliding flag this replaces the exit callback, dropping any previous one.
     */
    public void setFlagAndListener(boolean slidingPaneEnabled, TouchInterceptor callback5) {
        this.slidingPaneEnabled = slidingPaneEnabled;
        this.exitCallback = callback5;
    }

    /**
     * Does nothing unless translucent; otherwise creates the helper lazily and hands it the delay.
     */
    public void postDelayed(int delay) {
        if (translucent) {
            if (nightModeHelper == null) {
                nightModeHelper = new NightModeHelper(this);
            }
            nightModeHelper.postDelayed(delay);
        }
    }

    @Override
    public void convertFromTranslucentCompat() {
        try {
            // Activity's convertFromTranslucent is hidden, so it is reached by reflection; any
            // failure, such as a missing method or denied access, is caught and printed, and the
            // window is left as it was.
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPendingAnimations(int startEnterAnim, int startExitAnim, int finishEnterAnim, int finishExitAnim) {
        this.startEnterAnim = startEnterAnim;
        this.startExitAnim = startExitAnim;
        this.finishEnterAnim = finishEnterAnim;
        this.finishExitAnim = finishExitAnim;
    }

    @Override
    public void applyPendingAnimations() {
        // apply pending animations set by static setter
        if (pendingStartEnterAnim != 0 || pendingStartExitAnim != 0) {
            // The pair is copied as a unit: pending values (0, R) still replace both fields,
            // setting startEnterAnim to 0.
            startEnterAnim = pendingStartEnterAnim;
            startExitAnim = pendingStartExitAnim;
        }
        if (pendingFinishEnterAnim != 0 || pendingFinishExitAnim != 0) {
            finishEnterAnim = pendingFinishEnterAnim;
            finishExitAnim = pendingFinishExitAnim;
        }
        // Clearing the statics keeps a later activity from picking up the same animations.
        ReaderActivity.setStaticPendingAnimations(0, 0, 0, 0);
    }

    public void setPopupHandler(ActionSheet popupHandler) {
        // The ActionSheet takes the NightModeHelper slot. The new handler is started only when an
        // old helper existed and was stopped; otherwise it is stored unstarted.
        NightModeHelper old = nightModeHelper;
        this.nightModeHelper = popupHandler;
        if (old != null) {
            old.stop();
            popupHandler.start();
        }
    }

    @Override
    public boolean isTranslucent() {
        return translucent;
    }

    @Override
    public void onVisibilityChanged(boolean isShowing) {
        if (translucent) {
            ensureNightModeHelper();
        }
    }

    @Override
    public boolean setTranslucent(boolean translucent) {
        // The helper is stopped and dropped only on a true-to-false change; repeated false calls
        // do nothing.
        if (!translucent && this.translucent) {
            if (this.nightModeHelper != null) {
                this.nightModeHelper.stop();
                this.nightModeHelper = null;
            }
        }
        // The result is false whenever nightModeSupported is false, even if true was requested, so
        // callers should act on the return value.
        this.translucent = NightModeHelper.nightModeSupported && translucent;
        return this.translucent;
    }

    @Override
    public void ensureNightModeHelper() {
        if (translucent) {
            if (nightModeHelper == null) {
                nightModeHelper = new NightModeHelper(this);
            }
            // start() is called on every invocation, including on a helper that already existed.
            nightModeHelper.start();
        }
    }
}
