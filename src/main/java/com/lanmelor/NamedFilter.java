package com.lanmelor;

import ch.qos.logback.core.spi.FilterReply;

/**
 * Base for filters that return a FilterReply for each event through the abstract decide. It holds
 * a settable name and a started flag, which start sets and stop clears.
 */
public abstract class NamedFilter<E> extends ContextAwareBase2 implements Startable {
    public String name;
    public boolean started = false;

    public abstract FilterReply decide(E e);

    public String getName() {
        return this.name;
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void start() {
        this.started = true;
    }

    @Override
    public void stop() {
        this.started = false;
    }
}
