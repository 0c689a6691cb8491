/*
 * Reads values from the app manifest's meta-data entries. readMetaData fetches ApplicationInfo
 * with GET_META_DATA and returns the raw value. It returns null for a null context, a missing key
 * or any exception. The typed getters cast that value, and getMetaInt maps absence to -1.
 */
package com.lanmelor;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

public class MetaDataUtils {
    public MetaDataUtils() {
        super();
    }

    public static Object readMetaData(Context activity, String key) {
        Object object;
        if(activity == null) {
            return null;
        }

        try {
            // Without GET_META_DATA metaData is null and every lookup yields null.
            object = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
        }
        catch(Exception e) {
            object = null;
        }

        return object;
    }

    @Nullable
    public static Boolean getMetaBoolean(Context activity, String key) {
        Object result;
        Object value = readMetaData(activity, key);
        if(value == null) {
            result = null;
        }
        else {
            // The cast is not checked against the stored type, so a value of another type throws
            // ClassCastException here.
            result = (Boolean)value;
        }

        return ((Boolean)result);
    }

    public static int getMetaInt(Context activity, String key) {
        int result;
        Object value = readMetaData(activity, key);
        // A missing key cannot be told apart from a stored -1.
        if(value == null) {
            result = -1;
        }
        else {
            // A stored value that is not an Integer throws ClassCastException at this cast.
            result = (int)(((Integer)value));
        }

        return result;
    }

    @Nullable
    public static String getMetaString(Context activity, String key) {
        Object result;
        Object value = readMetaData(activity, key);
        if(value == null) {
            result = null;
        }
        else {
            result = value;
        }

        return ((String)result);
    }

    public static Object getMetaValue(Context activity, String key) {
        return readMetaData(activity, key);
    }
}
