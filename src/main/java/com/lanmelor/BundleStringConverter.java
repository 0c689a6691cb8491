/*
 * Serializes a Bundle to a string; a non-Bundle argument throws ClassCastException.
 */
package com.lanmelor;

import android.os.Bundle;

public class BundleStringConverter implements Converter {
    @Override
    public String convert(Object obj) {
        return BundleSerializer.serialize((Bundle) obj);
    }
}
