/*
 * Declares a logging contract in which each output method takes a format string and varargs
 * arguments. The methods fall into overlapping families: some take a list of strings before the
 * message, some take an int level first, and some take a Throwable. setTag and setAppId set state
 * on the logger and write no entry. Implementations decide how the list, the level and the
 * arguments are used. Nothing here fixes the format syntax or the meaning of the level values.
 */
package com.lanmelor;

import java.util.List;

public interface Logger5
{
	/**
	 * In every list variant the List comes before the format string, and the varargs come last.
	 */
	public abstract void logTaggedMessage(List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTaggedError(List<String> paramList, String paramString, Throwable paramThrowable, Object... paramArgs);

	public abstract void logTaggedList(List<String> paramList, String paramString, Object... paramArgs);

	/**
	 * The combined form takes its arguments in this order: level, list, message, throwable, then
	 * the varargs.
	 */
	public abstract void logTaggedLevelThrowable(int paramInt, List<String> paramList, String paramString, Throwable paramThrowable,
	                                             Object... paramArgs);

	public abstract void logTaggedLine(List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTaggedGuarded(int paramInt, List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTaggedAt(int paramInt, List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTaggedCall(int paramInt, List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTagged(List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTaggedAll(List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTaggedLevel(int paramInt, List<String> paramList, String paramString, Object... paramArgs);

	public abstract void logTaggedNamed(int paramInt, List<String> paramList, String paramString, Object... paramArgs);

	/**
	 * Sets the tag the implementation uses. It returns nothing and writes no entry.
	 */
	public abstract void setTag(String paramString);

	/** Binds this logger to the app id it logs for. */
	public abstract void setAppId(String appId);

	public abstract void error(String paramString,Object... args);

	public abstract void verbose(String paramString, Object... args);

	public abstract void logLevelMessage(int level, String content, Object... args);
	public abstract void logLevel(int level, String content, Object... args);
	/**
	 * The Throwable is its own parameter between the message and the varargs, so it is never taken
	 * in as just another format argument.
	 */
	public abstract void logLevelThrowable(int level, String content, Throwable e, Object... args);
	public abstract void logErrorThrowable(String content, Throwable e, Object... args);
	public abstract void logThrowable(String content, Throwable e, Object... args);
	public abstract void debug(String content, Object... args);
	public abstract void info(String content, Object... args);
	public abstract void warn(String content, Object... args);
	/**
	 * logWithLevel, logAt and logEvent, like logLevel and logLevelMessage, share the signature
	 * (int, String, Object...). Callers must pick the method by name.
	 */
	public abstract void logWithLevel(int level, String content, Object... args);
	public abstract void logAt(int level, String content, Object... args);
	public abstract void logEvent(int level, String content, Object... args);
}
