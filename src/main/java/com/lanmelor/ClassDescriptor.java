package com.lanmelor;

/**
 * Describes a type through its Class, its fields and a parent descriptor.
 */
public interface ClassDescriptor {

    boolean isArray();
    
    Class<?> getType();
    
    FieldDescriptor[] getFields();
    
    ClassDescriptor getParent();
    
}
