/*
 * Holds one lazily created shared instance that hands out an Android Context and uses it to read
 * string resources, while getPrefs opens SharedPreferences from any context passed in. The context
 * is filled on first use from AppContextHolder2's instance. getString goes through getInstance and
 * then getContext, so a missing context there yields an empty string instead of an exception.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.LongSparseArray;

import java.util.HashMap;

/**
 * 全局上下文
 */
@SuppressLint("NewApi")
public final class AppContextHolder //这事实上是一个单例
{
    static {
        new HashMap<>();
    }

    public Context context;
    public static AppContextHolder instance;

    public AppContextHolder() {
        new LongSparseArray<>();
    }

    public final Context getContext() {
        // With no context cached yet, copy the one held by AppContextHolder2's instance and keep
        // it, so later calls skip this lookup; if that one is null too, throw.
        if (this.context == null) {
            Context context2 = AppContextHolder2.getInstance().context;
            if (context2 != null) {
                this.context = context2;
            } else {
                throw new RuntimeException("context is null");
            }
        }
        Context context3 = this.context;
        if (context3 != null) {
            return context3;
        }
        throw new RuntimeException("context is null!");
    }

    public static SharedPreferences getPrefs(Context context, String str) {
        // MODE_PRIVATE makes the preferences file readable only by this app.
        return context.getSharedPreferences(str, Context.MODE_PRIVATE);
    }

    public static String getString(int resId) {
        try {
            return getInstance().getContext().getResources().getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } catch (Error e2) {
            e2.printStackTrace();
            return "";
        }
    }

    public static synchronized AppContextHolder getInstance() {
        AppContextHolder instance2;
        // The method and this block lock the same class monitor, so at most one instance is ever
        // created.
        synchronized (AppContextHolder.class) {
            if (instance == null) {
                instance = new AppContextHolder();
            }
            instance2 = instance;
        }
        return instance2;
    }
}
