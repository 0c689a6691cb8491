/*
 * Exposes a subscriber class, its field descriptors and a parent descriptor.
 */
package com.lanmelor;

public interface ClassDescriptor {

    boolean shouldCheckSuperclass();
    
    Class<?> getSubscriberClass();
    
    FieldDescriptor[] getFields();
    
    ClassDescriptor getParent();
    
}
