package com.lanmelor;

/**
 * The picker PickerBuilder.build() makes; it holds the builder's config, and T is the type of the
 * items it picks.
 */
public class Picker<T> {
    public final PickerViewConfig config;

    public Picker(PickerViewConfig config) {
        this.config = config;
    }
}
