package com.lanmelor;

import org.xml.sax.Locator;
import org.xml.sax.helpers.LocatorImpl;

/**
 * One SAX event of a configuration file: the element's names and where in the file it was read
 * (a copy of the parser's locator, which moves on).
 */
public class ConfigParam {
    public final String namespaceURI;
    public final String localName;
    public final String qName;
    public final Locator locator;

    public ConfigParam(String namespaceURI, String localName, String qName, Locator locator) {
        this.namespaceURI = namespaceURI;
        this.localName = localName;
        this.qName = qName;
        this.locator = new LocatorImpl(locator);
    }

    public String getNamespaceURI() {
        return namespaceURI;
    }

    public String getLocalName() {
        return localName;
    }

    public String getQName() {
        return qName;
    }

    /** The element's name: its local name, or its qualified name when it has none. */
    public String getName() {
        return localName == null || localName.isEmpty() ? qName : localName;
    }

    public Locator getLocator() {
        return locator;
    }
}
