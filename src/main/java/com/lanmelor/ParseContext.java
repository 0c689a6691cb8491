package com.lanmelor;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Locator;

import ch.qos.logback.core.util.OptionHelper;

/**
 * Where a reader or writer is in a document: the enclosing frame and its mode (JsonStreamWriter's
 * frames: 1001 object start, 1002 property name, 1003 property value, 1004 array start, 1005
 * array element), and, for a SAX-parsed configuration file, the parser's locator, the objects
 * being configured and the properties that ${name} references in its text resolve to.
 */
public class ParseContext {
    public final ParseContext parent;
    public int mode;
    /** Line and column the parser is at; null when the document is not parsed by SAX. */
    public Locator locator;
    /** Configuration file: the objects being configured, the innermost on top. */
    public final Stack<Object> objectStack = new Stack<>();
    /** Configuration file: properties defined while reading it; they win over the context's. */
    public final Map<String, String> propertiesMap = new HashMap<>();
    /** Configuration file: the context whose properties substitution reads next. */
    public ScheduledTaskHost context;

    public ParseContext(ParseContext parent, int mode) {
        this.parent = parent;
        this.mode = mode;
    }

    /** True when no object is being configured, so there is nothing to set a property on. */
    public boolean hasErrors() {
        return objectStack.isEmpty();
    }

    /** The innermost object being configured. */
    public Object getRoot() {
        return objectStack.peek();
    }

    /**
     * Replaces each ${name} (or ${name:-default}) in the text by the property of that name: this
     * file's, then the context's, then the system property or environment variable.
     */
    public String subst(String value) {
        if (value == null) {
            return null;
        }
        ch.qos.logback.core.spi.PropertyContainer local = new ch.qos.logback.core.spi.PropertyContainer() {
            @Override
            public String getProperty(String key) {
                return propertiesMap.get(key);
            }

            @Override
            public Map<String, String> getCopyOfPropertyMap() {
                return new HashMap<>(propertiesMap);
            }
        };
        ch.qos.logback.core.spi.PropertyContainer outer = context == null ? null : new ch.qos.logback.core.spi.PropertyContainer() {
            @Override
            public String getProperty(String key) {
                return context.getProperty(key);
            }

            @Override
            public Map<String, String> getCopyOfPropertyMap() {
                return new HashMap<>(context.getProperties());
            }
        };
        try {
            return OptionHelper.substVars(value, local, outer);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
