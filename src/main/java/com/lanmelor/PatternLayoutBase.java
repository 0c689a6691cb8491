/*
 * Turns a pattern string into a linked chain of converters and renders events through that chain.
 * start rejects an empty pattern, then parses and compiles it against a converter map merged from
 * subclass defaults, a context registry attribute and per-instance entries. An optional
 * post-compile processor then sees the chain head before the converters are linked to the context
 * and initialized. The layout counts as started only after all of that succeeds. convertEvent
 * walks the chain from head, and each converter appends its output for the event.
 */
package com.lanmelor;

import ch.qos.logback.core.spi.ScanException;

import java.util.HashMap;
import java.util.Map;

public abstract class PatternLayoutBase<E> extends AbstractTextEntity<E> {

    public static final int INITIAL_BUILDER_CAPACITY = 256;

    public String pattern;
    public Converter3<E> head;
    public MembershipManager<E> postCompileProcessor;
    /**
     * Entries here win over both the defaults and the context registry when the effective map is
     * built.
     */
    public Map<String, String> instanceConverterMap = new HashMap<>();
    public boolean headerEnabled = false;

    @Override
    public String getContentId() {
        // With the header enabled, the id is the header prefix joined to the pattern; the base
        // prefix is empty, so it equals the raw pattern unless a subclass overrides it.
        if (headerEnabled) {
            return getPresentationHeaderPrefix() + pattern;
        }
        return super.getContentId();
    }

    public String getPresentationHeaderPrefix() {
        return "";
    }

    public abstract Map<String, String> getDefaultConverterMap();

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public boolean isHeaderEnabled() {
        return headerEnabled;
    }

    /**
     * A fresh map is filled on each call, and later putAll calls overwrite earlier keys. If a key
     * appears in the defaults, the registry and the instance map, the instance value is kept.
     */
    public Map<String, String> getEffectiveConverterMap() {
        Map<String, String> map = new HashMap<>();

        // 1. Add the default converters
        Map<String, String> defaultMap = getDefaultConverterMap();
        if (defaultMap != null) {
            map.putAll(defaultMap);
        }

        // 2. Add converters from the Context registry
        ScheduledTaskHost context = getContext();
        if (context != null) {
            Map<String, String> registry = (Map<String, String>) context.getAttribute("PATTERN_RULE_REGISTRY");
            if (registry != null) {
                map.putAll(registry);
            }
        }

        // 3. Add instance-specific converters (highest priority)
        map.putAll(instanceConverterMap);

        return map;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    public Map<String, String> getInstanceConverterMap() {
        return instanceConverterMap;
    }

    public void addInstanceConverter(Converter3<E> converter) {
        ConverterHelper.linkContext(getContext(), converter);
    }

    public void setPostCompileProcessor(MembershipManager<E> postCompileProcessor) {
        this.postCompileProcessor = postCompileProcessor;
    }

    @Override
    public void start() {
        // Returning here skips super.start, so the layout stays unstarted and head is left
        // unchanged.
        if (pattern == null || pattern.length() == 0) {
            error("Empty or null pattern.");
            return;
        }

        try {
            PatternParser parser = new PatternParser<E>(pattern);
            if (getContext() != null) {
                parser.setContext(getContext());
            }

            // The merged map is built at this moment, so converters registered after start are not
            // seen until start runs again.
            head = parser.compile(parser.parse(), getEffectiveConverterMap());

            // Run post-compile processor if set
            if (postCompileProcessor != null) {
                postCompileProcessor.handle(getContext(), head);
            }

            // Link converters and initialize them
            ConverterHelper.linkContext(getContext(), head);
            ConverterHelper.initialize(head);

            // Reached only when parsing and compiling did not throw, which keeps a failed pattern
            // from being marked started.
            super.start();
        } catch (ScanException e) {
            // With a context, the failure and its cause go to the context holder; without one,
            // only the message is reported.
            if (getContext() != null) {
                getContext().getHolder()
                        .append(new ErrorResponseException("Failed to parse pattern \"" + getPattern() + "\".", this, e));
            } else {
                error("Failed to parse pattern \"" + getPattern() + "\".");
            }
        }
    }

    /**
     * A null head, as before a successful start, yields an empty string. The 256 capacity only
     * presizes the builder.
     */
    public String convertEvent(E event) {
        StringBuilder sb = new StringBuilder(INITIAL_BUILDER_CAPACITY);
        Converter3<E> current = head;

        while (current != null) {
            current.write(sb, event);
            current = current.getNext();
        }

        return sb.toString();
    }

    @Override
    public String toString() {
        return getClass().getName() + "(\"" + getPattern() + "\")";
    }
}
