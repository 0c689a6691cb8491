/*
 * Drives a singleton banner controller: getInstance creates it under a lock, and view work is
 * posted as tasks to the current activity's UI thread. setBanner stores the view, posts an attach
 * task and loads an ad only for a non-empty placement id. onStateChanged shows the banner on state
 * 3 when it is not already showing. releaseInstance drops the singleton, so the next getInstance
 * builds a new one.
 */
package com.lanmelor;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class BannerController extends BannerControllerBase {
    public static BannerController instance = null;


// 静态变量
    public static AtomicBoolean bannerShown;

    /**
     * The attach task runs later on the UI thread, but loadBanner runs at once on the caller's
     * thread, so the ad request can go out before the view is attached.
     */
    public void setBanner(View v, String placid) {
        this.bannerView = v;
        Activity activity = ReaderUtility.getActivity();
        if (activity != null){
            activity.runOnUiThread(new BannerAttachTask(this,activity));
        }
        if (!TextUtils.isEmpty(placid)) {
            loadBanner();
        }
    }

    public BannerController(){
        // bannerShown is static, so each new controller resets it for every reader; the empty
        // placement id passed next skips loading.
        bannerShown = new AtomicBoolean(false);
        this.setBanner(null,"");
    }


    public static BannerController getInstance() {
        // 双重检查锁定实现单例
        if (instance == null) {
            synchronized (BannerController.class) {
                if (instance == null) {
                    instance = new BannerController();
                }
            }
        }
        return instance;
    }

    public void onAttach() {
    }

    @Override
    public int onStateChanged(int state) {
        switch (state)
        {
            case 3:
                if(!isBannerShowing()){
                    Activity activity = ReaderUtility.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new BannerShowTask(this,activity));
                    }
                }
                this.state = state;

                break;

            // State 0 posts an attach task but leaves this.state unchanged, so the previous state
            // is returned.
            case 0:
            {
                Activity activity = ReaderUtility.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new BannerAttachTask(this,activity));
                }
            }
                break;
        }
        return this.state;
    }

    public void onDetach() {
    }



    public void releaseInstance() {
        if (instance != null) {
            // 释放单例实例
            instance = null;
        }
    }


    /**
     * Does nothing without the reader bridge. bannerShown is set before the bridge is asked to show.
     */
    public final synchronized void loadBanner(){
        BookHelper novelBridge = ReaderUtility.getNovelBridge();
        if (novelBridge == null){
            return;
        }
        bannerShown.set(true);
        novelBridge.requestAd("banner");
    }

}
