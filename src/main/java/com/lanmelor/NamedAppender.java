/*
 * Declares an appender with a settable name, whose doAppend may throw LogbackException.
 */
package com.lanmelor;

import ch.qos.logback.core.LogbackException;

//appender message with name
public interface NamedAppender<E> extends Startable, Logger4, FilterAttachable<E> {

    String getName();

    void doAppend(E event) throws LogbackException;
    void setName(String name);
}
