package com.lanmelor;

import java.util.Map;

import ch.qos.logback.core.pattern.parser.CompositeNode;
import ch.qos.logback.core.pattern.parser.FormattingNode;
import ch.qos.logback.core.pattern.parser.Node;
import ch.qos.logback.core.pattern.parser.Parser;
import ch.qos.logback.core.pattern.parser.SimpleKeywordNode;
import ch.qos.logback.core.pattern.util.IEscapeUtil;
import ch.qos.logback.core.spi.ScanException;

/**
 * Parses a layout pattern (with logback's pattern parser) and compiles the parsed nodes into a
 * chain of this package's converters: each keyword becomes an instance of the converter class the
 * map names for it, the text between keywords a LiteralConverter.
 */
public class PatternParser<E> extends ContextAwareBase2 {
    public final Parser<E> parser;

    public PatternParser(String pattern) throws ScanException {
        this.parser = new Parser<>(pattern);
    }

    /** The escaper decides what a backslash before a character leaves of the two. */
    public PatternParser(String pattern, final TextAppender escaper) throws ScanException {
        this.parser = new Parser<>(pattern, new IEscapeUtil() {
            @Override
            public void escape(String escapeChars, StringBuffer buf, char next, int pointer) {
                escaper.appendTo(escapeChars, buf, next, pointer);
            }
        });
    }

    public Node parse() throws ScanException {
        return parser.parse();
    }

    public Converter3<E> compile(Node head, Map<String, String> converterMap) {
        Converter3<E> first = null;
        Converter3<E> last = null;
        for (Node n = head; n != null; n = n.getNext()) {
            Converter3<E> c = toConverter(n, converterMap);
            if (first == null) {
                first = c;
            } else {
                last.setNext(c);
            }
            last = c;
        }
        return first;
    }

    @SuppressWarnings("unchecked")
    public Converter3<E> toConverter(Node n, Map<String, String> converterMap) {
        if (!(n instanceof SimpleKeywordNode)) {
            return new LiteralConverter<>((String) n.getValue());
        }
        SimpleKeywordNode kn = (SimpleKeywordNode) n;
        String keyword = (String) kn.getValue();
        Object converter = instantiate(converterMap.get(keyword));
        if (n instanceof CompositeNode) {
            if (!(converter instanceof CompositeConverter)) {
                error("Failed to create converter for [%" + keyword + "] keyword");
                return new LiteralConverter<>("%PARSER_ERROR[" + keyword + "]");
            }
            CompositeConverter<E> composite = (CompositeConverter<E>) converter;
            composite.formatter = ((FormattingNode) n).getFormatInfo();
            composite.setOptionList(kn.getOptions());
            composite.setChildren(compile(((CompositeNode) n).getChildNode(), converterMap));
            return composite;
        }
        if (!(converter instanceof Converter2)) {
            error("[" + keyword + "] is not a valid conversion word");
            return new LiteralConverter<>("%PARSER_ERROR[" + keyword + "]");
        }
        Converter2<E> dynamic = (Converter2<E>) converter;
        dynamic.formatter = kn.getFormatInfo();
        dynamic.setOptionList(kn.getOptions());
        return dynamic;
    }

    /** A new instance of the named class, or null (with an error) when it cannot be made. */
    public Object instantiate(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).newInstance();
        } catch (Exception | LinkageError e) {
            error("Failed to instantiate converter class [" + className + "]", e);
            return null;
        }
    }
}
