package com.lanmelor;

/**
 * Tests whether a class matches, given either as a runtime Class or as a ClassDescriptor.
 */
public interface ClassFilter {

    boolean matchesClass(Class<?> cls);

    boolean matchesDescriptor(ClassDescriptor classDescriptor);

}
