/*
 * Base holder wrapping a ConfigSource, with defaults that subclasses can override. Its getters
 * return the wrapped source, and withInsets returns the shared CONSUMED value whatever its
 * arguments. Type masks are InsetValues.EMPTY, there is no cutout, the holder is neither visible
 * nor stable, and the setters do nothing. The static block picks a builder by SDK level, builds a
 * ConfigSource and follows its holder chain to set CONSUMED. equals and hashCode use only these
 * getter results, never the wrapped source directly.
 */
package com.lanmelor;

import android.os.Build;
import android.view.View;

import common.common.base.common.EqualityUtils;

public class WindowInsetsHolder {

    public final ConfigSource insets;

    // Shared value returned by withInsets.
    public static final ConfigSource CONSUMED;

    static {
        ConfigSource insets;
        // R (API 30) and above, Q (API 29), and everything older each use a different builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            insets = new BaseConfigHolder().build();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                insets = new BaseEncoder().build();
            } else {
                insets = new LegacyConfigHolder().build();
            }
        }
        WindowInsetsHolder in = insets.holder;
        ConfigSource cons = in.getInsets();
        ConfigSource imp = cons.holder.getSource();
        // Each step goes through the holder of the previous source; the base getInsets, getSource
        // and getSourceCopy each return the wrapped source unchanged.
        CONSUMED = imp.holder.getSourceCopy();
    }



    public WindowInsetsHolder(ConfigSource source) {
        insets = source;
    }

    public ConfigSource getInsets() {
        return insets;
    }

    public ConfigSource withInsets(
            int left,
            int top,
            int right,
            int bottom) {
        return CONSUMED;
    }

    public void setTypeMasks(InsetValues[] typeVisibilityMap) {}

    public InsetValues getDefaultTypeMask() {
        // Delegates to getTypeMask, so a subclass that overrides only getTypeMask also changes
        // this default.
        return getTypeMask();
    }

    public InsetValues getTypeMaskOverride() {
        return InsetValues.EMPTY;
    }

    public InsetValues getTypeMask() {
        return InsetValues.EMPTY;
    }

    public void setTypeMask(InsetValues typeVisibilityMap) {}

    public CutoutInfo getDisplayCutout() {
        return null;
    }

    public boolean isVisible() {
        return false;
    }

    public boolean isStable() {
        return false;
    }

    public void setInsets(ConfigSource insets) {
    }

    public void setSource(ConfigSource src) {
    }

    public void applyTypeMaskOverride(InsetValues globalMask) {
    }

    public ConfigSource getSourceCopy() {
        return insets;
    }

    public ConfigSource getSource() {
        return insets;
    }

    public void onApplyToView(View view) {

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WindowInsetsHolder)) return false;
        WindowInsetsHolder that = (WindowInsetsHolder) o;
        // Compares through the getters, so a subclass's overrides take part; two base holders
        // wrapping different sources compare equal.
        return isVisible() == that.isVisible() && isStable() == that.isStable()
                && EqualityUtils.equal(getTypeMask(), that.getTypeMask())
                && EqualityUtils.equal(getTypeMaskOverride(), that.getTypeMaskOverride())
                && EqualityUtils.equal(getDisplayCutout(), that.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, which keeps equal holders at equal
        // hash codes.
        return EqualityUtils.hash(isVisible(), isStable(), getTypeMask(), getTypeMaskOverride(),
                getDisplayCutout());
    }
}
