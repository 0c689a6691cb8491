/*
 * Integer setting read lazily: the first getValue parses the resolved string once, keeping the
 * default if absent or unparseable. setValue stores non-default values as decimal text and clears
 * the stored entry when the default is set.
 */
package com.lanmelor;

public final class IntSetting extends AbstractSettingEntry {
    public final int defaultValue;
    public int value;

    public IntSetting(String str, String str2, int i) {
        super(str, str2);
        this.defaultValue = i;
        this.value = i;
    }

    public int getValue() {
        if (!this.loaded) {
            String resolve = resolve(null);
            if (resolve != null) {
                try {
                    this.value = Integer.parseInt(resolve);
                } catch (NumberFormatException e) {
                    // keep the current value
                }
            }
            this.loaded = true;
        }
        return this.value;
    }

    public void setValue(int i) {
        // Skips persistence only when the value is known and unchanged; an unloaded setting always
        // writes.
        if (this.loaded && this.value == i) {
            return;
        }
        this.value = i;
        this.loaded = true;
        if (i == this.defaultValue) {
            clear();
        } else {
            save("" + i);
        }
    }
}
