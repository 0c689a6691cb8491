/*
 * Builds a Drawable from an XML element whose class attribute names a Drawable subclass. It
 * creates the object reflectively and lets it inflate itself from the same parser and attributes.
 */
package com.lanmelor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Constructor;

public class DrawableClassInflater implements DrawableInflater {

    @Override
    public Drawable createFromXml(Context context, XmlPullParser parser, AttributeSet attrs
            , Resources.Theme theme) {
        // Without a class attribute nothing is attempted and null is returned.
        String className = attrs.getClassAttribute();
        if (className != null) {
            try {
                // The class is resolved through this class's own loader. asSubclass rejects
                // non-Drawable classes with an exception, which the catch logs and turns into null
                // like any other failure.
                Class<? extends Drawable> drawableClass = DrawableClassInflater.class.getClassLoader().loadClass(className)
                        .asSubclass(Drawable.class);
                Constructor<? extends Drawable> drawableConstructor = drawableClass.getDeclaredConstructor(new Class[0]);
                Drawable drawable = drawableConstructor.newInstance(new Object[0]);
                drawable.inflate(context.getResources(), parser, attrs, theme);
                return drawable;
            } catch (Exception e) {
                Log.e("DrawableDelegate", "Exception while inflating <drawable>", e);
                return null;
            }
        }
        return null;
    }
}
