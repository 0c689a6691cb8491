package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.example.novelaarmerge.R;
import com.lanmelor.ParentGroup;
import com.lanmelor.StringUtils3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Abstract preference that holds child preferences in a list kept sorted by their natural order.
 * It tracks whether it is attached so that children added later can be attached at once.
 */
public abstract class PreferenceGroup extends Preference implements ParentGroup<Preference> {
    public boolean orderingFromXml = true;
    public int orderCounter = 0;
    public boolean attached = false;
    public List<Preference> preferences = new ArrayList<Preference>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreferenceGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PreferenceGroup, defStyle, 0);

        orderingFromXml = a.getBoolean(R.styleable.PreferenceGroup_orderingFromXml,
                orderingFromXml);

        a.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The group's own listeners are notified only when the value actually changes. The value
        // is still pushed to every direct child on each call.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
        for (int i = 0, count = this.getPreferenceCount(); i < count; ++i) {
            ((Preference) this.getPreference(i)).setEnabled(enabled);
        }
    }

    /**
     * Sets whether children without an explicit order get one in the order they are added.
     *
     * @param orderingAsAdded True to order the elements as they are added.
     */
    public void setOrderingFromXml(boolean orderingAsAdded) {
        this.orderingFromXml = orderingAsAdded;
    }

    /**
     * Adds an item to this group.
     */
    @Override
    public void addPreference(Preference pref) {
        addPreferenceInternal(pref);
    }

    /** The preference inflater hands each inflated child in here. */
    @Override
    public void addChild(Preference child) {
        addPreference(child);
    }

    /**
     * Finds a preference in this screen, from preference at the current level,
     * or from any of its sub-levels.
     *
     * @param key The key of the preference to retrieve.
     * @return The {@link Preference} with the key, or null.
     */
    public Preference findPreference(CharSequence key) {
        // The group's own key is checked before any child. The search is depth-first, so the first
        // match in child order wins, even over a match deeper in a later branch.
        if (TextUtils.equals(getKey(), key)) {
            return this;
        }
        final int preferenceCount = getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            final Preference preference = (Preference) getPreference(i);
            final String curKey = preference.getKey();

            // Children with a null key never match here, though a nested group may still match on
            // its own key.
            if (curKey != null && curKey.equals(key)) {
                return preference;
            }

            if (preference instanceof PreferenceGroup) {
                final Preference returnedPreference = ((PreferenceGroup) preference)
                        .findPreference(key);
                if (returnedPreference != null) {
                    return returnedPreference;
                }
            }
        }

        return null;
    }

    /**
     * Returns the number of {@link Preference}s this group contains directly.
     * Note that subsequent {@link PreferenceGroup}s' children are not included.
     *
     * @return The number of preferences that will show up directly in this
     *         group.
     */
    public int getPreferenceCount() {
        return preferences.size();
    }

    /**
     * Detaches and removes a single child without notifying the hierarchy.
     */
    public final boolean removePreferenceInternal(Preference preference) {
        synchronized (this) {
            preference.onDetached();

            return preferences.remove(preference);
        }
    }

    /**
     * Remove a {@link Preference} from this {@link PreferenceGroup}.
     *
     * @param preference The {@link Preference} to remove.
     * @return true if the {@link Preference} was removed, false if it was not in this
     *         {@link PreferenceGroup}.
     */
    public boolean removePreference(Preference preference) {
        final boolean returnValue = removePreferenceInternal(preference);
        // Listeners are notified even when the preference was not a child and nothing was removed.
        notifyHierarchyChanged();
        return returnValue;
    }

    /**
     * Whether the children of this group are shown on the same screen as the group.
     *
     * @return Whether the {@link PreferenceGroup}'s children should be rendered on screen.
     */
    public boolean isOnSameScreenAsChildren() {
        return true;
    }

    @Override
    public void onAttached() {
        // A missing dependency key is fatal: the preference must already be reachable from this
        // group when it attaches.
        if (!TextUtils.isEmpty(dependency)) {
            Preference preference = findPreferenceByKey(dependency);
            if (preference == null) {
                throw new IllegalStateException(StringUtils3.appendAndToString(StringUtils3.newBuilder("Dependency \"")
                        .append(dependency).append("\" not found for preference \"").append(key)
                        .append("\" (title: \""), title, "\""));
            }
            if (preference.dependents == null) {
                preference.dependents = new ArrayList<>();
            }
            preference.dependents.add(this);
            // Applies the dependency's current state right away instead of waiting for its next
            // change.
            onDependencyChanged(preference, preference.shouldDisableDependents());
        }

        // Mark as attached so if a preference is later added to this group, we
        // can tell we are already attached
        attached = true;

        // Dispatch attach to preferences
        final int count = getPreferenceCount();
        // The flag is set before children attach, so children added during this loop are attached
        // by addPreferenceInternal.
        for (int i = 0; i < count; i++) {
            ((Preference) getPreference(i)).onAttached();
        }
    }

    @Override
    public void onDetached() {
        if (dependency != null) {
            final Preference preference = findPreferenceByKey(dependency);

            if (preference != null && preference.dependents != null) {
                preference.dependents.remove(this);
            }
        }

        // Mark as detached so if a preference is later added to this group, we
        // can tell we are not already attached
        attached = false;
    }

    /**
     * Sorts the children by their natural order.
     *
     * @see #addPreferenceInternal(Preference)
     */
    public void sortPreferences() {
        synchronized (this) {
            Collections.sort(preferences);
        }
    }

    /**
     * Adds a {@link Preference} to this {@link PreferenceGroup} unless it is
     * already a child. The preference will be sorted into the list
     * depending on its order.
     *
     * @param preference The preference to add.
     * @return Whether the {@link Preference} is allowed to be added.
     * @see #onPrepareAddPreference(Preference)
     */
    public boolean addPreferenceInternal(Preference preference) {
        // Adding an existing child is a no-op that still reports success.
        if (preferences.contains(preference))
            return true;

        // Integer.MAX_VALUE means no explicit order. With XML ordering on, unordered children get
        // 0, 1, 2… in the order they are added.
        if (preference.getOrder() == Integer.MAX_VALUE) {
            if (orderingFromXml) {
                preference.setOrder(orderCounter++);
            }

            // Pass the ordering mode on to child groups
            if (preference instanceof PreferenceGroup) {
                ((PreferenceGroup) preference).setOrderingFromXml(
                        orderingFromXml);
            }
        }

        // Find a reasonable insertion place
        int insertionIndex = Collections.binarySearch(
                preferences, preference);
        if (insertionIndex < 0) {
            insertionIndex = insertionIndex * -1 - 1;
        }

        // The insertion index is computed first, but nothing is added if this check rejects the
        // preference.
        if (!onPrepareAddPreference(preference)) {
            return false;
        }

        synchronized (this) {
            preferences.add(insertionIndex, preference);
        }

        // The manager is set before onAttached so the child can use it while attaching.
        preference.setPreferenceManager(getPreferenceManager());

        if (attached) {
            preference.onAttached();
        }

        notifyHierarchyChanged();

        return true;
    }

    public boolean onPrepareAddPreference(Preference preference) {
        // A child added to a disabled group, or to one whose dependency is unmet, starts disabled.
        // This check never rejects a child.
        if (!(enabled && dependencyMet)) {
            preference.setEnabled(false);
        }
        return true;
    }

    @Override
    public void dispatchSaveInstanceState(Bundle container) {
        if (shouldPersist()) {
            // hasSaved is reset so the check below can tell whether the subclass chained to super.
            hasSaved = false;
            Parcelable state = onSaveInstanceState();
            if (!hasSaved) {
                throw new IllegalStateException(
                        "Derived class did not call super.onSaveInstanceState()");
            }
            if (state != null) {
                // State is stored under this preference's key. Children write into the same
                // bundle, so keys must be unique across the hierarchy or later entries overwrite
                // earlier ones.
                container.putParcelable(key, state);
            }
        }

        final int N = getPreferenceCount();
        for (int i = 0; i < N; i++) {
            ((Preference) getPreference(i)).dispatchSaveInstanceState(container);
        }
    }

    @Override
    public void dispatchRestoreInstanceState(Bundle container) {
        if (shouldPersist()) {
            Parcelable state = container.getParcelable(key);
            if (state != null) {
                // The super-call check runs only when saved state exists for this key.
                hasSaved = false;
                onRestoreInstanceState(state);
                if (!hasSaved) {
                    throw new IllegalStateException(
                            "Derived class did not call super.onRestoreInstanceState()");
                }
            }
        }

        final int N = getPreferenceCount();
        for (int i = 0; i < N; i++) {
            ((Preference) getPreference(i)).dispatchRestoreInstanceState(container);
        }
    }

    public Object getPreference(int index) {
        return preferences.get(index);
    }
}
