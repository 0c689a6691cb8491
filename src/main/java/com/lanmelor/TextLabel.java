/*
 * Marker type whose constructor ignores its string argument and keeps no state.
 */
package com.lanmelor;

public class TextLabel implements EmptyMarker2
{
    public TextLabel(String str)
    {


    }

}
