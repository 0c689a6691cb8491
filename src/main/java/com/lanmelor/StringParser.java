/*
 * A converter that returns each event cast to String.
 */
package com.lanmelor;

import java.util.Date;

public class StringParser implements com.lanmelor.Converter {

    public StringParser(String d) {
        new Date();
    }

    @Override
    public String convert(Object event) {
        // Throws ClassCastException for non-String events; a null event is returned as null.
        return (String)event;
    }
}
