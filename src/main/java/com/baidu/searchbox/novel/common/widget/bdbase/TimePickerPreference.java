/*
 * Stores a time of day as a string of milliseconds since midnight and edits it through a separate
 * TimePickerDialog instead of the base dialog view. Every new value goes through setTimeValue,
 * which persists the string and mirrors its hour and minute into the calendar field. showDialog
 * reads that calendar to preset the picker, and getSummary formats it for display. Public static
 * bridges give listener objects in another package access to protected members. Detaching
 * dismisses both dialogs and removes the theme listener.
 */
package com.baidu.searchbox.novel.common.widget.bdbase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.story.widget.setting.DialogPreference;
import com.baidu.searchbox.story.widget.setting.Preference;
import com.baidu.searchbox.story.widget.setting.TimePickerDialog;
import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;
import com.lanmelor.TimePickerClickListener;
import com.lanmelor.TimePickerPreferenceListener;

import java.util.Calendar;

public class TimePickerPreference extends DialogPreference {

    /**
     * Raw stored value, expected to be decimal milliseconds; any string, including null, is kept
     * and persisted as given.
     */
    public String currentValue;
    public TimePickerDialog dialog = null;
    /**
     * Only hour and minute are derived from currentValue; the date part stays whatever
     * Calendar.getInstance returned when the dialog was built.
     */
    public Calendar calendar;

    /**
     * Represents a time preference which can be displayed and saved into Settings
     * 
     * @param context
     *            The context of preference page
     * @param attrs
     *            Attribute set
     */
    public TimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDialog(context);
        // Only this constructor registers a theme listener; unregisterDialog removes it on detach.
        ColorResolver.registerThemeListener(this, new TimePickerPreferenceListener(this));
    }

    public TimePickerPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDialog(context);
    }

    // Static bridges used by the listener classes outside this package.
    public static TimePickerDialog accessDialog(TimePickerPreference preference) {
        return preference.dialog;
    }

    public static Context accessContext(TimePickerPreference preference) {
        return preference.mContext;
    }

    public static void accessNotifyChanged(TimePickerPreference preference) {
        preference.notifyChanged();
    }

    public static TimePickerDialog accessSetDialog(TimePickerPreference preference, TimePickerDialog dialog) {
        preference.dialog = dialog;
        return dialog;
    }

    public static boolean accessCallChangeListener(TimePickerPreference preference, Object newValue) {
        return preference.callChangeListener(newValue);
    }

    public static void forwardNotifyChanged(TimePickerPreference preference) {
        preference.notifyChanged();
    }

    public static boolean forwardCallChangeListener(TimePickerPreference preference, Object newValue) {
        return preference.callChangeListener(newValue);
    }

    @SuppressLint("PrivateResource")
    public final void initDialog(Context context) {
        // The negative button has no listener, so cancelling leaves the value untouched; only the
        // positive button's listener receives this preference.
        dialog = (TimePickerDialog) new TimePickerDialog.Builder(context)
                .setTitle(getDialogTitle())
                .setNegativeButton(R.string.dialog_nagtive_button_text, null)
                .setPositiveButton(R.string.dialog_positive_button_text, new TimePickerClickListener(this))
                .create();
        // setTimeValue writes into this calendar, so it must exist before any value is set.
        calendar = Calendar.getInstance();
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // On restore, the current field value is the fallback when nothing is persisted; otherwise
        // the default from onGetDefaultValue is applied, and setTimeValue persists it at once.
        setTimeValue(restorePersistedValue ? getPersistedString(currentValue) : (String) defaultValue);
        //refresh summary
        setSummary(getSummary());
    }

    @Override
    public void dismissDialogOnDetach() {
        // mDialog belongs to the base class and the picker in dialog is a separate object, so each
        // is dismissed on its own before the theme listener is removed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        unregisterDialog();
    }

    public void unregisterDialog() {
        ColorResolver.unregisterThemeListener(this);
    }

    /**
     * get stored the time value
     * 
     * @return time value in millisecond.
     */
    public String getTimeValue() {
        return currentValue;
    }

    public void setTimeValue(String value) {
        currentValue = value;
        persistString(value);
        // Null or non-digit values are still stored and persisted but leave the calendar at its
        // previous time, so the summary keeps showing the old time.
        if (currentValue == null || !TextUtils.isDigitsOnly(currentValue)) {
            return;
        }
        long timeLong = 0;
        try {
            // A digit string too long for a long fails here and leaves timeLong at 0, which sets
            // 00:00.
            timeLong = Long.parseLong(currentValue);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Example: 30600000 ms gives 30600000 / 3600000 = 8 hours and (30600000 / 60000) % 60 = 30
        // minutes, so 08:30. Hours are not reduced modulo 24.
        calendar.set(Calendar.HOUR_OF_DAY, (int)(timeLong / 3600000));
        calendar.set(Calendar.MINUTE, (int)((timeLong / 60000) % 60 ));
    }

    @Override
    public View onCreateDialogView() {
        return null;
    }

    @Override
    public void showDialog(Bundle state) {
        // Copies the stored hour and minute into the picker before showing it, so it opens at the
        // saved time.
        if (null != calendar) {
            dialog.hour = calendar.get(Calendar.HOUR_OF_DAY);
            dialog.minute = calendar.get(Calendar.MINUTE);
        }
        dialog.show();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
    }

    @Override
    public CharSequence getSummary() {
        if (null == calendar) {
            return null;
        }
        // Only the time part is shown, in the device's 12- or 24-hour format as chosen by
        // DateFormat.getTimeFormat.
        return DateFormat.getTimeFormat(getContext()).format(calendar.getTime());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        if (isPersistent()) {
            // No need to save instance state since it's persistent
            return superState;
        }

        final SavedState myState = new SavedState(superState);
        myState.value = getTimeValue();
        return myState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state == null || !state.getClass().equals(SavedState.class)) {
            // Didn't save state for us in onSaveInstanceState
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState myState = (SavedState)state;
        super.onRestoreInstanceState(myState.getSuperState());
        // Goes through setTimeValue so the calendar, and with it the summary and picker, is
        // rebuilt from the restored string; this also persists it.
        setTimeValue(myState.value);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
    }

    /**
     * The parcel holds the parent's data followed by one string; the Parcel constructor must read
     * in the same order that writeToParcel writes.
     */
    public static class SavedState extends Preference.BaseSavedState {
        public SavedState(Parcel source) {
            super(source);
            value = source.readString();
        }

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public String value;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }

        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
