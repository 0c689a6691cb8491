/*
 * Abstract base for a novel home tab. It holds the context, the tab's index and two flags, select
 * and active, and provides lifecycle hooks for subclasses to override; most hooks are empty or
 * only log when DEBUG is set.
 */
package com.baidu.searchbox.discovery.novel.tab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanmelor.AppEnvironment;

public abstract class NovelTab {
    public static final boolean DEBUG = AppEnvironment.isDebug;
    private static final String TAG = "NovelTab";

    /**
     * True only between onTabSelected and onTabUnSelected.
     */
    public boolean select = false;
    public Context context;
    public int index; // 在tab hostview中的位置


    public NovelTab(Context context) {
        this.context = context;
    }

    /**
     * 创建view
     */
    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState);

    public  void onTabSelected() {
        if (DEBUG)
            Log.d(TAG, this.getClass().getSimpleName() + " onTabSelected ");
        // Selecting also activates the tab; unselecting leaves active as it is, and only
        // onDeactivate clears it.
        active = true;
        select = true;
    }

    public  void onTabUnSelected() {
        select = false;
        if (DEBUG)
            Log.d(TAG, this.getClass().getSimpleName() + " onTabUnSelected ");
    }

    public void  onDestroy() {
        if(DEBUG) Log.d(TAG, this.getClass().getSimpleName() + " onDestroy ");
    }

    public void onDeactivate() {
        active = false;
    }

    public void onNightModeChanged(boolean isNightMode) {
        if (DEBUG)
            Log.d(TAG, this.getClass().getSimpleName() + " onNightModeChanged ");
    }

    public void onTabPause() {};

    public void onRefreshComplete() {};

    public void onTabShow() {};


    /**
     * Set by onTabSelected and attachActivity, cleared by onDeactivate.
     */
    public boolean active = false;
    public boolean isActive() {
        return active;
    }

    public Context getContext() {
        return context;
    }

    /**
     * attach activity
     * @param loaderActivity
     */
    public void attachActivity(Activity loaderActivity) {
        // Replaces the constructor's context with the activity, so getContext returns the activity
        // from then on.
        this.context = loaderActivity;
        active = true;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void onTabResume() {
    }


}
