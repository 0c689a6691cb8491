/*
 * Setting entry whose attribute value may be replaced on first read by a resolved color string,
 * parsed into an AttributeValue; originalValue keeps the value passed to the constructor.
 */
package com.lanmelor;

import config.store.entry.value.types.AttributeValue;

/**
 * Setting entry whose value is resolved lazily on first access.
 */
public final class LazyColorAttribute extends AbstractSettingEntry {

    public final AttributeValue originalValue;
    public AttributeValue value;

    public LazyColorAttribute(String typeKey, String valueKey,
                              AttributeValue value) {
        super(typeKey, valueKey);
        this.originalValue = value;
        this.value = value;
    }

    public AttributeValue getValue() {
        if (!loaded) {
            String dynamicColor = resolve(null);
            if (dynamicColor != null) {
                this.value = AttributeValue.parse(dynamicColor);
            }
            // Marked as loaded even when nothing was resolved, so later reads skip resolve and
            // return the stored value.
            loaded = true;
        }
        return value;
    }
}
