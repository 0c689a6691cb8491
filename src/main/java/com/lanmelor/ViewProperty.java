package com.lanmelor;

import android.view.View;

/**
 * An accessibility property of a view: the tag key it is kept under before the framework has it,
 * its type, the content change it reports and the first SDK whose View has it.
 */
public abstract class ViewProperty {
    public final int tagKey;
    public final Class type;
    public final int contentChangeType;
    public final int frameworkMinimumSdk;

    public ViewProperty(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
        this.tagKey = tagKey;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.frameworkMinimumSdk = frameworkMinimumSdk;
    }

    public abstract Object getPaneTitle(View view);

    public abstract void setPaneTitle(View view, Object value);

    public abstract boolean valuesDiffer(Object oldValue, Object newValue);
}
