package com.lanmelor;

import org.xml.sax.Attributes;

/**
 * An action of a configuration file reader that applies where isApplicable says so: begin on an
 * element's start tag, body on its text, end on its end tag.
 */
public abstract class ContextAwareAction extends ContextAwareBase2 {

    public abstract boolean isApplicable(KeyPath3 elementPath, Attributes attributes, ParseContext context);

    public abstract void begin(ParseContext context, String name, Attributes attributes);

    /** The element's text; nothing to do by default. */
    public void body(ParseContext context, String body) {
    }

    public abstract void end(ParseContext context, String name);
}
