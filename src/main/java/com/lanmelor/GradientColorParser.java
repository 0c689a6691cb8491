package com.lanmelor;

/** Written from its callers. */

public class GradientColorParser implements com.lanmelor.JsonValueParser {
    public GradientColorParser(int arg0) {
    }

    @Override
    public Object parse(android.util.JsonReader arg0, float arg1) {
        return null;
    }
}
