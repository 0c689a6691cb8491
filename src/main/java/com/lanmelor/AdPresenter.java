/*
 * Contract for an ad component that is initialized against an activity and host view, loads and
 * shows ads, and reports to a listener.
 */
package com.lanmelor;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.Map;

public  interface AdPresenter extends BaseAdApi{


    public abstract void initialize(Activity activity,ViewGroup main, String settingInfo);

    public abstract void show(ViewGroup view);

    public abstract void loadAd(ViewGroup view, String str);

    public void setParams(Map<String, Object> params);

    void setListener(SplashAdTracker listener);


}
