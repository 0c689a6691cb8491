/*
 * Keeps two process-wide concurrent maps from property names to Holder and Validator objects.
 * Components register them by name, and callers look them up or check a value against the
 * validator registered for a property.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于组件注册的 register
 */

public class ComponentRegistry {

    public static final ConcurrentHashMap<String, Holder> holderMap = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Validator> validatorMap = new ConcurrentHashMap<>();

    public static boolean validate(String property, String value) {
        // Null or empty values are rejected before any lookup, so validate("x", "") returns false
        // even when no validator is registered for "x".
        if (TextUtils.isEmpty(value)) return false;

        Validator validator = validatorMap.get(property);
        return validator.isValid(value);
    }

    public static Holder getHolder(String property) {
        return holderMap.get(property);
    }

    public static Validator getValidator(String property) {
        return validatorMap.get(property);
    }

    public static void registerValidator(String name, Validator validator) {
        // put replaces any earlier validator under the same name, so the last registration wins.
        validatorMap.put(name, validator);
    }

    public static void registerHolder(String name, Holder holder) {
        holderMap.put(name, holder);
    }
}
