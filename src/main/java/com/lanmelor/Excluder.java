package com.lanmelor;

import com.google.gson.ExclusionStrategy;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

/**
 * Which classes and fields are left out of JSON binding: by modifier, by version annotations, as
 * inner or anonymous classes, without @Expose when exposure is required, or by exclusion strategies.
 */
public final class Excluder {
    /** A {@link #version} that turns the version annotations off. */
    public static final double IGNORE_VERSIONS = -1.0d;

    public double version = IGNORE_VERSIONS;
    /** Fields with any of these modifiers are left out. */
    public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public boolean allowInnerClasses = true;
    public boolean requireExpose;
    public List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();

    /** Whether the class is left out in both directions: by version, as an inner or anonymous class. */
    public boolean excludesType(Class<?> clazz) {
        if (version != IGNORE_VERSIONS
                && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
            return true;
        }
        if (!allowInnerClasses && isInnerClass(clazz)) {
            return true;
        }
        return isAnonymousClass(clazz);
    }

    /** Whether a strategy of the given direction skips the class. */
    public boolean excludesClass(Class<?> clazz, boolean serialize) {
        for (ExclusionStrategy strategy : serialize ? serializationStrategies : deserializationStrategies) {
            if (strategy.shouldSkipClass(clazz)) {
                return true;
            }
        }
        return false;
    }

    /** An anonymous or local class that is not an enum (an enum constant's body is anonymous too). */
    public boolean isAnonymousClass(Class<?> clazz) {
        return !Enum.class.isAssignableFrom(clazz) && !isStatic(clazz)
                && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    /** A non-static member class. */
    public boolean isInnerClass(Class<?> clazz) {
        return clazz.isMemberClass() && !isStatic(clazz);
    }

    private boolean isStatic(Class<?> clazz) {
        return (clazz.getModifiers() & Modifier.STATIC) != 0;
    }

    /** Whether {@link #version} lies in [since, until): a missing annotation does not limit it. */
    public boolean isValidVersion(Since since, Until until) {
        if (since != null && since.value() > version) {
            return false;
        }
        return until == null || until.value() > version;
    }
}
