/*
 * Builds named appenders by asking a subclass for a loader, giving it the shared task host and
 * this builder's element list, then returning the loader's result. The constructor keeps the given
 * elements with their first and last entries dropped, and every appender built from this builder
 * gets that same list.
 */
package com.lanmelor;

import ch.qos.logback.core.joran.spi.JoranException;

import java.util.List;
import java.util.Map;

public abstract class AbstractRuleBuilder<E> implements AppenderFactory<E> {
    public final List<ElementContext> elements;
    public Map<String, String> converterMap;
    public String pattern;

    public abstract Loader<E> createLoader(String pattern);

    public AbstractRuleBuilder(List<ElementContext> elements, String pattern, Map<String, String> converterMap) {
        this.elements = trimEnds(elements);
        this.pattern = pattern;
        this.converterMap = converterMap;
    }

    /**
     * Returns a subList view of the input, so later changes to the input list show through it. For
     * example [a, b, c, d] gives [b, c], and two entries give an empty list. Lists shorter than
     * two entries make subList throw.
     */
    public List<ElementContext> trimEnds(List<ElementContext> children) {
        return children.subList(1, children.size() - 1);
    }

    public List<ElementContext> getElements() {
        return this.elements;
    }

    @Override
    public NamedAppender<E> createAppender(ScheduledTaskHost context, String name) throws JoranException {
        Loader<E> loader = createLoader(name);
        loader.setContext(context);
        loader.setElements(this.elements);
        return loader.build();
    }
}
