/*
 * Loads typefaces from app assets by path and keeps up to ten in an LRU cache shared by all
 * callers; an empty path always returns null.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.LruCache;

public abstract class TypefaceCache {
    public static final LruCache<String, Typeface> cache = new LruCache<String, Typeface>(10);

    public static Typeface loadTypeface(Context context, String uri){
        Typeface result = null;
        if(!TextUtils.isEmpty(uri)){
            result = cache.get(uri);
            if(result == null && context != null){
                // The cache is checked again under the class lock, so threads that miss at the
                // same time load the file only once. A failed load or a null context leaves the
                // cache unchanged, so a later call retries.
                synchronized(TypefaceCache.class){
                    result = cache.get(uri);
                    if(result ==null){
                        try{
                            result = Typeface.createFromAsset(context.getResources().getAssets(), uri);
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        if(result != null)
                            cache.put(uri, result);
                    }
                }
            }
        }
        return result;
    }
}
