package com.lanmelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A path of content names into an animation; "*" matches one level and "**" any number of
 * levels. Resolving it to an element gives a copy that remembers the element.
 */
public class KeyPath2 {
    public final List<String> keys;
    public KeyElement resolvedElement;

    public KeyPath2(String... keys) {
        this.keys = new ArrayList<>(Arrays.asList(keys));
    }

    public KeyPath2(KeyPath2 keyPath) {
        this.keys = new ArrayList<>(keyPath.keys);
        this.resolvedElement = keyPath.resolvedElement;
    }

    /** A copy with one more key at the end. */
    public KeyPath2 addKey(String key) {
        KeyPath2 child = new KeyPath2(this);
        child.keys.add(key);
        return child;
    }

    /** A copy resolved to the given element. */
    public KeyPath2 resolve(KeyElement element) {
        KeyPath2 resolved = new KeyPath2(this);
        resolved.resolvedElement = element;
        return resolved;
    }

    /** Whether the key at this depth matches the name; a container always matches. */
    public boolean matches(String key, int depth) {
        if (isContainer(key)) {
            return true;
        }
        if (depth >= keys.size()) {
            return false;
        }
        String keyAtDepth = keys.get(depth);
        return keyAtDepth.equals(key) || keyAtDepth.equals("**") || keyAtDepth.equals("*");
    }

    /** How many keys a match of the name at this depth uses up. */
    public int incrementDepthBy(String key, int depth) {
        if (isContainer(key)) {
            return 0;
        }
        if (!keys.get(depth).equals("**")) {
            return 1;
        }
        if (depth == keys.size() - 1) {
            return 0;
        }
        return keys.get(depth + 1).equals(key) ? 2 : 0;
    }

    /** Whether the name at this depth ends the path. */
    public boolean fullyResolvesTo(String key, int depth) {
        if (depth >= keys.size()) {
            return false;
        }
        boolean isLastDepth = depth == keys.size() - 1;
        String keyAtDepth = keys.get(depth);
        if (!keyAtDepth.equals("**")) {
            boolean matches = keyAtDepth.equals(key) || keyAtDepth.equals("*");
            return (isLastDepth || (depth == keys.size() - 2 && endsWithGlobstar())) && matches;
        }
        if (!isLastDepth && keys.get(depth + 1).equals(key)) {
            return depth == keys.size() - 2 || (depth == keys.size() - 3 && endsWithGlobstar());
        }
        if (isLastDepth) {
            return true;
        }
        if (depth + 1 < keys.size() - 1) {
            return false;
        }
        return keys.get(depth + 1).equals(key);
    }

    /** Whether the search goes on into the children of the named content. */
    public boolean propagateToChildren(String key, int depth) {
        if (isContainer(key)) {
            return true;
        }
        return depth < keys.size() - 1 || keys.get(depth).equals("**");
    }

    public boolean isContainer(String key) {
        return "__container".equals(key);
    }

    public boolean endsWithGlobstar() {
        return keys.get(keys.size() - 1).equals("**");
    }
}
