/*
 * Reads and writes string values in private SharedPreferences. The file is named by tableName, or
 * is "configuration" when tableName is empty.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Shared Prefs 工具类
 *
 */
public final class SharedPrefsHelper {
    /**
     * Replaced on every call, so it holds whichever preferences were opened last.
     */
    public static SharedPreferences prefs;

    public static SharedPreferences getPreferences(Context context, String tableName)
    {
        if(TextUtils.isEmpty(tableName)&&context!=null)
        {
            prefs=context.getSharedPreferences("configuration",Context.MODE_PRIVATE);
        }else
        {
            prefs=context.getSharedPreferences(tableName,Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getString(Context context, String tableName,String key){
        // Returns the empty string when the key is absent.
        return getPreferences(context,tableName).getString(key,"");
    }

    public static void putString(Context context,String tableName,String key, String value){
        SharedPreferences.Editor editor = getPreferences(context,tableName).edit();
        editor.putString(key,value);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

}
