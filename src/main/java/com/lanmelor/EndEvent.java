/*
 * SAX end-element event that prints its name and the locator's line and column, e.g. "
 * EndEvent(item)  [12,5]".
 */
package com.lanmelor;

import org.xml.sax.Locator;

public class EndEvent extends ConfigParam {
    public EndEvent(String namespaceURI, String localName, String qName, Locator locator) {
        super(namespaceURI, localName, qName, locator);
    }

    @Override public String toString() {
        return "  EndEvent(" + getName() + ")  [" + locator.getLineNumber() +
                "," + locator.getColumnNumber() + "]";
    }
}
