/*
 * Ties a window to the lifecycle of its host activity, holding that activity only through a weak
 * reference. An AppCompatActivity gets the window added as a lifecycle observer. Any other
 * activity is tracked through a callback task in XUtil's activity lifecycle helper, keyed by tag.
 * The lifecycle hooks are empty for subclasses to override, and onDestroy drops the activity
 * reference. Both paths are skipped when needLifeCycle returns false.
 */
package com.hz.wzsdk.common.base.window;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.app.ActivityLifecycleHelper;
import com.lanmelor.MainThreadHandler;

import java.lang.ref.WeakReference;

public abstract class LifeCycleWindow extends MainThreadHandler implements LifecycleObserver {

    public WeakReference<Activity> mActivity;
    /**
     * Five random digits, from "00000" to "99999", used as the key of the helper task.
     */
    public String tag = makeTag();

    public LifeCycleWindow(Activity context) {
        mActivity = new WeakReference<>(context);
        // needLifeCycle is called from the constructor, so an override runs before the subclass's
        // own fields are set.
        if (needLifeCycle()){
            if (context instanceof AppCompatActivity){
                ((AppCompatActivity) context).getLifecycle().addObserver(this);
            } else {
                initLifecycle();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The null check makes a second onDestroy call do nothing.
        if (mActivity != null){
            mActivity.clear();
            mActivity = null;
        }
    }

    public boolean needLifeCycle(){
        return true;
    }

    public static String makeTag(){
        StringBuffer sb = new StringBuffer();
        for (int i = 0;i < 5;i++){
            // Math.random() is below 1, so each digit is 0 through 9.
            sb.append((int)(Math.random()*10));
        }
        return sb.toString();
    }

    /**
     * Start, resume and pause callbacks match by activity class name, so another instance of the
     * same class also triggers them. This path never calls onStop.
     */
    private void initLifecycle(){
        XUtil.getActivityLifecycleHelper().addTask(tag, new ActivityLifecycleHelper.ActivityLifeCallback() {
            @Override
            public void onStarted(Activity activity) {
                if (!TextUtils.equals(mActivity.get().getClass().getName(), activity.getClass().getName())) return;
                onStart();
            }

            @Override
            public void onResumed(Activity activity) {
                if (!TextUtils.equals(mActivity.get().getClass().getName(), activity.getClass().getName())) return;
                onResume();
            }

            @Override
            public void onCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onPaused(Activity activity) {
                if (!TextUtils.equals(mActivity.get().getClass().getName(), activity.getClass().getName())) return;
                onPause();
            }

            @Override
            public void onStopped(Activity activity) {
            }

            @Override
            public void onDestroyed(Activity activity) {
                // Destroy matches the exact activity instance, not only its class, then runs
                // onDestroy, which clears mActivity.
                if (mActivity == null || mActivity.get() != activity) return;
                onDestroy();
               // The task is removed from the helper after a 10 ms delay, not inside this
               // callback.
               postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       XUtil.getActivityLifecycleHelper().removeTask(tag);
                   }
               },10);
            }
        });
    }
}
