package com.lanmelor;

import ch.qos.logback.core.boolex.EvaluationException;

/**
 * A named test on events that is started before use.
 */
public abstract class EventEvaluatorBase<E> extends ContextAwareBase2 implements Startable {
    public String name;
    public boolean started;

    /**
     * True when the event passes the test.
     */
    public abstract boolean evaluate(E event) throws NullPointerException, EvaluationException;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        if (this.name != null) {
            throw new IllegalStateException("name has been already set");
        }
        this.name = name;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public boolean isStarted() {
        return started;
    }
}
