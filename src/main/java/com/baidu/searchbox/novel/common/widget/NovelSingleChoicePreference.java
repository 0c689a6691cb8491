/*
 * A preference row that shows its entries as a row of selectable items in a NovelSingleChoiceView.
 * It remembers the chosen index in its own SharedPreferences entry under the preference key plus
 * "_single_suffix", separate from the string value. The constructor reads the entries and
 * entryValues arrays from attributes and opens the preferences file named by InflaterCallback.
 * Each bind rebuilds the items and marks the one whose index equals the persisted index. Each item
 * gets a SingleChoiceClickHandler bound to this preference.
 */
package com.baidu.searchbox.novel.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.story.widget.setting.Preference;
import com.example.novelaarmerge.R;
import com.lanmelor.InflaterCallback;
import com.lanmelor.ChoiceItem;
import com.lanmelor.SingleChoiceClickHandler;

public class NovelSingleChoicePreference extends Preference {

    public CharSequence[] entries;

    public int selectedIndex = 0;

    public SharedPreferences preferences;

    public SharedPreferences.Editor editor;

    public String prefKey;

    public CharSequence[] entryValues;

    public String value;

    public NovelSingleChoicePreference(Context context) {
        this(context, null);
    }

    @SuppressLint("PrivateResource")
    public NovelSingleChoicePreference(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.singleChoicePreferenceStyle);
    }

    @SuppressLint("PrivateResource")
    public NovelSingleChoicePreference(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleChoicePreference);
        entries = a.getTextArray(R.styleable.SingleChoicePreference_entries);
        entryValues = a.getTextArray(R.styleable.SingleChoicePreference_entryValues);
        // The key is read during construction. A null key still yields the string
        // "null_single_suffix" through string concatenation.
        prefKey = getKey() + "_single_suffix";

        // Recycled only after both arrays have been read from it.
        a.recycle();

        preferences = context.getSharedPreferences(InflaterCallback.getPreferencesName(context), Context.MODE_PRIVATE);
        setLayoutResource(R.layout.novel_single_choice_preference);
    }

    /**
     * Static bridge to callChangeListener, for code outside the class. Its result tells whether
     * the change listener accepted newValue.
     */
    public static boolean notifyChangeListener(NovelSingleChoicePreference preference, Object newValue) {
        return preference.callChangeListener(newValue);
    }

    /**
     * Does nothing when entryValues is null. Otherwise index must lie within entryValues, because
     * there is no bounds check.
     */
    public void setValueByIndex(int index) {
        if (entryValues != null) {
            setValue(entryValues[index].toString());
        }
    }

    /**
     * Negative indexes, such as the -1 from findIndexOfValue, are ignored. apply() writes
     * asynchronously.
     */
    public void persistSelectedIndex(int index) {
        if (index >= 0) {
            editor = preferences.edit();
            editor.putInt(prefKey, index);
            editor.apply();
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        // The field is set before persistString, so getValue returns the new value whatever the
        // base class does with it.
        persistString(value);
    }

    public int findIndexOfValue(String value) {
        if (value != null && entryValues != null) {
            // Scans from the end, so with duplicate values the highest matching index wins. It
            // returns -1 for a null value, null entryValues or no match.
            for (int i = entryValues.length - 1; i >= 0; i--) {
                if (entryValues[i].equals(value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void setEntries(CharSequence[] entries) {
        this.entries = entries;
    }

    public CharSequence[] getEntries() {
        return entries;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int id) {
        this.selectedIndex = id;
    }

    // 只返回选中情况，第一次认为0
    public int getPersistedIndex() {
        // Before anything is stored, this falls back to selectedIndex, which is 0 unless
        // setSelectedIndex changed it.
        return preferences.getInt(prefKey, getSelectedIndex());
    }

    @Override
    @SuppressLint("PrivateResource")
    public void onBindView(View view) {
        // The title colour is set before the parent binds the row.
        setTitleColor(R.color.GC1);
        super.onBindView(view);

        NovelSingleChoiceView choiceView = (NovelSingleChoiceView) view.findViewById(R.id.my_choice_view);
        // A recycled row still holds the items of its last bind; they are cleared before adding.
        choiceView.getFollowingChoiceView().removeAllViews();
        NovelSingleChoiceView.getItems(choiceView).clear();
        // width holds a dimen resource id, not pixels; addItem resolves it. One entry or four or
        // more entries use 80dp, two use 163.5dp and three use 106.5dp.
        int width = R.dimen.novel_dimens_80dp;
        // With no entries the row stays empty after the clearing above.
        if (entries.length == 0) {
            return;
        }
        switch (entries.length) {
            case 2:
                width = R.dimen.novel_dimens_163_5dp;
                break;
            case 3:
                width = R.dimen.novel_dimens_106_5dp;
                break;
        }
        for (int i = 0; i < entries.length; i++) {
            // The persisted index is read again on each pass. Only the item at that index starts
            // out selected.
            boolean selected = getPersistedIndex() == i;
            choiceView.addItem(new ChoiceItem(i, entries[i].toString(), selected, new SingleChoiceClickHandler(this)), width);
        }
    }

    @Override
    public boolean shouldPersist() {
        return false;
    }
}
