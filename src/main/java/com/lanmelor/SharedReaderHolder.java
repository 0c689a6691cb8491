/*
 * Holds one mutable static DefaultTaskFactory reference shared across callers.
 */
package com.lanmelor;

public abstract class SharedReaderHolder  implements EmptyMarker2 {

    public static DefaultTaskFactory instance;
}
