package com.lanmelor;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.geometerplus.zlibrary.core.encodings.Encoding;

/**
 * The encodings this device can decode, filled by {@link EncodingGroupReader}: the list in reading
 * order, and each encoding by its name, code numbers and aliases.
 */
public class SupportedEncodingCollection {
    public final List<Encoding> myEncodings = new ArrayList<>();
    public final Map<String, Encoding> myEncodingByAlias = new HashMap<>();

    /** True when the platform has a charset of this name. */
    public boolean isEncodingSupported(String name) {
        try {
            return Charset.isSupported(name);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
