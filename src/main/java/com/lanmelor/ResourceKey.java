package com.lanmelor;

/**
 * A named node of the reader's text resources; a child is looked up by key.
 */
public abstract class ResourceKey {
    public final String name;

    public ResourceKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract ResourceKey resolve(String key);

    /**
     * The top node named name. No resource texts are bundled, so a node's text (build/resolve)
     * is its own key, e.g. of("toastType").withDefault("normal").build() gives "normal".
     */
    public static ResourceKey of(String name) {
        return new Node(name);
    }

    public static ResourceKey create(String name) {
        return of(name);
    }

    public ResourceKey child(String key) {
        return resolve(key);
    }

    public ResourceKey withDefault(String key) {
        return resolve(key);
    }

    public ResourceKey add(String key) {
        return resolve(key);
    }

    public String build() {
        return getName();
    }

    public String resolve() {
        return getName();
    }

    /** A node of the tree; its children are looked up by key. */
    public static final class Node extends ResourceKey {
        public Node(String name) {
            super(name);
        }

        @Override
        public ResourceKey resolve(String key) {
            return key != null ? new Node(key) : NullPlaceholder.INSTANCE;
        }
    }
}
