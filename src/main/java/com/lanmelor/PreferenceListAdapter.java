/*
 * Flattens a tree of Preference groups into one list for a list view. The constructor registers
 * the adapter as the root's change listener and calls rebuild, which walks the tree through
 * flattenGroup. flattenGroup sets each item's background and margin by the item's place in its
 * category and recurses into child groups shown on the same screen. Until the first view-type
 * query, flattening also collects a sorted list of keys built from class name, layout and widget
 * layout, and each key's index serves as a view type. getView lets a row reuse a recycled view
 * only when that row's key is known.
 */
package com.lanmelor;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.PreferenceCategory;
import com.baidu.searchbox.story.widget.setting.PreferenceGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PreferenceListAdapter extends BaseAdapter implements Preference.OnChangeListener {
    /**
     * Set by the first view-type query, after which flattenGroup adds no more keys, so the view
     * type count the list sees stays the same.
     */
    public boolean keysCollected = false;
    /**
     * One key object reused for lookups, because keyFor overwrites its fields instead of
     * allocating a new key.
     */
    public SortableItem lastKey = new SortableItem(null);
    /**
     * Kept sorted so that binarySearch works, and a key's index is its view type.
     */
    public ArrayList<SortableItem> keyList;
    public Handler handler = new Handler();
    public Runnable refreshRunnable = new RefreshRunnable2(this);
    public PreferenceGroup rootGroup;
    public volatile boolean updating = false;
    public List<Preference> visibleItems;

    public PreferenceListAdapter(PreferenceGroup preferenceGroup) {
        this.rootGroup = preferenceGroup;
        this.rootGroup.setChangeListener(this);
        this.visibleItems = new ArrayList();
        this.keyList = new ArrayList<>();
        rebuild();
    }

    /** A shown entry changed: its row is drawn again. */
    @Override
    public void onPreferenceChange(Preference preference) {
        notifyDataSetChanged();
    }

    public static void refresh(PreferenceListAdapter adapter) {
        adapter.rebuild();
    }

    // Rebuilds the flattened item list; skipped while another rebuild is running
    public final void rebuild() {
        synchronized (this) {
            if (this.updating) {
                return;
            }
            // The flag is set under the lock, but flattening runs outside it, so the lock is held
            // only briefly.
            this.updating = true;
        }
        ArrayList<Preference> arrayList = new ArrayList<>(this.visibleItems.size());
        flattenGroup(arrayList, this.rootGroup);
        // A new list is filled and then swapped in, so the current list is never emptied while it
        // is being rebuilt.
        this.visibleItems = arrayList;
        notifyDataSetChanged();
        synchronized (this) {
            this.updating = false;
            // Wakes any threads waiting on this adapter's monitor for the rebuild to end.
            notifyAll();
        }
    }

    public int getCount() {
        return this.visibleItems.size();
    }

    public Preference getItem(int position) {
        if (position < 0 || position >= this.visibleItems.size()) {
            return null;
        }
        return this.visibleItems.get(position);
    }

    public long getItemId(int position) {
        if (position < 0 || position >= this.visibleItems.size()) {
            // Out-of-range positions get Long.MIN_VALUE as their id instead of throwing.
            return Long.MIN_VALUE;
        }
        return getItem(position).getId();
    }

    public int getItemViewType(int position) {
        if (!this.keysCollected) {
            this.keysCollected = true;
        }
        Preference preference = getItem(position);
        if (preference.hasSpecifiedLayout()) {
            // -1 is the list's ignore type, so rows with their own layout are never recycled.
            return -1;
        }
        this.lastKey = keyFor(preference, this.lastKey);
        // With keys sorted as A, B, C, an item matching B gets type 1, and a key that was never
        // collected gives -1.
        int binarySearch = Collections.binarySearch((List) this.keyList, this.lastKey);
        if (binarySearch < 0) {
            return -1;
        }
        return binarySearch;
    }

    public int getViewTypeCount() {
        if (!this.keysCollected) {
            this.keysCollected = true;
        }
        // At least 1, because the list needs a positive view type count.
        return Math.max(1, this.keyList.size());
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean areAllItemsEnabled() {
        return false;
    }

    public boolean isEnabled(int position) {
        if (position < 0 || position >= this.visibleItems.size()) {
            // Out-of-range positions count as enabled.
            return true;
        }
        return getItem(position).isEnabled();
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        Preference preference = getItem(position);
        SortableItem sortableItem = lastKey;
        SortableItem keyFor = keyFor(preference, sortableItem);
        this.lastKey = keyFor;
        int binarySearch = Collections.binarySearch((List) this.keyList, keyFor);
        if (binarySearch < 0) {
            // For an unknown key the preference gets null, so it is not handed a view of another
            // type to reuse.
            convertView = null;
        }
        return preference.getView(convertView, parent);
    }

    public void flattenGroup(List<Preference> nodes, PreferenceGroup group) {
        group.sortPreferences();
        int preferenceCount = group.getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            Preference preference = (Preference) group.getPreference(i);
            if (group instanceof PreferenceCategory) {
                // A category with one item uses the single background; otherwise the first item
                // gets top, the last gets bottom and the rest get middle, so three items give top,
                // middle, bottom.
                preference.setBackgroundResource(preferenceCount == 1 ? com.example.novelaarmerge.R.drawable.bdreader_preference_item_single : i == 0 ? com.example.novelaarmerge.R.drawable.bdreader_preference_item_top : i == preferenceCount + -1 ? com.example.novelaarmerge.R.drawable.bdreader_preference_item_bottom : com.example.novelaarmerge.R.drawable.bdreader_preference_item_middle);
                preference.setMargin(0);
            } else {
                // Items outside a category get the single background and a dimension resource as
                // their margin.
                preference.setBackgroundResource(com.example.novelaarmerge.R.drawable.bdreader_preference_item_single);
                preference.setMarginResource(com.example.novelaarmerge.R.dimen.bdreader_dimens_10dp);
            }
            nodes.add(preference);
            if (!this.keysCollected && !preference.hasSpecifiedLayout()) {
                SortableItem keyFor = keyFor(preference, (SortableItem) null);
                int binarySearch = Collections.binarySearch((List) this.keyList, keyFor);
                if (binarySearch < 0) {
                    // binarySearch returns -(insertion point)-1 for a missing key, so r = -3
                    // inserts at index 2 and the list stays sorted.
                    this.keyList.add((binarySearch * -1) - 1, keyFor);
                }
            }
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup preferenceGroup = (PreferenceGroup) preference;
                // Child groups on the same screen are flattened right after their parent, which
                // gives depth-first order.
                if (preferenceGroup.isOnSameScreenAsChildren()) {
                    flattenGroup(nodes, preferenceGroup);
                }
            }
            // Every flattened item, groups included, reports its changes to onPreferenceChange.
            preference.setChangeListener(this);
        }
    }

    public final SortableItem keyFor(Preference preference, SortableItem sortableItem) {
        // A null argument gives a new key; otherwise the given key is overwritten and returned, so
        // the caller's object changes too.
        SortableItem sortableItem2 = sortableItem == null ? new SortableItem(null) : sortableItem;
        SortableItem.setLabel(sortableItem2, preference.getClass().getName());
        SortableItem.setPriority(sortableItem2, preference.getLayoutResource());
        SortableItem.setIndex(sortableItem2, preference.getWidgetLayoutResource());
        return sortableItem2;
    }
}
