package com.lanmelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names inside an animation, used to find the contents a value callback applies
 * to. "*" matches one name, "**" any number of names; "__container" (a layer's own group) always
 * matches. A resolved path also keeps the content it ended on.
 */
public class AnimKeyPath {
    public final List<String> keys;
    public Object resolvedElement;

    public AnimKeyPath(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    private AnimKeyPath(AnimKeyPath other) {
        this.keys = new ArrayList<>(other.keys);
        this.resolvedElement = other.resolvedElement;
    }

    /** A copy of this path with one more name at its end. */
    public AnimKeyPath addKey(Object key) {
        AnimKeyPath copy = new AnimKeyPath(this);
        copy.keys.add(String.valueOf(key));
        return copy;
    }

    /** A copy of this path that ends on the given content. */
    public AnimKeyPath resolve(KeyPathContent element) {
        AnimKeyPath copy = new AnimKeyPath(this);
        copy.resolvedElement = element;
        return copy;
    }

    /** Whether the name at this depth of the path matches the given content name. */
    public boolean matches(Object key, int depth) {
        String name = String.valueOf(key);
        if ("__container".equals(name)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String pathKey = keys.get(depth);
        return pathKey.equals(name) || "**".equals(pathKey) || "*".equals(pathKey);
    }
}
