package com.lanmelor;

import org.xml.sax.Locator;

/**
 * Where a reader or writer is in a document: the enclosing frame and its mode (JsonStreamWriter's
 * frames: 1001 object start, 1002 property name, 1003 property value, 1004 array start, 1005
 * array element), and, for a SAX-parsed configuration file, the parser's locator.
 */
public class ParseContext {
    public final ParseContext parent;
    public int mode;
    /** Line and column the parser is at; null when the document is not parsed by SAX. */
    public Locator locator;

    public ParseContext(ParseContext parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }
}
