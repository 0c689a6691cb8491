/*
 * Paint subclass whose constructors optionally take flags and a PorterDuff mode; a given mode is
 * installed as a new PorterDuffXfermode. The setTextLocales override has an empty body, so calls
 * to it leave the paint's text locales as they were.
 */
package com.lanmelor;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.LocaleList;

/**
 * A Paint whose XferMode can be set in the constructor.
 */
public class XfermodePaint extends Paint {

    public XfermodePaint() {
        super();
    }

    public XfermodePaint(int flags) {
        super(flags);
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        super();
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    public XfermodePaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public void setTextLocales(LocaleList locales) {

    }
}
