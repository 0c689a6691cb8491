package com.lanmelor;

/** Told what {@link ClassFileReader#accept} reads from a class file, in file order. */
public interface ClassVisitor {
    void visitInterface(String name);

    /** Returns the visitor for the method's local variables, or null to skip them. */
    MethodVisitor visitMethod(int access, String name, String desc);
}
