/*
 * Compiles a pattern string into a singly linked chain of converters starting at head, then walks
 * that chain to render text or to build regular expressions. The constructor escapes and
 * normalizes the pattern, sets the context, compiles, and hands the finished chain to
 * ConverterHelper.initialize. CONVERTER_MAP ties the keyword i to the integer converter and d to
 * the date converter for the parser. If compile fails, head stays null, so every walk yields an
 * empty string and every find method returns null.
 */
package com.lanmelor;

import ch.qos.logback.core.spi.ScanException;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PatternLayout extends ContextAwareBase2 {
    /**
     * Maps each pattern keyword to a converter class name and is passed to parser.compile together
     * with the parse tree.
     */
    public static final Map<String, String> CONVERTER_MAP;

    public String pattern;

    /**
     * The first node of the chain. Each node links to the next through getNext, and null ends the
     * chain.
     */
    public Converter3<Object> head;

    static {
        CONVERTER_MAP = new HashMap<String, String>();

        CONVERTER_MAP.put("i", IntegerConverter.class.getName());
        CONVERTER_MAP.put("d", DateConverter.class.getName());
    }

    public PatternLayout(String pattern, ScheduledTaskHost context){
        super();
        // Escaping runs before setPattern, which then trims the pattern and collapses double
        // slashes. A null pattern leaves the field unset.
        setPattern(PatternEscaper.escape(pattern));
        setContext(context);
        // Runs after pattern and context are set, because compile reads the pattern field and
        // passes loggerContext on to the parser.
        compile();

        // Receives the finished chain, which is null here if compile failed.
        ConverterHelper.initialize(head);
    }

    /**
     * Boxes the int and renders it through the whole chain, the same way format handles any event.
     */
    public String formatValue(int value) {
        return format(value);
    }

    public void compile() {
        try {
            // escapeRightParens works on the pattern field, turning each ) into a
            // backslash-escaped one before parsing.
            String regex = escapeRightParens(pattern);
            PatternParser parser = new PatternParser(regex, new PercentParenFormatter());
            parser.setContext(loggerContext);
            head = parser.compile(parser.parse(), CONVERTER_MAP);
        } catch (ScanException sce) {
            // On a scan error the failure goes to error, and head keeps its earlier value, which
            // is null on a first compile.
            error("Failed to parse pattern \"" + getPattern() + "\".", sce);
        }
    }

    /**
     * Appends every converter's output for the same event in chain order. An empty chain gives an
     * empty string.
     */
    public String format(Object event) {
        StringBuilder sb = new StringBuilder();
        Converter3<Object> c = head;

        while (c != null) {
            sb.append(c.convert(event));
            c = c.getNext();
        }

        return sb.toString();
    }

    /**
     * Conditional nodes see each argument separately. For example, with arguments a, b and c,
     * where a conditional node accepts only a and c, that node appends two outputs, for a and then
     * for c, before the next node runs.
     */
    public String formatWithFilters(Object ...event) {
        StringBuilder sb = new StringBuilder();
        Converter3<Object> c = head;

        while (c != null) {
            // conditional converters are applied to every argument they accept
            if(c instanceof ConditionalConverter){
                ConditionalConverter condConverter = (ConditionalConverter)c;
                for(Object e : event){
                    if(condConverter.evaluate(e)){
                        sb.append(c.convert(e));
                    }
                }

            }else{
                // Ordinary converters receive the whole Object array, not its first element.
                sb.append(c.convert(event));
            }
            c = c.getNext();
        }

        return sb.toString();
    }

    /**
     * Returns the first IntegerConverter in chain order, or null when there is none or head is
     * null.
     */
    public IntegerConverter findIntegerConverter(){
        Converter3<Object> c = head;

        while (c != null) {
            if(c instanceof IntegerConverter){
                return (IntegerConverter)c;
            }
            c = c.getNext();
        }

        return null;
    }

    /**
     * Replaces every ) in pattern with a backslash and ), so a(b) becomes a(b\).
     */
    public String escapeRightParens(String regex) {
        return pattern.replace(")", "\\)");
    }

    /**
     * Keeps literal text and turns integer slots into a wrapped digit capture group. Each date
     * slot becomes either the given date rendered by its converter, when it has a date pattern, or
     * else its wrapped date pattern. Other converter types add nothing.
     */
    public String formatDate(Date date){
        StringBuilder sb = new StringBuilder();
        Converter3<Object> c = head;

        while (c != null) {
            String regex = null;
            if(c instanceof LiteralConverter){
                regex = c.convert(null);
            }else if(c instanceof IntegerConverter){
                regex = "(\\d+)";
                regex = FileMatcher2.wrapSegments(regex);
            }else if(c instanceof DateConverter) {
                DateConverter dateConv = (DateConverter) c;
                if(dateConv.hasDatePattern()){
                    regex = c.convert(date);
                } else {
                    regex = dateConv.getDatePattern();
                    regex = FileMatcher2.wrapSegments(regex);
                }
            }else{
                // The chain has to advance here, because continue skips the advance at the bottom
                // of the loop, and without it the loop would never end.
                c = c.getNext();
                continue;
            }
            sb.append(regex);
            c = c.getNext();
        }

        return sb.toString();
    }
    
    /**
     * Two layouts are equal when they are the same class and hold equal patterns, or both hold
     * null. The compiled chain is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PatternLayout other = (PatternLayout) obj;
        if (pattern == null) {
            if (other.pattern != null)
                return false;
        } else if (!pattern.equals(other.pattern))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((pattern == null) ? 0 : pattern.hashCode());
        return result;
    }

    /**
     * Trims, then replaces each // with / in a single left-to-right pass, so /// becomes //. A
     * null argument keeps the old pattern. This does not rebuild head, so compile must be called
     * again after a change.
     */
    public void setPattern(String pattern) {
        if (pattern != null){
            pattern = pattern.trim();
            pattern = pattern.replace("//", "/");
            this.pattern = pattern;
        }
    }

    public String getPattern() {
        return pattern;
    }

    /**
     * group1 makes integer slots capture (\d+) rather than match a bare \d+. group2 puts
     * parentheses around the date pattern, but only for date converters that report a date
     * pattern. Every piece except literals then goes through FileMatcher2.wrapSegments.
     */
    public String toRegex(boolean group2, boolean group1){
        StringBuilder sb = new StringBuilder();
        Converter3<Object> c = head;

        while (c != null) {
            String regex = null;
            if(c instanceof LiteralConverter){
                regex = c.convert(null);
            }else if(c instanceof IntegerConverter){
                if(group1){
                    regex = "(\\d+)";
                } else {
                    regex = "\\d+";
                }
                regex = FileMatcher2.wrapSegments(regex);
            }else if(c instanceof DateConverter){
                DateConverter dateConv = (DateConverter)c;
                if(group2 && dateConv.hasDatePattern()){
                    regex = dateConv.getDatePattern();
                    regex = "(" + regex + ")";
                } else {
                    regex = dateConv.getDatePattern();
                }
                regex = FileMatcher2.wrapSegments(regex);
            } else {
                c = c.getNext();
                continue;
            }

            sb.append(regex);
            c = c.getNext();
        }

        return sb.toString();
    }

    /**
     * Returns the first DateConverter whose hasDatePattern is true and passes over date converters
     * without one.
     */
    public DateConverter<Object> findDateConverter() {
        Converter3<Object> c = head;
        while (c != null) {
            if(c instanceof DateConverter){
                DateConverter dateConv = (DateConverter)c;
                if(dateConv.hasDatePattern()){
                    return dateConv;
                }
            }
            c = c.getNext();
        }
        return null;
    }
    
    /**
     * Builds the regex with no capture groups for either integer or date slots.
     */
    public String toRegex(){
        return toRegex(false, false);
    }

    @Override
    public String toString(){
        return this.pattern;
    }

    /**
     * Walks the chain again on every call, since nothing is cached.
     */
    public boolean hasIntegerConverter() {
        return findIntegerConverter() != null;
    }
    
}
