package com.lanmelor;

import android.content.Context;

import java.util.Locale;

/**
 * The device's locale (language and country).
 */
public class LocaleUtil {

    public static Locale getLocale(Context context) {
        return context != null ? context.getResources().getConfiguration().getLocales().get(0) : Locale.getDefault();
    }
}
