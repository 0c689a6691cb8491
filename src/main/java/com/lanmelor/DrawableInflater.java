/*
 * Contract for building a Drawable from XML read by an XmlPullParser, together with its attribute
 * set and a theme.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

public interface DrawableInflater {

    Drawable     createFromXml(Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme);
}
