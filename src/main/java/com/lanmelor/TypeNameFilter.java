/*
 * Serialization filter whose onTailEvent returns true to keep a property. It checks, in order, a
 * null object, the owner type, the denied names, the path depth and then the allowed names. The
 * names come from the constructor; the denied set and the depth are set afterwards through the
 * getter and setter.
 */
package com.lanmelor;

import java.util.HashSet;
import java.util.Set;

/**
 * Decides per property whether it is serialized, by owner type,
 * allowed and denied property names and the maximum path depth.
 */
public class TypeNameFilter implements ChapterTailAdBridge {

    /**
     * When null, objects of every type are filtered; otherwise objects of other types pass every
     * property.
     */
    public final Class<?> requiredType;

    public final Set<String> allowedNames = new HashSet<String>();

    public final Set<String> deniedNames = new HashSet<String>();

    /**
     * Zero or a negative value turns the depth check off.
     */
    public int maxDepth = 0;

    public TypeNameFilter(final String... propertyNames) {
        this(null, propertyNames);
    }

    public TypeNameFilter(final Class<?> requiredType, final String... propertyNames) {
        this.requiredType = requiredType;
        // Null names are skipped, so passing only nulls leaves the allowed set empty and allows
        // everything.
        for (final String propertyName : propertyNames) {
            if (propertyName != null) {
                allowedNames.add(propertyName);
            }
        }
    }

    @Override
    public boolean onTailEvent(final JsonSerializer jsonSerializer, final Object o, final String propertyName) {
        // A null owner object is never filtered out.
        if (null == o) return true;

        if (null != requiredType && !requiredType.isInstance(o)) {
            return true;
        }

        // Denied names win over allowed names, since this check comes first.
        if (deniedNames.contains(propertyName)) return false;

        if (maxDepth > 0) {
            int levels = 0;
            // Counts the current path and all of its parents; with maxDepth 2, a chain of three
            // path nodes is rejected once the count reaches 3.
            for (JsonPath path = jsonSerializer.path; path != null; path = path.parent) {
                levels++;
                if (levels > maxDepth) {
                    return false;
                }
            }
        }

        // An empty allowed set means every name that was not denied passes.
        if (allowedNames.size() == 0) return true;

        return allowedNames.contains(propertyName);
    }

    public int getMaxDepth() {
        return maxDepth;
    }

    public void setMaxDepth(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    /**
     * Returns the live set, so names added through it affect later filtering.
     */
    public Set<String> getDeniedNames() {
        return deniedNames;
    }

    public Class<?> getRequiredType() {
        return requiredType;
    }

    public Set<String> getAllowedNames() {
        return allowedNames;
    }
}
