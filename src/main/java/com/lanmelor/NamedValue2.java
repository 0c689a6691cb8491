/*
 * Abstract type requiring subclasses to supply three text strings.
 */
package com.lanmelor;

public abstract class NamedValue2
    implements EmptyMarker2
{
    public abstract String getPrimaryText();

    public abstract String getSecondaryText();

    public abstract String getTertiaryText();
}
