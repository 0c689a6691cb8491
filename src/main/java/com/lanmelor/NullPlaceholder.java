/*
 * Single shared ResourceKey whose resolve returns itself for any key, and whose name is the same
 * literal given to super.
 */
package com.lanmelor;

public final class NullPlaceholder extends ResourceKey {
    public static final NullPlaceholder INSTANCE = new NullPlaceholder();

    public NullPlaceholder() {
        super("????????");
    }

    @Override
    public ResourceKey resolve(String key) {
        return this;
    }

    @Override
    public String getName() {
        return "????????";
    }
}
