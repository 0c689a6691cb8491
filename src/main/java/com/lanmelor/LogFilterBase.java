package com.lanmelor;

import java.util.List;

import org.slf4j.Marker;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.core.spi.FilterReply;

/**
 * Filter consulted before a logging event is built, from the raw call's arguments.
 */
public abstract class LogFilterBase extends ContextAwareBase2 implements Startable {
    public String name;
    public boolean started;

    public abstract FilterReply decide(List<Marker> markers, Logger logger, Level level, String format,
                                       Object[] params, Throwable t);

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void start() {
        this.started = true;
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }

    @Override
    public void stop() {
        this.started = false;
    }
}
