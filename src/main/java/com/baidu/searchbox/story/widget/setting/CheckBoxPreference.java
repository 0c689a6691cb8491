package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.example.novelaarmerge.R;

/**
 * A preference with a check box: a tap flips it (when the change listener agrees) and stores the
 * state under the preference's key.
 */
public class CheckBoxPreference extends Preference {
    public boolean checked;

    public CheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            checked = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "defaultValue", false);
        }
    }

    @Override
    public void onAttached() {
        super.onAttached();
        if (shouldPersist()) {
            checked = getSharedPreferences().getBoolean(key, checked);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            if (shouldPersist()) {
                getSharedPreferences().edit().putBoolean(key, checked).apply();
            }
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    @Override
    public void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        View checkBox = view.findViewById(R.id.checkbox);
        if (checkBox instanceof CheckBox) {
            ((CheckBox) checkBox).setChecked(checked);
        }
    }
}
