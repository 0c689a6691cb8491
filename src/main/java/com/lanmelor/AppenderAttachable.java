/*
 * Contract for holding named appenders: attach one, find or detach one by instance or name, test
 * attachment, iterate, or detach and stop all.
 */
package com.lanmelor;

import java.util.Iterator;

public interface AppenderAttachable<E> {

	void addAppender(NamedAppender<E> newAppender);

	void detachAndStopAllAppenders();

	boolean detachAppender(NamedAppender<E> appender);

	boolean detachAppender(String name);

	NamedAppender<E> getAppender(String name);

	boolean isAttached(NamedAppender<E> appender);

	Iterator<NamedAppender<E>> iteratorForAppenders();
}
