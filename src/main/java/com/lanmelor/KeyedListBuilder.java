/*
 * Groups StyleSelector entries into lists keyed by a PageKey's string form, creating the map and
 * each list on demand; addEntry returns the builder so calls can be chained.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeyedListBuilder {

    /**
     * Stays null until the first accepted entry.
     */
    public Map<String, List<StyleSelector>> groups;

    /** Adds the entry to the list under the page key, at the front if {@code isFirst} is set. */
    public KeyedListBuilder addEntry(PageKey pageKey, StyleSelector entry, boolean isFirst){
        // A null page key, an empty key or a null entry is ignored, leaving groups unchanged.
        if(pageKey != null && !TextUtils.isEmpty(pageKey.toKey()) && entry != null){
            if(groups == null) groups = new HashMap<String, List<StyleSelector>>();
            if(groups.get(pageKey.toKey()) != null){
                List<StyleSelector> existedStyles = groups.get(pageKey.toKey());
                if(isFirst)existedStyles.add(0, entry);
                else existedStyles.add(entry);
            }else{
                // A new key starts a one-element list, so isFirst has no effect here.
                List<StyleSelector> styles = new ArrayList<StyleSelector>();
                styles.add(entry);
                groups.put(pageKey.toKey(),styles);
            }
        }
        return KeyedListBuilder.this;
    }
}
