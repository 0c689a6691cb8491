/*
 * Keeps a per-Context cache of ColorStateLists keyed by resource id, stamping each entry with the
 * Configuration current when it was stored. A lookup returns an entry only if that configuration
 * still equals the Context's current one; otherwise it evicts the entry and reports a miss.
 * Lookups and inserts hold sColorStateCacheLock. Entries are added only through
 * addCachedColorStateList, while getColorStateList and getDrawable delegate without touching the
 * cache.
 */
package com.lanmelor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public abstract class ColorStateListCompat {

    public static final ThreadLocal<TypedValue> sTempTypedValue = new ThreadLocal<>();
    /**
     * Weak keys let a Context's cached lists be collected once the Context is otherwise
     * unreachable; the initial capacity is 0.
     */
    public static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> sColorStateCache =
            new WeakHashMap<>(0);
    public static final Object sColorStateCacheLock = new Object();

    public static ColorStateList getCachedColorStateList(final Context context,
                                                         final int resId) {
        synchronized (sColorStateCacheLock) {
            final SparseArray<ColorStateListCacheEntry> entries = sColorStateCache.get(context);
            // The size check skips the lookup when a Context's array is empty.
            if (entries != null && entries.size() > 0) {
                final ColorStateListCacheEntry entry = entries.get(resId);
                if (entry != null) {
                    // Check config for changes
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.colorStateList;
                    } else {
                        // If we don't have the current config, remove the cached item
                        entries.remove(resId);
                    }
                }
            }
        }
        // Null signals a miss: no array for the Context, no entry for resId, or a stale entry just
        // removed.
        return null;
    }

    public static void addCachedColorStateList(final Context context,
                                               final int resId,
                                               final ColorStateList colorStateList) {
        synchronized (sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = sColorStateCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                sColorStateCache.put(context, entries);
            }
            // SparseArray.append is fastest for ascending ids but still inserts any id in order,
            // replacing the value already stored for the same id.
            entries.append(resId,
                    new ColorStateListCacheEntry(colorStateList,
                            context.getResources().getConfiguration()));
        }
    }

    public static ColorStateList getColorStateList(final Context context,
                                                   final int resId) {
        // Context.getColorStateList requires API level 23 or higher.
        return context.getColorStateList(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // AppCompatResources also resolves vector drawables on older platforms.
        return AppCompatResources.getDrawable(context, resId);
    }
}
