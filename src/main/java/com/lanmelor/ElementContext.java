/*
 * Holds one XML element's namespace URI, local name, qualified name and parse position so they can
 * be read after the SAX callback has returned.
 */
package com.lanmelor;

import org.xml.sax.Locator;
import org.xml.sax.helpers.LocatorImpl;

public class ElementContext {
    public final String uri;
    public final String localName;
    public final String qName;
    public final Locator locator;

    public ElementContext(String uri, String localName, String qName, Locator locator) {
        this.uri = uri;
        this.localName = localName;
        this.qName = qName;
        // The locator is copied into a new LocatorImpl, so the stored line and column stay fixed
        // after the parser moves its own locator on.
        this.locator = new LocatorImpl(locator);
    }

    public String getLocalName() {
        return this.localName;
    }

    public Locator getLocator() {
        return this.locator;
    }

    public String getUri() {
        return this.uri;
    }

    public String getQName() {
        return this.qName;
    }
}
