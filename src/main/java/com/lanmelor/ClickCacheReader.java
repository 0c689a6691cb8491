package com.lanmelor;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ClickCacheReader {
    public static List<Long> getClickTimes(Context context, String str) {
        // Each suffix has its own key. A missing key gives an empty list.
        Set<String> stringSet = context.getSharedPreferences("click_cache_pref", Context.MODE_PRIVATE).getStringSet("click_cache_times" + str, new HashSet<String>());
        List<Long> arrayList = new ArrayList<>();
        // The order is not defined because the values come from a Set. An entry that is not
        // numeric throws NumberFormatException.
        for (String value : stringSet) {
            arrayList.add(Long.valueOf(Long.parseLong(value)));
        }
        return arrayList;
    }
}
