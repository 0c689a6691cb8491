package com.lanmelor;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Container register class
 */
public class ClassRegistry {

    public Map<ClassNameKey, Class<?>> registry = new HashMap<ClassNameKey, Class<?>>();

    /**
     * Register a new entry to the registry, the key is supplied by parameter simpleCls and alias.
     *
     * @param simpleCls the simple class, that is the key identifier.
     * @param alias     later registry cover the former one if the simple class and alias are same.
     * @param resolved  the real class that registry uses.
     */
    public void register(Class<?> simpleCls, String alias, Class<?> resolved) {
        // Aliases are stored lower-cased with Locale.US, so matching does not depend on the device
        // locale. A null alias throws here.
        alias = alias.toLowerCase(Locale.US);
        ClassNameKey key = new ClassNameKey(simpleCls, alias);
        registry.put(key, resolved);
    }

    /**
     * Lookup a real class for producing an instance, searching the superclasses as well.
     *
     * @param simpleCls the key identifier
     * @param alias     the alias, matched case-insensitively.
     * @return the real class if found, return null otherwise.
     */
    public Class<?> lookup(Class<?> simpleCls, String alias) {
        alias = alias.toLowerCase(java.util.Locale.US);
        Class<?> clazz;
        // Walks from simpleCls up through its superclass chain, and the nearest registered class
        // wins. Interfaces are never searched.
        while (simpleCls != null) {
            clazz = lookupExact(simpleCls, alias);
            if (clazz != null)
                return clazz;

            simpleCls = simpleCls.getSuperclass();
        }

        return null;
    }

    /**
     * Unlike lookup, this neither lower-cases the alias nor searches superclasses, so callers must
     * pass an alias that is already lower-cased.
     */
    public final Class<?> lookupExact(Class<?> simpleCls, String alias) {
        ClassNameKey key = new ClassNameKey(simpleCls, alias);
        return registry.get(key);
    }
}
