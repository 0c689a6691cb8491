/*
 * Abstract base holding the shared fields that describe one image task.
 */
package com.lanmelor;

public abstract class ImageTask {
    public int type;
    public boolean enabled;
    public BaseRecord record;
    public FlaggedBase base;
    public String name;
    public String url;
}
