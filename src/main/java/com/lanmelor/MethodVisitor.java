package com.lanmelor;

/** Told each local variable of a method's LocalVariableTable, with its slot index. */
public interface MethodVisitor {
    void visitLocalVariable(String name, int index);
}
