package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmelor.InflaterCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the reader's settings screens: a keyed, ordered item that shows itself as a list
 * row, may depend on another entry (it is disabled while that one disables its dependents), keeps
 * its value in the settings preferences, and saves and restores its state with the screen.
 * Entries are sorted by order, then by title.
 */
public class Preference implements Comparable<Preference> {
    /** Told when an entry's look or value changed, so the list showing it can refresh. */
    public interface OnChangeListener {
        void onPreferenceChange(Preference preference);
    }

    /** Told of a new value before it is kept; answering false rejects it. */
    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    /** Saved state of an entry; subclasses add their own fields after the parent's. */
    public static class BaseSavedState extends android.view.AbsSavedState {
        public BaseSavedState(Parcel source) {
            super(source);
        }

        public BaseSavedState(Parcelable superState) {
            super(superState);
        }
    }

    /** Saved state as the settings screen names it. */
    public static class SavedState extends BaseSavedState {
        public SavedState(Parcel source) {
            super(source);
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }
    }

    public Context context;
    public InflaterCallback preferenceManager;
    public long id;
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public String dependency;
    public List<Preference> dependents;
    public int order = Integer.MAX_VALUE;
    public boolean enabled = true;
    public boolean dependencyMet = true;
    public boolean persistent = true;
    public boolean hasSaved;
    public Intent intent;
    public String fragment;
    public Bundle extras;
    public int layoutResId;
    public int widgetLayoutResId;
    public int backgroundResId;
    public int margin;
    public int titleColor;
    public boolean hasTitleColor;
    public OnChangeListener changeListener;
    public OnPreferenceChangeListener preferenceChangeListener;

    public static long nextId;

    public Preference(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        this.id = nextId++;
        if (attrs != null) {
            key = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "key");
            dependency = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "dependency");
            int titleRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "title", 0);
            title = titleRes != 0 ? context.getText(titleRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "title");
            int summaryRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "summary", 0);
            summary = summaryRes != 0 ? context.getText(summaryRes)
                    : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "summary");
            layoutResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "layout", 0);
            widgetLayoutResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "widgetLayout", 0);
            enabled = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true);
            persistent = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "persistent", true);
            order = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "order", Integer.MAX_VALUE);
        }
    }

    public Preference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Context getContext() {
        return context;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        notifyChanged();
    }

    /** The title the dialog of a screen entry shows. */
    public CharSequence getDialogTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
        notifyChanged();
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        if (this.order != order) {
            this.order = order;
            notifyHierarchyChanged();
        }
    }

    @Override
    public int compareTo(Preference another) {
        if (order != another.order) {
            return order < another.order ? -1 : 1;
        }
        if (title == another.title) {
            return 0;
        }
        if (title == null) {
            return 1;
        }
        if (another.title == null) {
            return -1;
        }
        return title.toString().compareToIgnoreCase(another.title.toString());
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public String getFragment() {
        return fragment;
    }

    public Bundle getExtras() {
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public int getLayoutResource() {
        return layoutResId;
    }

    public void setLayoutResource(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getWidgetLayoutResource() {
        return widgetLayoutResId;
    }

    /** True when the entry brings a layout of its own, so the list does not recycle its rows. */
    public boolean hasSpecifiedLayout() {
        return layoutResId != 0;
    }

    public void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setMarginResource(int resId) {
        this.margin = context.getResources().getDimensionPixelSize(resId);
    }

    public void setTitleColor(int color) {
        this.titleColor = color;
        this.hasTitleColor = true;
        notifyChanged();
    }

    /** The row of this entry in a list, made from convertView when given. */
    public View getView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = onCreateView(parent);
        }
        onBindView(view);
        return view;
    }

    public View onCreateView(ViewGroup parent) {
        if (layoutResId != 0) {
            View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            ViewGroup widgetFrame = view.findViewById(android.R.id.widget_frame);
            if (widgetFrame != null && widgetLayoutResId != 0) {
                LayoutInflater.from(context).inflate(widgetLayoutResId, widgetFrame);
            }
            return view;
        }
        TextView row = new TextView(context);
        row.setId(android.R.id.title);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        return row;
    }

    /** Shows title, summary, enabled state, background and margin on the row. */
    public void onBindView(View view) {
        TextView titleView = view.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setText(title);
            if (hasTitleColor) {
                titleView.setTextColor(titleColor);
            }
        }
        TextView summaryView = view.findViewById(android.R.id.summary);
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        }
        if (backgroundResId != 0) {
            view.setBackgroundResource(backgroundResId);
        }
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.leftMargin = margin;
            lp.rightMargin = margin;
        }
        view.setEnabled(isEnabled());
    }

    public boolean isEnabled() {
        return enabled && dependencyMet;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    /** Whether the entries that depend on this one are disabled: while this one is disabled. */
    public boolean shouldDisableDependents() {
        return !isEnabled();
    }

    public void notifyDependencyChange(boolean disableDependents) {
        if (dependents == null) {
            return;
        }
        for (Preference dependent : new ArrayList<>(dependents)) {
            dependent.onDependencyChanged(this, disableDependents);
        }
    }

    public void onDependencyChanged(Preference dependency, boolean disableDependent) {
        if (dependencyMet == disableDependent) {
            dependencyMet = !disableDependent;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    /** The entry of the same screen with the given key. */
    public Preference findPreferenceByKey(String key) {
        if (TextUtils.isEmpty(key) || preferenceManager == null || preferenceManager.screen == null) {
            return null;
        }
        return preferenceManager.screen.findPreference(key);
    }

    /** Registers this entry with the one it depends on. */
    public void onAttached() {
        if (TextUtils.isEmpty(dependency)) {
            return;
        }
        Preference preference = findPreferenceByKey(dependency);
        if (preference == null) {
            throw new IllegalStateException("Dependency \"" + dependency + "\" not found for preference \""
                    + key + "\" (title: \"" + title + "\"");
        }
        if (preference.dependents == null) {
            preference.dependents = new ArrayList<>();
        }
        preference.dependents.add(this);
        onDependencyChanged(preference, preference.shouldDisableDependents());
    }

    public void onDetached() {
        if (dependency != null) {
            Preference preference = findPreferenceByKey(dependency);
            if (preference != null && preference.dependents != null) {
                preference.dependents.remove(this);
            }
        }
    }

    public InflaterCallback getPreferenceManager() {
        return preferenceManager;
    }

    public void setPreferenceManager(InflaterCallback preferenceManager) {
        this.preferenceManager = preferenceManager;
    }

    /** Puts the entry (a screen: the whole tree) under the given manager. */
    public void bindManager(InflaterCallback preferenceManager) {
        setPreferenceManager(preferenceManager);
    }

    public void setChangeListener(OnChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnPreferenceChangeListener(OnPreferenceChangeListener listener) {
        this.preferenceChangeListener = listener;
    }

    /** Asks the change listener whether newValue may be kept; true without a listener. */
    public boolean callChangeListener(Object newValue) {
        return preferenceChangeListener == null || preferenceChangeListener.onPreferenceChange(this, newValue);
    }

    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.onPreferenceChange(this);
        }
    }

    public void notifyHierarchyChanged() {
        notifyChanged();
    }

    /** A tap on the entry's row: the entry's own action, else its intent is started. */
    public void performClick(PreferenceScreen screen) {
        if (!isEnabled()) {
            return;
        }
        onClick();
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public void onClick() {
    }

    /** Key events reach a preference while it is selected; a plain preference does not handle them. */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public boolean shouldPersist() {
        return preferenceManager != null && persistent && !TextUtils.isEmpty(key);
    }

    /** The settings preferences the values are kept in. */
    public SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(InflaterCallback.getPreferencesName(context),
                Context.MODE_PRIVATE);
    }

    public boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        getSharedPreferences().edit().putString(key, value).apply();
        return true;
    }

    public String getPersistedString(String defaultValue) {
        if (!shouldPersist()) {
            return defaultValue;
        }
        return getSharedPreferences().getString(key, defaultValue);
    }

    public Parcelable onSaveInstanceState() {
        hasSaved = true;
        return BaseSavedState.EMPTY_STATE;
    }

    public void onRestoreInstanceState(Parcelable state) {
        hasSaved = true;
    }

    public void dispatchSaveInstanceState(Bundle container) {
        if (!TextUtils.isEmpty(key)) {
            hasSaved = false;
            Parcelable state = onSaveInstanceState();
            if (!hasSaved) {
                throw new IllegalStateException("Derived class did not call super.onSaveInstanceState()");
            }
            if (state != null) {
                container.putParcelable(key, state);
            }
        }
    }

    public void dispatchRestoreInstanceState(Bundle container) {
        if (!TextUtils.isEmpty(key)) {
            Parcelable state = container.getParcelable(key);
            if (state != null) {
                hasSaved = false;
                onRestoreInstanceState(state);
                if (!hasSaved) {
                    throw new IllegalStateException("Derived class did not call super.onRestoreInstanceState()");
                }
            }
        }
    }

    /** Saves the state of this entry and, for a group, of all entries under it. */
    public void saveHierarchyState(Bundle container) {
        dispatchSaveInstanceState(container);
    }

    public void restoreHierarchyState(Bundle container) {
        dispatchRestoreInstanceState(container);
    }

    /** Adds a child entry; only groups hold children. */
    public void addPreference(Preference preference) {
    }
}
