/*
 * Holds an optional tag and a three-state enabled flag, where null means the flag was never set.
 */
package com.lanmelor;

import android.text.TextUtils;

public class ToggleState {
    public String tag;
    public Boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isEnabled() {
        // An unset flag reads as false. Use hasState to tell it apart from an explicit false.
        return enabled != null ? enabled : false;
    }

    public boolean matchesTag(String tag) {
        // A null or empty query never matches, even when the stored tag is also empty.
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        return TextUtils.equals(this.tag, tag);
    }

    public boolean hasState() {
        return enabled != null;
    }
}
